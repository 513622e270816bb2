/*
 * Screen with a phone field and a code field where only the get-code control has behavior. If the
 * phone number is empty, it shows a toast. Otherwise it starts a CountDownHelper on the get-code
 * label. The finish button goes to the same click handler but does nothing. The helper is kept in
 * a field so onDestroy can stop a running countdown.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;

import function.base.activity.BaseActivity;
import function.help.CountDownHelper;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * @description: 绑定用户手机号
 **/
public class BindUserMobileActivity extends BaseActivity {  @BindView(R.id.et_phone)
EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Null until the first get-code click with a phone number; each later click replaces it with a
     * new helper.
     */
    private CountDownHelper helper;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    private String getUserPhone() {
        return StringUtil.getStringTrim(etPhone.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_user_mobile;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("绑定手机号")
                .builder();
    }


    @OnClick({R.id.tv_getCode, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                //获取验证码
                if(StringUtil.isEmpty(getUserPhone())){
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                startCountDown();
                break;
            case R.id.btn_finish:
                break;
        }
    }

    //-------------------------------------验证码倒计时相关------------------------------------------------

    private void startCountDown() {
        //倒计时
        helper=new CountDownHelper(tvGetCode,"获取验证码","剩余",60,1);
        helper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
            @Override
            public void finish() {
                // Leaves the label alone if the inherited isDestroy flag is set by the time the
                // countdown ends.
                if (isDestroy) return;
                tvGetCode.setText("获取短信验证码");

            }
        });
        helper.start();
    }

    //-----------------------END------------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper is still null if the get-code control was never used, hence the check before
        // stopping it.
        if(helper!=null)helper.stop();
    }
}
