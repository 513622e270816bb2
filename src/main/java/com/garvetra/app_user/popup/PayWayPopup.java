/*
 * Shows a bottom sheet where the user picks how to pay a given amount and confirms it. The radio
 * group's listener keeps paymentType in step with the checked button. The submit button dismisses
 * the sheet and hands that type to the callback. A wallet lookup fills in the balance option's
 * label when it returns.
 */
package com.garvetra.app_user.popup;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.wb.base.manager.BaseEnumManager.PaymentType;

import function.callback.ICallback1;

public class PayWayPopup extends BottomPopupView {


    /**
     * Stays PaymentType.微信 until the radio group reports a change, so submitting without touching
     * the group yields that type.
     */
    private PaymentType paymentType = PaymentType.微信;
    private double amount = 0d;
    private ICallback1<PaymentType> callback1;
    private RadioGroup radioGroup;
    private Button mBtSubmit;
    private RadioButton radioBalance;
    private Activity activity;

    /**
     * The chosen payment type, handed on when submit is tapped.
     */
    public interface PopSelectCallback extends ICallback1<PaymentType> {
    }

    /**
     * The context is cast to Activity, so it must be an Activity or construction throws
     * ClassCastException.
     */
    public PayWayPopup(Context context, double amount, ICallback1<PaymentType> callback1) {
        super(context);
        this.amount = amount;
        this.callback1 = callback1;
        this.activity = (Activity) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_payway;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because the wallet callback and the submit label below use
        // radioBalance and mBtSubmit, which it looks up.
        initView();
        findViewById(R.id.submit).setOnClickListener(view -> {
            dismiss();
            if (callback1!=null){
                callback1.callback(paymentType);
            }
        });
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        CommonApiHelper.getInstance().getUserWalletInfo(getContext(), false, userWalletModel ->
                radioBalance.setText(String.format("余额(¥%s)", userWalletModel.getMoney())));
        // The amount is formatted with %s, so a double such as 10 shows as 10.0 and 12.5 shows as
        // 12.5.
        mBtSubmit.setText(String.format("确认付款(￥%s)", amount));
    }

    private void initView() {
        radioGroup = findViewById(R.id.radio_group);
        mBtSubmit = findViewById(R.id.submit);
        radioBalance = findViewById(R.id.radio_balance_pay);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_wxpay) {
                paymentType = PaymentType.微信;
            } else if (checkedId == R.id.radio_ali_pay) {
                paymentType = PaymentType.支付宝;
            } else if (checkedId == R.id.radio_balance_pay) {
                paymentType = PaymentType.余额;
            } else {
                paymentType = PaymentType.银行卡;
            }
        });
    }

}
