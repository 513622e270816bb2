/*
 * Form that binds an Alipay account using a real name, an account and an SMS code. The cached
 * profile supplies the phone number, which is displayed through StringUtil.replacePhone, and the
 * stored Alipay details, which prefill the fields when the account is already bound. Requesting a
 * code sends an SMS of the BOUND_ALIPAY type to that phone and starts a countdown when the send
 * call completes. On submit, the name and account are validated, then the account, name and code
 * are sent; a successful reply shows a toast and closes the screen.
 */
package com.garvetra.app_user.ui.set.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.StringUtil;
import function.utils.customtext.EditTextInputHelper;
import function.utils.navigationbar.NavigationBar;
import function.widget.CountDownTextView;

import java.util.concurrent.TimeUnit;

import model.UserModel;

public class UpdateAliPayActivity extends BaseActivity {

    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    CountDownTextView tvGetCode;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private EditTextInputHelper mEditTextInputHelper;

    private String getCode() {
        return edtCode.getText().toString();
    }

    private String getUserName() {
        return edtUserName.getText().toString();
    }

    private String getAccount() {
        return edtAccount.getText().toString();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_alipay_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("支付宝账号绑定").builder();

    }

    @Override
    protected void initView() {
        mEditTextInputHelper = new EditTextInputHelper(btSubmit);
        mEditTextInputHelper = new EditTextInputHelper(btSubmit, true);
        // Registers the three inputs with the helper that was built around the submit button.
        mEditTextInputHelper.addViews(edtCode,edtUserName,edtAccount);

        // The countdown label is built from this prefix and suffix around the remaining count,
        // which is measured in seconds.
        tvGetCode.setCountDownText("重新获取(", "s)")
                .setIntervalUnit(TimeUnit.SECONDS);
    }

    @Override
    protected void initData() {
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        if (userModel != null) {
            String phone = userModel.getPhone();
            txtPhone.setText(StringUtil.replacePhone(phone));
            // The fields are prefilled only when the profile says an account is already bound.
            if (userModel.getAliBind() == 1) {
                edtUserName.setText(userModel.getAliRealName());
                edtAccount.setText(userModel.getAliAccount());
            }
        }
    }

    @OnClick({R.id.tv_getCode, R.id.bt_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                getMessageCode();
                break;
            case R.id.bt_submit:
                if (checkInput()) {
                    bindAliPay();
                }
                break;
        }
    }

    private void bindAliPay() {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                showToast("绑定成功");
                finish();
            }
        });
        // Arguments go in the order account, real name, code.
        userApi.bindAliAccount(getAccount(), getUserName(), getCode());
    }

    private boolean checkInput() {
        // Only the name and the account are checked; the code is sent exactly as entered.
        if (StringUtil.isEmpty(getUserName())) {
            showToast("请输入用户名");
            return false;
        }
        if (StringUtil.isEmpty(getAccount())) {
            showToast("请输入账户");
            return false;
        }
        return true;
    }
    private void getMessageCode() {
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        // The SMS goes to the full phone number from the cached profile, not to the displayed
        // text. The countdown starts only in the callback, and only if the activity is still
        // alive; it then runs for 60 units of the seconds interval set in initView.
        CommonApiHelper.getInstance().sendMessageCode(this, userModel.getPhone(), BaseEnumManager.MessageType.BOUND_ALIPAY.type, new ICallback() {
            @Override
            public void callback() {
                if (isDestroy)
                    return;
                tvGetCode.startCountDown(60L);
            }
        });
    }

}
