/*
 * Settings screen that shows the account's status and sends each tap to the matching sub-screen.
 * initData draws the labels from the profile cached in preferences. Each onResume then fetches the
 * profile from the server, saves it back to preferences, redraws through initUserInfo, and, in the
 * user-type app, asks for the hobby count. The userInfo field is the state that the click handlers
 * read to pick a target. Logout runs only after a confirmation dialog: it logs out, clears the
 * stored token, then revokes WeChat and QQ authorization through UMShareAPI.
 */
package com.garvetra.app_user.ui.set;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.JsonUtils;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.launch.SelectHobbyActivity;
import com.garvetra.app_user.ui.set.alipay.BindAliPayActivity;
import com.garvetra.app_user.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_user.ui.set.feedback.FeedBackActivity;
import com.garvetra.app_user.ui.set.password.CheckPhoneActivity;
import com.garvetra.app_user.ui.set.password.IdentificationActivity;
import com.garvetra.app_user.ui.set.password.SetPayPasswordActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wb.base.enums.IntentType;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.developMode.DevelopMode;
import com.sytelio.developMode.OnSystemApiSwitchListener;
import com.sytelio.developMode.SystemApiModel;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.util.Map;

import model.UserModel;

import org.json.JSONArray;

public class SetActivity extends BaseActivity {

    /**
     * Content keys passed to CommonApiHelper.getWebContent, whose callback gives the text that
     * WebViewActivity displays for the agreement and privacy entries.
     */
    public static final String USER_AGREEMENT = "user_agreement";//用户协议
    public static final String USER_RIVACY_POLICY = "user_rivacy_policy";//隐私政策
    @BindView(R.id.txt_feed_back)
    TextView txtFeedBack;
    @BindView(R.id.txt_about)
    TextView txtAbout;
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;
    @BindView(R.id.txt_privacy_policy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.txt_WeChat)
    TextView txtWeChat;
    @BindView(R.id.txt_aliPay)
    TextView txtAliPay;
    @BindView(R.id.txt_add)
    TextView mTxtAdd;
    @BindView(R.id.layout_john_us)
    RelativeLayout mLayoutJohnUs;
    @BindView(R.id.txt_set_pay_password)
    TextView txtSetPayPassword;
    @BindView(R.id.txt_like)
    TextView txt_like;
    @BindView(R.id.set_auth)
    TextView setAuth;
    @BindView(R.id.layout_user_function)
    LinearLayout mLayoutUserFunction;
    @BindView(R.id.txt_set_password)
    TextView txtSetPassword;

