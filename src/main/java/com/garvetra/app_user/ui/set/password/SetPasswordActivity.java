/*
 * Final step of a login-password change: takes the SMS code passed from CheckPhoneActivity and a
 * new password. It checks the password locally, then calls UserApi.updatePassword with the code,
 * the password and the stored user's phone. On a response accepted by filterError it shows a toast
 * and closes the screen.
 */
package com.garvetra.app_user.ui.set.password;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import model.UserModel;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private String messageCode;

    private String getPassword() {
        return edtPassword.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("修改密码").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Read under the "keyword" key; if that extra is absent, messageCode stays null and is
        // sent as is.
        messageCode = getIntent().getStringExtra("keyword");
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        if (StringUtil.isEmpty(getPassword())) {
            showToast("请输入新密码");
            return;
        }

        // The actual rule is whatever JudgeInfoUtils.verifyPassWord enforces; the toast text is
        // only what the user is told.
        if (!JudgeInfoUtils.verifyPassWord(getPassword())) {
            showToast("至少6位数字字母组合");
            return;
        }

        // The phone is taken from the stored profile at submit time, not from any input on this
        // screen.
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();

        UserApi api = new UserApi(this, (BaseRestApi data) -> {
            if (ApiHelper.filterError(data)) {
                showToast("更新成功");
                finish();
            }
        });
        // Argument order is code, new password, phone.
        api.updatePassword(messageCode, getPassword(), userModel.getPhone());
    }
}
