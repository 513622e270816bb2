/*
 * Shows a dialog that lets the user turn commission on or off for one local-life item and submit
 * first- and second-level commission values. The view holder tracks the yes/no radio choice in
 * isCheck. The submit handler checks both fields only when isCheck is true, then posts the item
 * id, the flag and both values as query parameters. On a successful response it notifies the
 * callback, dismisses, and posts EventRefreshLife on the default EventBus so other screens can
 * reload.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.event.EventRefreshLife;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.LocalLifeSettingVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

public class LocalLifeSettingDialog extends BaseDialog<LocalLifeSettingVH, Object> {
    /**
     * Item id appended to the request URL; it stays null when the one-argument constructor is
     * used.
     */
    private String liftId;

    public LocalLifeSettingDialog(Context context, String data) {
        super(context);
        liftId = data;
    }

    public LocalLifeSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_local_life;
    }


    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(v -> {
            // The empty checks apply only while commission is on; when it is off, setShow(false)
            // has already emptied both fields, so the request carries empty commission values.
            if (mVH.isCheck && Utils.isEmpty(mVH.et_first.getText().toString())) {
                ToastUtils.shortToast(mActivity, "请输入一级佣金");
            } else if (mVH.isCheck && Utils.isEmpty(mVH.et_second.getText().toString())) {
                ToastUtils.shortToast(mActivity, "请输入二级佣金");
            } else {
                doSubmit();
            }
        });

        // Cancel tells the callback first, with an empty string, then dismisses; the callback may
        // be null.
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

    private void doSubmit() {
        // Parameters are concatenated as typed, e.g. id 12 with commission on and values 5 and 3
        // gives the base URL followed by 12?type=true&oneCommission=5&twoCommission=3.
        PostRequest request = IRequest.post(mActivity, ApiConstants.是否设置佣金商品.getUrl()
                + liftId + "?type=" + mVH.isCheck()
                + "&oneCommission=" + mVH.et_first.getText().toString()
                + "&twoCommission=" + mVH.et_second.getText().toString()).loading(true);
        request.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                // On failure the server message is shown and the dialog stays open for another
                // try; on success the refresh event is posted only after dismiss.
                if (result.isSuccess()) {
                    ToastUtils.shortToast(mActivity, "设置成功");
                    if (callback != null) {
                        callback.ok("");
                    }
                    dismiss();
                    EventBus.getDefault().post(new EventRefreshLife());
                } else {
                    ToastUtils.shortToast(mActivity, result.getMsg());
                }

            }
        });
    }
}
