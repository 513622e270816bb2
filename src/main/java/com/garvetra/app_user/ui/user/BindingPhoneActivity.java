/*
 * Phone-binding screen where the user enters a phone number and an SMS code. Requesting a code
 * first checks the number with JudgeInfoUtils.isMobilePhoneVerify. It then asks CommonApiHelper to
 * send a message code with type 3 and starts the CountDownTextView countdown only from that
 * helper's callback. Submitting runs checkInput, which validates the phone and then requires a
 * non-empty code; if both pass, it opens SetPasswordActivity. Touching outside the focused field
 * can hide the soft keyboard.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;
import function.widget.CountDownTextView;

/**
 * @description:绑定手机
 **/

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.binding_phone)
    EditText bindingPhone;
    @BindView(R.id.binding_code)
    EditText bindingCode;
    @BindView(R.id.binding_getcode)
    CountDownTextView bindingGetcode;
    @BindView(R.id.binding_submit)
    TextView bindingSubmit;

    private EditTextInputHelper mEditTextInputHelper;

    private String getUserPhone() {
        return StringUtil.getStringTrim(bindingPhone.getText().toString());
    }

    private String getUserCode() {
        return StringUtil.getStringTrim(bindingCode.getText().toString());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindingphone;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("绑定手机")
                .builder();
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(bindingSubmit);
        mEditTextInputHelper = new EditTextInputHelper(bindingSubmit, true);
        // Registers both input fields with the helper tied to the submit view.
        mEditTextInputHelper.addViews(bindingPhone, bindingCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击EditText以外区域时，隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean checkPhone() {
        if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
            showToast("请输入正确的手机号");
            bindingPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The phone is checked first, so a bad number stops validation before the code is looked at;
     * at most one toast appears, and focus moves to the first bad field.
     */
    private boolean checkInput() {
        if (!checkPhone()) {
            return false;
        }
        if (TextUtils.isEmpty(getUserCode())) {
            showToast("请输入验证码");
            bindingCode.requestFocus();
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // BindingPhoneActivity_ViewBinding, after super.onCreate has run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.binding_getcode, R.id.binding_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binding_getcode:
                if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
                    showToast("请输入正确的手机号");
                    bindingPhone.requestFocus();
                    return;
                }
                getMessageCode();
                break;
            case R.id.binding_submit:
                if (checkInput()) {
                    SetPasswordActivity.start(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMessageCode() {
        // The countdown starts only when CommonApiHelper invokes this callback, so the get-code
        // view is not put into countdown if the helper never calls back.
        CommonApiHelper.getInstance().sendMessageCode(this, getUserPhone(), 3, new ICallback() {
            @Override
            public void callback() {
                bindingGetcode.startCountDown(60L);
            }
        });
    }

    public static void start(Context context) {
        // Starts the screen with no extras; the caller passes nothing in.
        Intent starter = new Intent(context, BindingPhoneActivity.class);
        context.startActivity(starter);
    }
}
