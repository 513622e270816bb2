/*
 * Registers the signed-in user's ID as the JPush alias and deletes it on request. setAlias posts
 * the ID to a static Handler, which calls JPushInterface.setAlias with mAliasCallback. That
 * callback logs the result, and on the timeout code it posts the same alias again a minute later,
 * so retries repeat until a different code arrives.
 */
package com.garvetra.app_user.jpush;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garvetra.app_user.AppContext;

import java.util.Set;

public class JPushSetAliasHelper {
    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = JPushSetAliasHelper.class.getSimpleName();
    public static void setAlias() {
        // No alias is set while the stored user ID is empty.
        if (TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfo1().getUserId())){
            return;
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, AppContext.getInstance().getAppPref().getUserInfo1().getUserId()));
    }

    public static void clearAlias(){
        JPushInterface.deleteAlias(AppContext.getInstance(),0);
    }

    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs+"====>"+alias);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 1000 * 60 = 60000 ms, matching the one-minute wait the log message names.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };


    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that first
     * initializes this class.
     */
    private static final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // msg.obj is the user-ID string posted by setAlias or by the timeout retry.
                    JPushInterface.setAlias(AppContext.getInstance(), (String) msg.obj, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


}
