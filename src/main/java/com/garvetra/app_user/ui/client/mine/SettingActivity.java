/*
 * Settings screen that sends each tapped item to its action. The actions are the in-app web pages
 * for the user agreement and privacy policy, the feedback and about screens, or one of two
 * confirmation dialogs. Both dialogs log the user out through AppContext and clear the stored user
 * info when confirmed; the sign-out dialog also posts an event asking for the home page.
 */
package com.garvetra.app_user.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.set.AboutActivity;
import com.garvetra.app_user.ui.set.feedback.FeedBackActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.tencent.qcloud.ugckit.dialog.PromptDialogTheme;
import com.wb.base.util.Event;
import com.wb.base.util.EventBusUtils;
import com.wb.base.util.EventCode;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

/**
 * @describe 设置
 */
public class SettingActivity extends BaseActivity{

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void setTitleBar() {
        // The title is set here; initView() and initData() have nothing to do.
        NavigationBar.getInstance(this).setTitle("设置中心").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife binds taps on these six view ids to this method. Each id must also appear as a
     * case below, or its tap falls through the switch and does nothing.
     */
    @OnClick({R.id.bt_exit, R.id.txt_user_agreement, R.id.txt_feed_back, R.id.txt_privacy_policy, R.id.tv_delete_account, R.id.txt_about})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_exit:
                exit();
                break;
            case R.id.txt_user_agreement:
                // Opens the hosted user agreement in the in-app web view, with its label as the
                // page title.
                WebViewActivity.start(this, "用户协议", "https://www.app-host.example/staticresource/live/userAgreement.html");
                break;
            case R.id.txt_feed_back:
                FeedBackActivity.start(this);
                break;
            case R.id.txt_privacy_policy:
                // Same as the agreement entry, for the privacy policy page.
                WebViewActivity.start(this, "隐私政策", "https://www.app-host.example/staticresource/live/privacyPolicy.html");
                break;
            case R.id.tv_delete_account:
                showDeleteAccountDialog();
                break;
            case R.id.txt_about:
                AboutActivity.start(this);
                break;
        }
    }

    /**
     * 退出
     */
    private void exit(){
        // Asks before signing out; the cancel-labelled positive button only dismisses. On confirm
        // three steps run in order: logout with its success message, an event asking for the home
        // page, then clearing the stored user info by saving null.
        PromptDialogTheme.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setDimAmountAlpha(0.4f)
                .setMessage("确认退出登录？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("确认",(dialog, which) -> {

                    //退出登录第一步
                    AppContext.getInstance().loginOut("退出成功");
                    //退出登录第二步
                    EventBusUtils.sendEvent(new Event<>(EventCode.SELECT_HOME_PAGE));
                    //退出登录第三步
                    AppContext.getInstance().getAppPref().saveUserInfoV1(null);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * Built like exit(), but its texts come from string resources. On confirm it logs out with the
     * delete-account success message and clears the stored user info. Unlike exit(), it sends no
     * home-page event.
     */
    private void showDeleteAccountDialog() {
        PromptDialogTheme.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle(getString(R.string.hint))
                .setDimAmountAlpha(0.4f)
                .setMessage(getString(R.string.delete_account_hint))
                .setPositiveButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.confirm),(dialog, which) -> {

                    // Logout runs before the stored user info is cleared, the same order as in
                    // exit().
                    AppContext.getInstance().loginOut(getString(R.string.delete_account_success));
                    AppContext.getInstance().getAppPref().saveUserInfoV1(null);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }
}
