/*
 * Launch screen that gates startup on privacy consent. initData checks a stored agreement flag: if
 * it is already set, startup continues at once; otherwise a centered dialog is shown, where the
 * left button closes the screen and the right button stores the flag and continues. Continuing
 * initializes the app SDKs, then after a two-second delay on a main-thread Handler it hands off to
 * login and sets the push alias. onDestroy drops the pending callback, so leaving during the delay
 * never triggers the handoff.
 */
package com.garvetra.app_user.ui.launch;

import android.os.Handler;
import android.view.Gravity;

import com.example.xishilive.dialog.CentralPrivacyDialog;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.LoginHelper;
import com.garvetra.app_user.jpush.JPushSetAliasHelper;
import com.wb.base.util.SPStorage;

import function.base.activity.BaseActivity;
import function.utils.statusbar.StatusBarUtil;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds for postDelayed, so the handoff happens 2 seconds after consent.
     */
    private static final int DELAY_TIME = 2000;
    /**
     * Preference key under which SPStorage records that the user accepted the privacy text.
     */
    private String privary_key = "is_agreement";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void initData() {
        privacyDialog();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    private void privacyDialog() {
        // Users who already agreed skip the dialog entirely.
        if(SPStorage.isAgreement(this,privary_key)) {
            startCheckLoginDelay();
        } else {
            String message = getResources().getString(R.string.privacy);
            CentralPrivacyDialog.Companion.showDialog(this, "欢迎您使用", message, "取消", "同意", new CentralPrivacyDialog.OnLeftListener() {
                @Override
                public void onClick(CentralPrivacyDialog OnLeft) {
                    // Declining closes the splash without initializing SDKs, so nothing further
                    // runs.
                    finish();
                }
            }, new CentralPrivacyDialog.OnRightListener() {
                @Override
                public void onClick(CentralPrivacyDialog OnRight) {
                    // If storing the flag or starting the delay throws, the error is only printed
                    // and the splash stays on screen.
                    try {
                        SPStorage.setAgreement(SplashActivity.this, privary_key,true);
                        startCheckLoginDelay();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, Gravity.CENTER,false);
        }

    }
    private void startCheckLoginDelay() {
        // SDK initialization runs only on this path, that is, only after consent has been given.
        AppContext.getInstance().initAppSdkInfo();
        handler.postDelayed(() -> goHome(), DELAY_TIME);
    }

    private void goHome() {
        LoginHelper.loginUser(this);
        // Clears any other queued callbacks so the handoff cannot run twice.
        handler.removeCallbacksAndMessages(null);
        JPushSetAliasHelper.setAlias();
    }

    /**
     * Created during construction on the main thread, so it posts to the main looper; the callback
     * returns false, and posted Runnables run directly.
     */
    private Handler handler = new Handler(msg -> false);

    @Override
    protected void onDestroy() {
        // Removes the pending goHome, so backing out within the two seconds does not start login.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
