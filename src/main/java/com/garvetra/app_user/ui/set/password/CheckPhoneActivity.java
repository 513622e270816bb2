/*
 * Verification step of the password change: it shows the stored user's phone through
 * StringUtil.replacePhone and can request an SMS code for it. The code request uses the
 * UPDATE_PASSWORD message type, and the countdown on the resend label starts only from the send
 * callback. Submit does not check the code here; it hands the typed code to SetPasswordActivity
 * and closes this screen. The stored UserModel from AppContext is read separately by initData and
 * by each code request.
 */
package com.garvetra.app_user.ui.set.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import model.UserModel;

public class CheckPhoneActivity extends BaseActivity {


    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private EditTextInputHelper mEditTextInputHelper;

    private String getCode() {
        return edtCode.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_phone_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("验证手机号").builder();
    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(btSubmit);
        mEditTextInputHelper = new EditTextInputHelper(btSubmit, true);
        // edtCode is the only field registered with the helper that is kept, tying the submit
        // button to that one input.
        mEditTextInputHelper.addViews(edtCode);
        // Sets the prefix and suffix wrapped around the remaining count, with seconds as the unit,
        // so the 60 below counts seconds.
        tvGetCode.setCountDownText("重新获取(", "s)")
                .setIntervalUnit(TimeUnit.SECONDS);
    }

    @Override
    protected void initData() {
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        // Without a stored user the phone label is left unchanged.
        if (userModel != null) {
            String phone = userModel.getPhone();
            txtPhone.setText(StringUtil.replacePhone(phone));
        }
    }

    @OnClick({R.id.tv_getCode, R.id.bt_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                getMessageCode();
                break;
            case R.id.bt_submit:
                // The typed code travels as an intent extra; SetPasswordActivity later sends it to
                // the server together with the new password.
                IntentHelper.startActivity(this, SetPasswordActivity.class, getCode());
                finish();
                break;
        }
    }

    private void getMessageCode() {
        // The user is re-read on each tap rather than cached from initData.
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        String phone = userModel.getPhone();
        CommonApiHelper.getInstance().sendMessageCode(this, phone, BaseEnumManager.MessageType.UPDATE_PASSWORD.type, new ICallback() {
            @Override
            public void callback() {
                // The send callback can arrive after the screen is destroyed; returning keeps it
                // from touching the dead view.
                if (isDestroy) return;

                tvGetCode.startCountDown(60);
            }
        });
    }
}
