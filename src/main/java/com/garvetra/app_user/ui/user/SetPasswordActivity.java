/*
 * Shows a password field, an invitation-code field, an agreement toggle and two document links.
 * Submit checks only that the trimmed password has at least 6 characters and that the agreement is
 * on, then opens UserMainActivity. The agreement state is the parity of a click counter, with even
 * meaning agreed. The invitation code is never read. The links fetch their text by key and open it
 * in WebViewActivity, and start() launches this screen from any Context.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.view.web.WebViewActivity;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.setpassword_password)
    EditText setpasswordPassword;
    @BindView(R.id.setpassword_invitation_code)
    EditText setpasswordInvitationCode;
    @BindView(R.id.setpassword_submit)
    TextView setpasswordSubmit;
    @BindView(R.id.txt_user_agreement)
    TextView btnYonghuxieyi;
    @BindView(R.id.txt_privacy)
    TextView btnYinsizhengce;
    @BindView(R.id.btn_choose)
    ImageView btnChoose;
    /**
     * Counts taps on the agreement toggle. It starts at 0 (even, agreed); one tap makes it 1 and
     * blocks submit, and a second tap makes it 2, agreed again.
     */
    private int flag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置密码").builder();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * 自动隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler after super.onCreate has run its own
        // setup.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.setpassword_submit, R.id.btn_choose, R.id.txt_user_agreement, R.id.txt_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setpassword_submit:
                // Length is measured after trimming, so "  abc12 " trims to five characters and
                // shows the format error.
                if (!StringUtil.isEmpty(setpasswordPassword.getText().toString().trim()) && setpasswordPassword.getText().toString().trim().length() >= 6) {
                    // An even count means agreed, matching the icon_agree image set in the
                    // btn_choose case.
                    if (flag % 2 == 0) {
                        startActivity(UserMainActivity.class);
                    } else {
                        ToastUtils.show("请勾选同意《用户协议》和《隐私政策》");
                    }
                } else {
                    ToastUtils.show("输入密码格式错误");
                }
                break;
            case R.id.btn_choose:
                flag++;
                // Uses the same parity as submit, so the icon and the submit check always agree.
                if (flag % 2 == 0) {
                    btnChoose.setImageResource(R.mipmap.icon_agree);
                } else {
                    btnChoose.setImageResource(R.mipmap.icon_noagree);
                }
                break;
            case R.id.txt_user_agreement:
                CommonApiHelper.getInstance().getWebContent(this, "user_agreement", appConfigModel -> {

                    WebViewActivity.start(SetPasswordActivity.this, "用户协议", appConfigModel.getDescriptions());
                });
                break;

            case R.id.txt_privacy:
                CommonApiHelper.getInstance().getWebContent(this, "user_rivacy_policy", appConfigModel -> {
                    WebViewActivity.start(SetPasswordActivity.this, "隐私协议", appConfigModel.getDescriptions());

                });
                break;

        }
    }


    /**
     * Builds an explicit intent with no extras, so nothing is passed to the new screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SetPasswordActivity.class);
        context.startActivity(starter);
    }

}