    /**
     * Latest known profile. initData sets it from preferences, and initUserInfo replaces it after
     * each successful load. The Alipay and pay-password taps branch on it and do nothing while it
     * is null.
     */
    private UserModel userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_set_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置").builder();
    }

    @Override
    protected void initView() {
        // Attaches the developer-mode switcher to the debug view; the switch callback takes no
        // action on this screen.
        DevelopMode.getInstance().setUpDevelopMode(findViewById(R.id.txt_debug), new OnSystemApiSwitchListener() {
            @Override
            public void onSwitch(SystemApiModel systemApiModel) {

            }
        });

    }


    private void exit() {

        // Only the positive button logs out; the negative button has no listener, so it just
        // dismisses the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage("是否退出登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs out first, then overwrites the saved token with an empty string,
                        // then removes third-party authorizations.
                        AppContext.getInstance().loginOut("退出登录");
                        AppContext.getInstance().getAppPref().saveUserToken("");
                        clearWx();
                    }
                })
                .create().show();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume lets the labels pick up changes made on the screens opened
        // from here, such as binding Alipay, setting a pay password or completing authentication,
        // once the user returns.
        doLoadUserInfo();
        setHobby();
    }

    @Override
    protected void initData() {
        // The cached profile fills the labels before any network reply arrives; it may be null,
        // which initUserInfo allows.
        userInfo = AppContext.getInstance().getAppPref().getUserInfo();
        initUserInfo(userInfo);
    }

    private void doLoadUserInfo() {
        // The update runs only when filterError accepts the reply. The response is parsed into a
        // UserModel and saved to preferences first, so screens that read the cache, such as
        // BindAliPayActivity, see the new values. The labels are redrawn after that. A failed
        // reply leaves the cache and the labels unchanged.
        UserApi api = new UserApi(this, (baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                UserModel userModel = JSONUtils.getObject(baseRestApi.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(userModel);
                initUserInfo(userModel);
            }
        });
        api.getUserData(false);
    }

    private void setHobby() {
        // Only the user-type app shows the hobby row; any other app type hides the whole
        // user-function block and sends no request.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            UserApi api = new UserApi(this, (baseRestApi) -> {

                if (ApiHelper.filterError(baseRestApi)) {
                    // The count comes from the "data" array, which is null when absent. For
                    // example, three entries show "3个". An empty or missing array, or a failed
                    // request, shows "未选择".
                    JSONArray jsonArray = JsonUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null && jsonArray.length() > 0) {
                        txt_like.setText(jsonArray.length() + "个");
                    } else {
                        txt_like.setText("未选择");
                    }
                } else {
                    txt_like.setText("未选择");
                }
            });
            api.getHobbies(4);
        } else {
            mLayoutUserFunction.setVisibility(View.GONE);
        }
    }

    private void initUserInfo(UserModel userModel) {
        // Assigned before the null check, so a null model also clears userInfo and turns the
        // Alipay and pay-password taps into no-ops until a later load succeeds.
        userInfo = userModel;
        if (userModel != null) {
            // aliBind 0 reads as unbound and any other value as bound. setPayPwd 0 offers setting
            // a password, otherwise changing it. WeChat counts as bound when wxKey is non-empty.
            // Only completeAuth 1 counts as authenticated.
            txtAliPay.setText(userModel.getAliBind() == 0 ? "未绑定" : "已绑定");
            txtSetPayPassword.setText(userModel.getSetPayPwd() == 0 ? "设置支付密码" : "修改支付密码");
            txtWeChat.setText(!StringUtil.isEmpty(userModel.getWxKey()) ? "已绑定" : "未绑定");
            setAuth.setText(userModel.getCompleteAuth() == 1 ? "已认证" : "未认证");
        }
    }

    @OnClick({R.id.txt_feed_back,
            R.id.txt_about,
            R.id.txt_user_agreement,
            R.id.txt_privacy_policy,
            R.id.txt_aliPay,
            R.id.txt_add,
            R.id.txt_set_pay_password,
            R.id.txt_forget_pay_password,
            R.id.bt_exit,
            R.id.txt_like,
            R.id.set_auth_layout,
            R.id.txt_set_password,
            R.id.layout_user_function
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_set_password:
                IntentHelper.startActivity(SetActivity.this, CheckPhoneActivity.class);
                break;
            case R.id.set_auth_layout:
                startActivity(CompleteAuthActivity.class);
                break;
            case R.id.txt_like:
                SelectHobbyActivity.showSelectHobbyActivity(this, true);
                break;
            case R.id.bt_exit:
                exit();
                break;
            case R.id.txt_feed_back:
                //意见反馈
                IntentHelper.startActivity(SetActivity.this, FeedBackActivity.class);
                break;
            case R.id.txt_about:
                //关于我们
                IntentHelper.startActivity(SetActivity.this, AboutActivity.class);
                break;
            case R.id.txt_user_agreement:
                // The web text is fetched first; the WebView opens only when the callback delivers
                // the content, and it shows the descriptions field.
                CommonApiHelper.getInstance().getWebContent(this, USER_AGREEMENT, (mode) -> {
                    WebViewActivity.start(SetActivity.this, "用户协议", mode.getDescriptions());
                });
                break;
            case R.id.txt_privacy_policy:
                //隐私协议
                CommonApiHelper.getInstance().getWebContent(this, USER_RIVACY_POLICY, (mode) -> {
                    WebViewActivity.start(SetActivity.this, "隐私协议", mode.getDescriptions());
                });

                break;
            case R.id.txt_aliPay:
                if (userInfo == null) break;
                // aliBind 0 opens the binding form with the SMS code; any other value opens the
                // screen that shows the bound account and offers unbinding.
                if (userInfo.getAliBind() == 0) {
                    IntentHelper.startActivity(SetActivity.this, UpdateAliPayActivity.class);
                } else {
                    IntentHelper.startActivity(SetActivity.this, BindAliPayActivity.class);
                }
                break;
            case R.id.txt_forget_pay_password:
                if (userInfo == null) break;

                // A user with completeAuth 1 goes to identity verification; anyone else must first
                // complete their profile.
                if (userInfo.getCompleteAuth() == 1) {
                    //去身份认证
                    startActivity(IdentificationActivity.class);
                } else {
                    //去完善个人信息
                    startActivity(CompleteAuthActivity.class);
                }

                break;
            case R.id.txt_set_pay_password:
                if (userInfo == null) break;
                if (userInfo.getCompleteAuth() == 1) {
                    int payPwd = userInfo.getSetPayPwd();
                    // setPayPwd 0 opens the password screen in set mode; any other value opens it
                    // in update mode.
                    IntentType intentType = payPwd == 0 ? IntentType.SET_PAY_PASSWORD : IntentType.UPDATE_PAY_PASSWORD;
                    SetPayPasswordActivity.showSetPayPasswordActivity(SetActivity.this, intentType);
                } else {
                    //去完善个人信息
                    CompleteAuthActivity.start(this);
                }
                break;
            case R.id.txt_add:
                IntentHelper.startActivity(SetActivity.this, JohnUsActivity.class);
                break;
        }
    }

    /**
     * Launches this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SetActivity.class);
        context.startActivity(starter);
    }

    private void clearWx() {
        // Both revocations report to authListener.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * Every callback is empty, so the result of a revocation, whether success, error or cancel,
     * has no effect on this screen.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

}
