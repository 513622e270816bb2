/*
 * Lets a user reset a password with a phone number, a new password and an SMS code. The code
 * button checks the phone number and asks CommonApiHelper to send a code; once the helper calls
 * back, it starts a countdown on that button. The submit button runs checkInput, which stops at
 * the first failed check with a toast and focuses the bad field. When every check passes,
 * UserApi.forgetPassword sends the three trimmed values; if ApiHelper.filterError accepts the
 * response, a toast is shown and the screen closes. An EditTextInputHelper ties the submit view to
 * the three inputs from initView until onDestroy.
 */
package com.garvetra.app_user.ui.user;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;
import function.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.edt_phone)
    EditText forgetPhone;

    @BindView(R.id.edt_password)
    EditText mEdtPassword;

    @BindView(R.id.edt_code)
    EditText forgetCode;

    @BindView(R.id.forget_submit)
    TextView forgetSubmit;

    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;

    private EditTextInputHelper mEditTextInputHelper;


    /**
     * Each getter reads the current field text through StringUtil.getStringTrim, so the checks and
     * the request see the same trimmed value.
     */
    private String getUserPhone() {
        return StringUtil.getStringTrim(forgetPhone.getText().toString());
    }

    private String getUserPsw() {
        return StringUtil.getStringTrim(mEdtPassword.getText().toString());
    }

    private String getUserCode() {
        return StringUtil.getStringTrim(forgetCode.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("忘记密码")
                .builder();
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(forgetSubmit);
        mEditTextInputHelper = new EditTextInputHelper(forgetSubmit, true);
        mEditTextInputHelper.addViews(forgetPhone, forgetCode,mEdtPassword);
        // Sets the prefix and suffix text for the countdown label; with the seconds unit,
        // startCountDown(60) below counts sixty seconds.
        tvGetCode.setCountDownText("重新获取(", "s)").setIntervalUnit(TimeUnit.SECONDS);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down starts the check, so moves and lifts never hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            //判断点击区域是不是 输入框
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(view, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, view.getWindowToken());
            }

        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The helper is created only in initView, so it is null if the screen is destroyed before
        // that ran.
        if (mEditTextInputHelper != null) {
            mEditTextInputHelper.removeViews();
        }
        super.onDestroy();
    }

    private boolean checkInput() {
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            forgetPhone.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(getUserPsw())) {
            showToast("请输入密码");
            mEdtPassword.requestFocus();
            return false;
        }

        if (!JudgeInfoUtils.verifyPassWord(getUserPsw())) {
            showToast("请输入6位以上的数字和字母的组合");
            mEdtPassword.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(getUserCode())) {
            showToast("请输入验证码");
            forgetCode.requestFocus();
            return false;
        }

        // Allows 6 to 20 letters or digits, and the lookahead rejects a value made only of letters
        // or only of digits: abc123 passes, 123456 and abcdef fail the lookahead, and ab12 fails
        // the length.
        String regex = "^(?!([a-zA-Z]+|\\d+)$)[a-zA-Z\\d]{6,20}$";
        if (!getUserPsw().matches(regex)){
            showToast("密码不能是纯数字，请输入大于6位的数字和字母");
            mEdtPassword.requestFocus();
            return false;
        }

        return true;
    }


    @OnClick({R.id.forget_submit, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_submit://立即提交
                if (checkInput()) {
                    resetPassword();
                }
                break;
            case R.id.tv_getCode://获取验证码
                // The phone is checked here as well because this path skips checkInput, so no code
                // is requested for a bad number.
                if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
                    showToast("请输入正确的手机号");
                    forgetPhone.requestFocus();
                    return;
                }
                getMessageCode();
                break;
        }
    }

    private void resetPassword() {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // The screen closes only when filterError accepts the response; otherwise the user
            // stays on the form.
            if (ApiHelper.filterError(baseRestApi)) {
                showToast("密码设置成功，请用新密码登录");
                finish();
            }
        });
        userApi.forgetPassword(getUserPhone(), getUserPsw(), getUserCode());
    }

    private void getMessageCode() {
        CommonApiHelper.getInstance().sendMessageCode(this, getUserPhone(), 2, new ICallback() {
            @Override
            public void callback() {
                // Runs only from the callback, so the countdown does not start unless
                // sendMessageCode calls back.
                tvGetCode.startCountDown(60);
            }
        });
    }

}
