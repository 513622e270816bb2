/*
 * Dialog that asks for one line of text under a caller-set title and field label, then dismisses.
 * Submit passes the typed text to the callback's ok, and cancel passes an empty string. When
 * isMust is true, as it is by default, an empty field shows a toast naming the label and keeps the
 * dialog open.
 */
package com.garvetra.app_user.ui.shop.order.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.order.vh.OrderVH;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.basic.util.Utils;

public class OrderDialog extends BaseDialog<OrderVH, String> {
    private boolean isMust=true;
    public OrderDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_order;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isMust&&Utils.isEmpty(mVH.et_first.getText().toString()))
                {
                    ToastUtils.shortToast(mActivity,"请输入"+ mVH.tv_first.getText().toString());
                    return;
                }
                if (callback != null) {
                    callback.ok(mVH.et_first.getText().toString());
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
    @Override
    protected int getAnimations() {
        return R.style.BaseHintDialog;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Uses mVH, so call it after the views exist. The isMust passed here governs the next submit
     * click; for example, false lets an empty field through as an empty string.
     */
    public void setTitle(String title,String msg,boolean isMust) {
        mVH.txt_hint_title.setText(Utils.noNull(title));
        mVH.tv_first.setText(Utils.noNull(msg));
        this.isMust=isMust;
    }
}
