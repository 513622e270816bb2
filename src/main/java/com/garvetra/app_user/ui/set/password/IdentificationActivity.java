/*
 * First step of resetting a forgotten pay password: collects a real name and an ID number. It
 * checks that both fields are non-empty, in that order, then opens SetPayPasswordActivity in
 * FORGET_PAY_PASSWORD mode with both values. This screen is not finished, so Back returns to it.
 */
package com.garvetra.app_user.ui.set.password;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.wb.base.enums.IntentType;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

public class IdentificationActivity extends BaseActivity {

    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_identity_card)
    EditText edtIdentityCard;

    private String getReadName() {
        return edtRealName.getText().toString();
    }

    private String getIdentityCard() {
        return edtIdentityCard.getText().toString();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_identification_info_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("忘记支付密码").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.submit)
    public void onClick() {
        // Name is checked before ID, so only one toast shows per tap, for the first empty field.
        if (StringUtil.isEmpty(getReadName())) {
            showToast("请输入真实姓名");
            return;
        }

        if (StringUtil.isEmpty(getIdentityCard())) {
            showToast("请输入身份证号");
            return;
        }

        // Both raw strings are passed on unchanged; SetPayPasswordActivity sends them with the new
        // password.
        SetPayPasswordActivity.showSetPayPasswordActivity(this, IntentType.FORGET_PAY_PASSWORD, getReadName(), getIdentityCard());
    }

}
