/*
 * Receives the WeChat SDK's responses for this app. For a response to a mini program launch, its
 * extMsg is parsed as JSON; when backAppType equals the expected marker, the raw extMsg is posted
 * on the default EventBus as a WxPayEvent for subscribers. The activity finishes after every
 * response, whatever its type.
 */
package com.garvetra.app_user.wxapi;

import com.garvetra.app_user.pay.action.WxPayAction;
import com.garvetra.app_user.util.StringUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 微信支付回调
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;

            try {
                String extraData = launchMiniProResp.extMsg;
                // Text that is not a JSON object throws here; the empty catch swallows the error,
                // so finish below still runs.
                JSONObject jsonObject = new JSONObject(extraData);
                String origin = jsonObject.optString("backAppType");
                if (StringUtil.equal("egjerWxMiniPayBack", origin)) {
                    //广播通知并附带微信服务端的回调信息
                    EventBus.getDefault().post(new WxPayAction.WxPayEvent(extraData));
                }
            } catch (Exception e) {
            }
        }
        finish();
    }

}
