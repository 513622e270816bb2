/*
 * One screen serves setting, changing and resetting a forgotten pay password, and the IntentType
 * extra selects the mode. setTitleBar reads the extras into fields, and initView then uses
 * intentType to show the old-password row only in update mode. updatePassword validates the fields
 * shown for the mode and calls forgetPayPassword or setPayPassword. On success it shows a toast,
 * closes the screen, and requests user info again. The forget link sends the user to identity
 * entry or to CompleteAuthActivity, depending on the stored auth state.
 */
package com.garvetra.app_user.ui.set.password;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.set.CompleteAuthActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.enums.IntentType;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import model.UserModel;

public class SetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_again_password)
    EditText edtAgainPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;

    private UserModel userInfo;
    private IntentType intentType;
    private String realName;
    private String IdCard;


    /**
     * Launch without identity extras; realName and IdCard are then read back as null.
     */
    public static void showSetPayPasswordActivity(Context context, IntentType intentType) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        intent.putExtra("intentType", intentType);
        context.startActivity(intent);
    }

    /**
     * Used by IdentificationActivity for reset mode; the keys match those read in setTitleBar.
     */
    public static void showSetPayPasswordActivity(Context context, IntentType intentType, String realName, String IdCard) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        intent.putExtra("intentType", intentType);
        intent.putExtra("realName", realName);
        intent.putExtra("IdCard", IdCard);
        context.startActivity(intent);
    }

    private String getPassword() {
        return edtPassword.getText().toString();
    }

    private String getNewPassword() {
        return edtNewPassword.getText().toString();
    }

    private String getAgainPassword() {
        return edtAgainPassword.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void setTitleBar() {
        // Extras are read here because initView depends on intentType. Without the extra,
        // intentType is null, the title is the change title, and the old-password row is hidden.
        this.intentType = (IntentType) getIntent().getSerializableExtra("intentType");
        this.realName = getIntent().getStringExtra("realName");
        this.IdCard = getIntent().getStringExtra("IdCard");
        NavigationBar.getInstance(this).setTitle(intentType == IntentType.SET_PAY_PASSWORD ? "设置支付密码" : "修改支付密码").builder();
    }

    @Override
    protected void initView() {
        userInfo = AppContext.getInstance().getAppPref().getUserInfo();
        // In SET and FORGET modes the old-password field is hidden, so getPassword returns
        // whatever it holds, normally an empty string.
        layoutPassword.setVisibility(intentType == IntentType.UPDATE_PAY_PASSWORD ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.submit, R.id.tv_forgetPwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                updatePassword();
                break;
            case R.id.tv_forgetPwd:
                //实名验证 1：已认证
                if (userInfo.getCompleteAuth() == 1) {
                    startActivity(IdentificationActivity.class);
                } else {
                    startActivity(CompleteAuthActivity.class);
                }
                finish();
                break;
        }
    }

    private void updatePassword() {
        // Old-password checks apply only in update mode, matching the row's visibility.
        if (intentType == IntentType.UPDATE_PAY_PASSWORD) {
            if (TextUtils.isEmpty(getPassword())) {
                showToast("请输入原密码");
                return;
            }

            // Only length is tested: "12345" fails and "123456" passes, whatever the characters.
            if (getPassword().length() < 6) {
                showToast("至少6位数字字母组合");
                return;
            }
        }


        if (TextUtils.isEmpty(getNewPassword())) {
            showToast("请输入新密码");
            return;
        }

        if (getNewPassword().length() < 6) {
            showToast("至少6位数字字母组合");
            return;
        }

        // An empty confirmation field gets the same prompt as an empty new password.
        if (TextUtils.isEmpty(getAgainPassword())) {
            showToast("请输入新密码");
            return;
        }

        // Exact, case-sensitive match: "abc123" and "ABC123" differ.
        if (!getNewPassword().equals(getAgainPassword())) {
            showToast("两次密码输入不一致");
            return;
        }

        UserApi api = new UserApi(this, (BaseRestApi data) -> {
            if (ApiHelper.filterError(data)) {
                showToast("设置成功");
                finish();
                // Runs after finish, with a null callback, so nothing on this screen reacts to the
                // result.
                CommonApiHelper.getInstance().getUserInfo(this, null);
            }
        });

        if (intentType == IntentType.FORGET_PAY_PASSWORD) {
            // Sends name, ID, the confirmed new password, and the hidden old-password field's
            // text.
            api.forgetPayPassword(realName, IdCard, getAgainPassword(), getPassword());
        } else {
            // This branch runs only when intentType is not FORGET_PAY_PASSWORD, so the first
            // argument is always 0 here.
            api.setPayPassword(intentType == IntentType.FORGET_PAY_PASSWORD ? 1 : 0, getAgainPassword(), getPassword());
        }

    }
}
