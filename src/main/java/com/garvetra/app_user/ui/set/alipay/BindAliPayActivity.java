/*
 * Screen that shows the bound Alipay real name and account and lets the user unbind them. The name
 * and account are read from the profile cached in preferences, in both initData and onResume, and
 * are filled in only when aliBind is 1. Unbinding asks for confirmation, closes the screen, then
 * sends the request through UserApi and shows a toast if it succeeds.
 */
package com.garvetra.app_user.ui.set.alipay;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import model.UserModel;

public class BindAliPayActivity extends BaseActivity {

    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_account)
    TextView txtAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("支付宝账号绑定").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        // Stops before touching any views once the activity has been destroyed.
        if (isDestroy) return;
        if (userModel != null && userModel.getAliBind() == 1) {
            txtName.setText(userModel.getAliRealName());
            txtAccount.setText(userModel.getAliAccount());
        }
    }

    @Override
    protected void initData() {
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        if (isDestroy) return;
        if (userModel != null && userModel.getAliBind() == 1) {
            txtName.setText(userModel.getAliRealName());
            txtAccount.setText(userModel.getAliAccount());
        }
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        new XPopup.Builder(this).asConfirm("", "是否解绑", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The screen is closed before the request is sent; the response callback checks
                // isDestroy before acting.
                finish();
                reBindAliAccount();
            }
        }).show();
    }

    /**
     * The cached profile is not changed here; SetActivity refetches it from the server when it
     * resumes.
     */
    private void reBindAliAccount() {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            if (isDestroy)
                return;

            if (ApiHelper.filterError(baseRestApi)) {
                ToastUtils.show("解绑支付宝成功");
            }
        });
        userApi.reBindAliAccount();
    }
}
