/*
 * Confirmation dialog for a return shipment: setShow fills in the return amount and return waybill
 * number. Either button reports to the optional callback with an empty string, ok or cancel, then
 * dismisses.
 */
package com.garvetra.app_user.ui.shop.order.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.order.vh.SureOrderVH;
import com.sytelio.basic.base.BaseDialog;

public class SureOrderDialog extends BaseDialog<SureOrderVH, Object> {
    public SureOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sure_order;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.ok("");
                }
                dismiss();
            }
        });
        mVH.bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel("");
                }
                dismiss();
            }
        });
    }

    /**
     * Needs mVH to exist. Both values are concatenated as given, so a null shows as the text null;
     * for example, a Price of "12.50" gives the amount label followed by 12.50.
     */
    public void setShow(String Price,String code) {
        mVH.tv_hint_message.setText("退货金额："+Price);
        mVH.tv_no.setText("退货物流单号："+code);
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseHintDialog;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
