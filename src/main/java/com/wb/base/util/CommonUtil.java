/*
 * Reads the install channel, hides the soft keyboard, and turns a resource ID into a URI string,
 * each as a standalone static helper with no shared state.
 */
package com.wb.base.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.Logger;

import function.BaseAppContext;
import function.utils.EmptyUtil;

public class CommonUtil{
    /**
     * 获取渠道号
     */
    public static String getChannel() {
        // This default is returned when the reader throws or reports no channel info, so callers
        // never get an exception from here.
        String channel = "cbsj";
        try {
            ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(BaseAppContext.getInstance());
            if (EmptyUtil.isNotEmpty(channelInfo))
                channel = channelInfo.getChannel();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return channel;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hand the input method, so nothing is
        // hidden.
        View view = activity.getCurrentFocus();
        if (view != null   && Build.VERSION.SDK_INT>= Build.VERSION_CODES.CUPCAKE)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS still hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     *
     * 功能描述：mipmap下图片转uri
     *
     */
    public static String getMipmapToUri(int resID,Context pContext){
        Resources r = pContext.getResources();
        Uri uri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + r.getResourcePackageName(resID)
                        + "/" + r.getResourceTypeName(resID)
                        + "/" + r.getResourceEntryName(resID));

        return uri.toString();
    }
}
