/*
 * Login screen that signs in with a phone number and an SMS code typed into the password field,
 * with links to registration, password reset, the policy pages and QQ or WeChat authorization.
 * Input passes through checkInput to loginV1. On success loginV1 stores the token and user info,
 * sets the push alias, posts refresh events, returns RESULT_OK and finishes. Sending a code stores
 * an absolute end time in AppContext and starts a one-second Timer that counts smsLastTime down
 * and repaints mTvCode on the UI thread. The timer fields are shared between the UI and timer
 * threads and guarded by the activity's monitor, and onPause stops the countdown and re-enables
 * the code button.
 */
package com.garvetra.app_user.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xishilive.dialog.CentralPrivacyDialog;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.jpush.JPushSetAliasHelper;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.Event;
import com.wb.base.util.EventBusUtils;
import com.wb.base.util.EventCode;
import com.wb.base.util.SPStorage;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.help.ActivityManager;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.customtext.EditTextLoginHelper;
import function.utils.statusbar.StatusBarUtil;
import function.utils.system.KeyBoardUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import model.UserInfoBean;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.btn_login)
    TextView mTxtLogin;
    @BindView(R.id.txt_privacy)
    TextView txtPrivacy;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;

    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_forgetpassword)
    TextView btnForgetpassword;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.cb_privacy)
    CheckBox cb_privacy;

    /**
     * Created in initView with the login button and both input fields, and detached in onDestroy.
     */
    private EditTextLoginHelper mEditTextInputHelper;

    //是否首次显示隐私弹框的存储键
    private String privary_key = "is_first";



    /**
     * Both getters read their field fresh on every call through StringUtil.getStringTrim, so the
     * values checked in checkInput are the ones sent.
     */
    private String getUserPhone() {
        return StringUtil.getStringTrim(mEdtPhone.getText().toString());
    }

    private String getUserPsw() {
        return StringUtil.getStringTrim(mEdtPassword.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout_new;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        mEditTextInputHelper = new EditTextLoginHelper(mTxtLogin, true);
        mEditTextInputHelper.addViews(mEdtPhone, mEdtPassword);
    }



    /**
     * The dialog appears only while the value stored under privary_key is still true, which is
     * also the default when it is unset. Cancel finishes this screen. Agree writes false, so every
     * later call returns at once.
     */
    private void privacy_dialog() {
        if (!SPStorage.getInstance().getBoolean(privary_key, true)) {
            return;
        }
        String msg = this.getResources().getString(R.string.privacy);
        CentralPrivacyDialog.Companion.showDialog(this, "欢迎你使用", msg, "取消", "同意", new CentralPrivacyDialog.OnLeftListener() {
            @Override
            public void onClick(CentralPrivacyDialog dialog) {
                LoginActivity.this.finish();
            }
        }, new CentralPrivacyDialog.OnRightListener() {
            @Override
            public void onClick(CentralPrivacyDialog dialog) {
                SPStorage.getInstance().putBoolean(privary_key, false);
            }
        }, Gravity.CENTER, false);
    }

    @Override
    protected void initData() {
        AppContext.getInstance().getAppPref().isFirstStart();

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and still passes the event to super, so a touch outside the
        // focused field hides the keyboard and also reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The helper is only created in initView; the check avoids dereferencing null if it never
        // was.
        if (null != mEditTextInputHelper) {
            mEditTextInputHelper.removeViews();
        }
        super.onDestroy();
    }

    //判断输入是否正确
    private boolean checkInput() {
        // The phone is checked first, so when both fields are wrong only the phone toast shows and
        // focus goes there.
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            mEdtPhone.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(getUserPsw())) {
            showToast("请输入验证码");
            mEdtPassword.requestFocus();
            return false;
        }
        return true;
    }

    //登录
    private void loginV1() {
        // The token is saved only when tokenInfo holds a non-empty value, while user info is saved
        // whenever parsing produced a bean. Both stores run before the events are posted, so
        // subscribers that react to them can read the new data. A failed reply clears the stored
        // token to an empty string.
        UserApi userApi = new UserApi(this, bean -> {
            if (ApiHelper.filterError(bean,true)) {
                //更新用户信息
                UserInfoBean infoBean = JSONUtils.getObject(bean.responseData, UserInfoBean.class);
                if (null != infoBean) {
                    if (null != infoBean.tokenInfo && !TextUtils.isEmpty(infoBean.tokenInfo.tokenValue)){
                        AppContext.getInstance().getAppPref().saveUserToken(infoBean.tokenInfo.tokenValue);
                    }
                    AppContext.getInstance().getAppPref().saveUserInfoV1(infoBean);
                }
                //api登录成功，立即设置alias-每次登录，手机极光推送
                JPushSetAliasHelper.setAlias();
                //更新用户信息广播
                BusProvider.getInstance().post(RefreshEvent.更新用户信息);
                BusProvider.getInstance().post(RefreshEvent.关闭视频登录页);
                EventBusUtils.sendEvent(new Event<>(EventCode.LOGIN_SUCCESS));
                // setResult comes before finish, so a caller that started this screen for a result
                // receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            } else {
                AppContext.getInstance().getAppPref().saveUserToken("");
            }
        });
        userApi.phoneLoginV1(getUserPhone(), getUserPsw(), 1);
    }

    //登录
    private void login() {
        UserApi userApi = new UserApi(this, bean -> {
            if (ApiHelper.filterError(bean)) {
                showToast("登录成功旧接口");
            } else {
                showToast("登录失败，请重试");
            }
        });
        userApi.phoneLogin("10000000000", "YOUR_PASSWORD");
    }

    //发送验证码
    private void postVerifyCode() {
        UserApi userApi = new UserApi(this, bean -> {
            if (ApiHelper.filterError(bean,true)) {
                ToastUtils.show(R.string.verify_code_send_success);
                // The stored value is an absolute end time of now plus 60 000 ms, so startTimeTask
                // can derive the seconds left. Restarting 20 s after sending gives (60000 − 20000)
                // / 1000 = 40.
                AppContext.getInstance().setSmsLastTime(System.currentTimeMillis() + 60 * 1000);//设置验证码倒计时结束时间
                startTimeTask();
            } else {
                resetSmsCode();
            }
        });
        userApi.sendCode(getUserPhone());
    }


    @OnClick({R.id.btn_forgetpassword, R.id.btn_login, R.id.btn_register, R.id.iv_close, R.id.tv_code,
            R.id.txt_privacy, R.id.txt_user_agreement, R.id.btn_qq, R.id.btn_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                closePage();
                break;
            case R.id.tv_code://获取验证码
                // An invalid number only moves focus to the phone field, with no toast, unlike
                // checkInput.
                if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
                    mEdtPhone.requestFocus();
                    return;
                }
                postVerifyCode();
                break;
            case R.id.btn_login://登录
                // The consent checkbox is checked before the fields, so an unchecked box blocks
                // login even with valid input.
                if (!cb_privacy.isChecked()){
                    showToast("请先勾选同意后再登录");
                    return;
                }
                if (checkInput()) {
                    loginV1();
                }
                break;
            case R.id.txt_privacy:
                WebViewActivity.start(this, "隐私政策", "https://www.app.example/staticresource/live/privacyPolicy.html");
                break;
            case R.id.txt_user_agreement:
                WebViewActivity.start(this, "用户协议", "https://www.app.example/staticresource/live/userAgreement.html");
                break;
            case R.id.btn_register:
                IntentHelper.startActivity(this, RegisterActivity.class);
                break;
            case R.id.btn_forgetpassword:
                IntentHelper.startActivity(this, ForgetPasswordActivity.class);
                break;
            case R.id.btn_qq:
                wxOrQqLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_weixin:
                wxOrQqLogin(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    /**
     * In the USER app type, closing returns to UserMainActivity and finishes this screen. Any
     * other type exits the app through ActivityManager.
     */
    private void closePage() {
        int type = AppManager.getInstance().getAppType();
        if (type == BaseEnumManager.AppType.USER.type) {
            startActivity(new Intent(this, UserMainActivity.class));
            finish();
        } else {
            ActivityManager.getInstance().AppExit(this);
        }
    }

    /**
     * 微信/qq登录
     */
    private void wxOrQqLogin(SHARE_MEDIA shareMedia) {
        // Without the matching client app the flow stops here with a toast, and no authorization
        // is started.
        if (!UMShareAPI.get(this).isInstall(this, shareMedia)) {
            ToastUtils.show("请先安装对应的App");
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                // An empty or missing uid triggers clearWx, which deletes the stored authorization
                // for that platform.
                if (TextUtils.isEmpty(data.get("uid"))){//授权已过期
                    ToastUtils.show("请重新授权");
                    clearWx(platform);
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.show("授权登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    //清除第三方授权
    private void clearWx(SHARE_MEDIA shareMedia) {
        UMShareAPI.get(this).deleteOauth(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that the authorization started in wxOrQqLogin can
        // deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the countdown and re-enables the code button. On return the button stays enabled
        // even if the 60 seconds have not passed, because nothing shown restarts the timer.
        finishTimeTask();
        resetSmsCode();
    }

    private void showSmsCode() {
        // showSmsCode and resetSmsCode both run from tasks posted to the UI thread and return
        // early when the view is not bound.
        if (null == mTvCode) {
            return;
        }
        mTvCode.setEnabled(false);
        mTvCode.setTextColor(getResources().getColor(R.color.color_cccccc));
        // Fills the sms_last_time format with the remaining seconds as text.
        mTvCode.setText(String.format(getResources().getString(R.string.sms_last_time), "" + smsLastTime));
    }

    private void resetSmsCode() {
        if (null == mTvCode) {
            return;
        }
        mTvCode.setEnabled(true);
        mTvCode.setTextColor(getResources().getColor(R.color.color_ff6582));
        mTvCode.setText("获取验证码");
    }

    /**
     * Both fields are written only inside startTimeTask and finishTimeTask, which synchronize on
     * this activity. The task's run method reads them inside a block synchronized on the same
     * activity.
     */
    Timer timer;//验证码倒计时
    TimerTask timerTask;//验证码倒计时
    /**
     * Seconds left, recomputed from AppContext's end time on each start and decremented by the
     * task.
     */
    long smsLastTime;

    /**
     * Any running countdown is cancelled first, so only one task counts at a time. The first run
     * is immediate and later runs come every second. Starting at 60, the runs show 59 down to 1,
     * and the next run resets the button; an end time already passed resets it on the first run.
     */
    public synchronized void startTimeTask() {
        if (null != timerTask) {
            finishTimeTask();
        }
        smsLastTime = (AppContext.getInstance().getSmsLastTime() - System.currentTimeMillis()) / 1000;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (smsLastTime > 1) {
                    smsLastTime--;
                    runOnUiThread(() -> showSmsCode());
                } else {
                    synchronized (LoginActivity.this) {
                        // A task that fires after being replaced by a newer one only cancels
                        // itself, so it cannot stop the newer timer.
                        if (timerTask != this) {
                            cancel();
                            return;
                        }
                        // The Timer is cancelled from inside its own task, which java.util.Timer
                        // permits. The button reset is then posted to the UI thread.
                        finishTimeTask();
                    }
                    runOnUiThread(() -> resetSmsCode());
                }
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Each field is nulled after it is cancelled, so repeated calls from onPause, startTimeTask
     * and the task do nothing more.
     */
    private synchronized void finishTimeTask() {
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

}
