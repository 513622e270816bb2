package com.garvetra.app_user.pay.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.garvetra.app_user.pay.model.PayEnum;
import com.garvetra.app_user.pay.model.PayInfo;
import com.garvetra.app_user.pay.model.PayResult;
import com.garvetra.app_user.pay.util.PayUtil;
import com.garvetra.app_user.util.Generator;
import com.garvetra.app_user.util.StringUtil;

import function.base.activity.BaseActivity;
import function.utils.ContextUtil;
import function.utils.ToastUtils;

import java.util.Map;

/**
 * 支付宝支付封装
 */
public class AliPayAction extends PayAction {
    public AliPayAction(Context context) {
        super(context);
    }

    @Override
    public void startEscrowPay(PayInfo payInfo) {
        // Without Alipay installed, only a toast is shown and the caller's listener is never
        // invoked.
        if (PayUtil.isAliPayInstalled(context)) {
            String pay_info = null;
            Map<String, String> map = payInfo.getExpend();
            if (map != null) {
                pay_info = map.get("pay_info");
            }
            // A missing extras map or an empty pay_info ends the call silently, with no toast and
            // no callback.
            if (StringUtil.isNotEmpty(pay_info)) {
                String payUrl = String.format("alipays://platformapi/startapp?saId=10000007&qrcode=%s", pay_info);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(payUrl);
                intent.setData(content_url);

                // Only a BaseActivity offers the listener-based startActivityForResult, so a null
                // or other activity ends the call with nothing launched.
                Activity activity = ContextUtil.getActivity(context);
                if (activity != null && (activity instanceof BaseActivity)) {
                    ((BaseActivity) activity).startActivityForResult(intent, Generator.generateUniqueId(), new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            // The result carries the payment type and the serialized payInfo,
                            // whatever resultCode or data came back; no status is set on it here.
                            PayResult mPayResult = new PayResult();
                            mPayResult.setPayType(PayEnum.EscrowPayType.ALI_PAY);
                            mPayResult.setPayInfo(new Gson().toJson(payInfo));
                            callBack(mPayResult);
                        }
                    });
                }
            }
        } else {
            ToastUtils.show("未安装支付宝，请选择其它支付方式");
        }
    }
}
