/*
 * About screen. It shows the app version name, asks the server for a newer version when the
 * version row is tapped, and dials the number shown in the phone text when that text is tapped.
 * Views are bound by ButterKnife, and both taps go through onViewClicked.
 */
package com.garvetra.app_user.ui.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AppVersion;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.popup.CheckUpdateDialog;

import function.base.activity.BaseActivity;
import function.utils.AppUtils;
import function.utils.DeviceUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.layout_check_version)
    RelativeLayout layoutCheckVersion;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;

    /**
     * Starts this screen with no extras.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("关于我们").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Prefixes the version name with V; for example, a version name of 1.2.0 is shown as
        // V1.2.0.
        txtVersion.setText(String.format("V%s", AppUtils.getAppVersionName(this)));
    }

    @OnClick({R.id.layout_check_version, R.id.txt_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_check_version:
                checkVersion();
                break;
            case R.id.txt_phone:
                // Dials whatever the phone text currently shows, trimmed of surrounding spaces.
                DeviceUtils.callPhone(mContext,txtPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * 检验更新
     */
    private void checkVersion() {
        // Skips the request while the activity is finishing, so no dialog or toast is started for
        // a closing screen.
        if (isFinishing()) return;
        AppConfigApi appConfigApi = new AppConfigApi(this, baseRestApi -> {
            // Three outcomes end in the same "already the latest version" toast: a response
            // rejected by filterError, no response data, or data that does not parse into an
            // AppVersion. Only a parsed AppVersion opens the update dialog.
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    AppVersion versionCheckBean = JSONUtils.getObject(baseRestApi.responseData, AppVersion.class);
                    if (versionCheckBean != null) {
                        showUpdateDialog(versionCheckBean);
                    }else {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                }else {
                    ToastUtils.showShort("当前已是最新版本");
                }
            }else {
                ToastUtils.showShort("当前已是最新版本");
            }
        });
        appConfigApi.checkVersion();
    }

    /**
     * 显示更新弹出框
     */
    private void showUpdateDialog(AppVersion versionCheckBean) {
        // The dialog is built from the parsed AppVersion and shown through the support fragment
        // manager under the tag CheckUpdateDialog.
        CheckUpdateDialog.Companion.newInstance(versionCheckBean)
                .showAllowingStateLoss(getSupportFragmentManager(), "CheckUpdateDialog");
    }


}
