/*
 * Collects a top-up amount and a payment channel, then tops up after a payment check and a
 * pay-password prompt. The radio group switches rechargeType between two channels, starting from
 * the WeChat value set in initData. Submit rejects an empty amount and runs
 * PayCheckHelper.checkPayInfo, whose callback opens PayPasswordPop. The password entered there
 * reaches recharge, which sends the amount, channel code and password through RechargeApi and
 * closes the screen on success.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.PayCheckHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.PayPasswordPop;
import com.garvetra.app_user.ui.wallet.ui.api.RechargeApi;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity {

    @BindView(R.id.et_inputMoney)
    EditText etInputMoney;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Channel sent with the top-up. It is set in initData and afterwards changed only by the radio
     * listener.
     */
    private BaseEnumManager.RechargeType rechargeType ;

    private String getMoney() {
        return etInputMoney.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("充值")
                .builder();
    }

    @Override
    protected void initView() {
        // Checked IDs other than the two known buttons leave the current channel unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.radio_wxpay){
                    rechargeType = BaseEnumManager.RechargeType.微信;
            }else if(checkedId == R.id.radio_ali_pay){
                    rechargeType = BaseEnumManager.RechargeType.支付宝;
            }
        });
    }

    @Override
    protected void initData() {
        rechargeType = BaseEnumManager.RechargeType.微信;
    }

    @OnClick(R.id.text_submit)
    public void onClick() {

        // Only emptiness is checked here, and the text is passed on as typed.
        if(StringUtil.isEmpty(getMoney())){
            showToast("请输入金额");
            return;
        }

        // The password prompt opens only when the payment check calls back.
        PayCheckHelper.getInstance().checkPayInfo(mContext,() -> {
            showInputPayPassword();
        });

    }

    private void showInputPayPassword(){
        new XPopup.Builder(this).asCustom(new PayPasswordPop(this, this::recharge)).show();
    }

    private void recharge(String payPassword){

        RechargeApi rechargeApi = new RechargeApi(this, baseRestApi -> {
            // The toast and finish() run only when ApiHelper.filterError accepts the response.
            if(ApiHelper.filterError(baseRestApi)){
                showToast("充值成功");
                finish();
            }
        });

        // Reads the amount field again at send time, so the value sent is the field's content
        // after the popups close.
        rechargeApi.recharge(getMoney(),rechargeType.type,payPassword);

    }

}
