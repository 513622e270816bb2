/*
 * Collects phone, SMS code, password and an optional invite code, checks them locally, and submits
 * registration through UserApi. The screen closes only when ApiHelper.filterError accepts the
 * response. The get-code button checks the phone number and asks CommonApiHelper to send a message
 * code with type 1; its callback starts a 60-second countdown on the button. The agreement and
 * privacy links fetch their text by key and show it in WebViewActivity. initView registers the
 * required fields with EditTextInputHelper, and onDestroy removes them again.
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
import com.garvetra.app_user.view.web.WebViewActivity;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;
import function.widget.CheckImageView;
import function.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_invite_code)
    EditText mEdtInviteCode;
    @BindView(R.id.btn_register)
    TextView mTxtRegister;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_privacy)
    TextView txtPrivacy;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.check_view)
    CheckImageView checkImageView;

    private EditTextInputHelper mEditTextInputHelper;


    //获取手机号
    private String getUserPhone() {
        // Each getter reads and trims the current field text on every call, so checkInput and
        // register see the same values.
        return StringUtil.getStringTrim(mEdtPhone.getText().toString());
    }



    //获取验证码
    private String getCode() {
        return StringUtil.getStringTrim(edtCode.getText().toString());
    }


    //获取密码
    private String getUserPsw() {
        return StringUtil.getStringTrim(mEdtPassword.getText().toString());
    }

    //获取邀请码
    private String getInviteCode() {
        return StringUtil.getStringTrim(mEdtInviteCode.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("免费注册").builder();
    }


    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(mTxtRegister);

        // This second helper, built with the extra true argument, is the one kept in the field;
        // the views below are attached to it and onDestroy removes them from it.
        mEditTextInputHelper = new EditTextInputHelper(mTxtRegister, true);
        // Only phone, code and password are registered with the helper tied to the register
        // button; the invite code is left out and checkInput never tests it, so it may stay empty.
        mEditTextInputHelper.addViews(mEdtPhone, edtCode, mEdtPassword);

        // The prefix and suffix surround the remaining count, and the unit is seconds, so
        // startCountDown(60) later counts down 60 seconds.
        tvGetCode.setCountDownText("重新获取(", "s)")
                .setIntervalUnit(TimeUnit.SECONDS);

        // The agreement box starts checked, so the agreement step in checkInput passes unless the
        // user unchecks it.
        checkImageView.setChecked(true);
    }

    @Override
    protected void initData() {

    }


    /**
     * 自动隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN. The event is always passed to super afterwards, so a
        // tap that hides the keyboard still reaches its target view.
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
        if (null != mEditTextInputHelper) {
            mEditTextInputHelper.removeViews();
        }
        super.onDestroy();
    }

    /**
     * 输入内容是否符合规则
     */
    private boolean checkInput() {
        // The string must be 6 to 20 letters or digits, and the lookahead rejects strings made
        // only of letters or only of digits. For example, "abc123" passes, while "123456",
        // "abcdef" and the five-character "abc12" fail.
        String regex = "^(?!([a-zA-Z]+|\\d+)$)[a-zA-Z\\d]{6,20}$";

        // Checks run in a fixed order: phone, empty password, verifyPassWord, empty code, then the
        // regex. The first failure shows its toast, focuses its field and returns false.
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            mEdtPhone.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(getUserPsw())) {
            showToast("请输入密码");
            mEdtPassword.requestFocus();
            return false;
        } else if (!JudgeInfoUtils.verifyPassWord(getUserPsw())) {
            showToast("至少6位数字字母组合");
            mEdtPassword.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(getCode())){
            showToast("请输入验证码");
            edtCode.requestFocus();
            return false;
        } else if (!getUserPsw().matches(regex)) {
            showToast("密码不能是纯数字，请输入大于6位的数字和字母");
            mEdtPassword.requestFocus();
            return false;
        }

        // The agreement is checked only after every field passes, and a failure here moves focus
        // nowhere.
        if(!checkImageView.isChecked() ){
            showToast("请先勾选用户协议和隐私政策");
            return false;
        }

        return true;
    }



    @OnClick({R.id.btn_register,R.id.check_view,R.id.tv_getCode,R.id.txt_user_agreement,  R.id.txt_privacy})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.btn_register:
                if (checkInput()) {
                    register();
                }
                break;

            case R.id.check_view:
                // The box is toggled first, so the icon chosen below reflects the new state.
                checkImageView.toggle();
                checkImageView.setImageResource(checkImageView.isChecked() ? R.mipmap.icon_agree : R.mipmap.icon_noagree);
                break;

            case R.id.tv_getCode:
                // This repeats the phone check from checkInput, so no code is requested for an
                // invalid number.
                if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
                    showToast("请输入正确的手机号");
                    mEdtPhone.requestFocus();
                    return;
                }
                getMessageCode();
                break;

            case R.id.txt_privacy:
                CommonApiHelper.getInstance().getWebContent(this, "user_rivacy_policy", appConfigModel -> {
                    WebViewActivity.start(RegisterActivity.this, "隐私协议", appConfigModel.getDescriptions());

                });
                break;

            case R.id.txt_user_agreement:
                CommonApiHelper.getInstance().getWebContent(this,"user_agreement", appConfigModel -> {

                    WebViewActivity.start(RegisterActivity.this, "用户协议", appConfigModel.getDescriptions());
                });
                break;
        }
    }


    //注册
    private void register(){
        // The callback closes the screen only when filterError returns true; otherwise the user
        // stays on the form.
        UserApi userApi = new UserApi(this, baseRestApi -> {

            if(ApiHelper.filterError(baseRestApi)){
                //注册成功后关闭页面
                finish();
            }
        });

        userApi.register(getUserPhone(),getUserPsw(),getCode(), getInviteCode());

    }

    //获取验证码
    private void getMessageCode() {
        // Type 1 is passed as is. The countdown starts only when the helper invokes the callback,
        // not when the request is sent.
        CommonApiHelper.getInstance().sendMessageCode(RegisterActivity.this, getUserPhone(), 1, new ICallback() {
            @Override
            public void callback() {
                tvGetCode.startCountDown(60);
            }
        });
    }

}
