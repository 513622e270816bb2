/*
 * Bridges a WebView page to native features. The page passes a JSON string shaped as {method,
 * callback, params} to callApp, which picks a branch by method name. That branch opens a screen,
 * starts a share or payment, or answers the page through appCallbackJs. Replies are posted to the
 * main thread and delivered as javascript:appCallback({callbackid, data}), so the page matches
 * each answer to its request by the callback id it sent. The activity and web view given to the
 * constructor are kept for the object's life, and the class is also its own share listener.
 */
package com.garvetra.app_user.js;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.MapBottomDialog;
import com.garvetra.app_user.pay.action.PayManager;
import com.garvetra.app_user.pay.action.PayResultCallBack;
import com.garvetra.app_user.pay.model.PayEnum;
import com.garvetra.app_user.pay.model.PayOrder;
import com.garvetra.app_user.pay.model.PayResult;
import com.garvetra.app_user.ui.client.mine.coupon.CouponDetailActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.view.web.CustomWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import function.utils.MapLocationUtil;
import function.utils.NavigationBarUtils;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.statusbar.StatusBarUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供给js调用的方法
 */
public class AndroidJsMethod implements UMShareListener {
    /**
     * Host activity, used to finish the page, start screens, show the share sheet, the map dialog
     * and payment, and to request the device location.
     */
    private Activity mContext;
    /**
     * Target of every reply, into which appCallbackJs loads the reply script.
     */
    private CustomWebView mWebView;

    /**
     * Both references are stored as given with no null checks, so callers must pass a live
     * activity and the web view this bridge serves.
     */
    public AndroidJsMethod(Activity context, CustomWebView mWebView) {
        this.mContext = context;
        this.mWebView = mWebView;
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void back() {
        // Only a FragmentActivity host is finished; with any other Activity the call does nothing.
        if (mContext instanceof FragmentActivity) {
            mContext.finish();
        }
    }

    /**
     * Single entry point for the page. For example, data
     * {"method":"getAppUserToken","callback":"cb1"} reads method "getAppUserToken", callback "cb1"
     * and params null, then replies appCallback({"callbackid":"cb1","data":{"token":...}}).
     * Missing keys read as "" through optString, and params reads as null through optJSONObject,
     * so branches that need params check for null. Malformed JSON or a wrongly typed value throws
     * JSONException, which is logged at the end, and the call is dropped.
     */
    @JavascriptInterface
    public void callApp(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            Log.d("callAppJson====>", jsonObject.toString());
            String method = jsonObject.optString("method");
            String callback = jsonObject.optString("callback");
            JSONObject params = jsonObject.optJSONObject("params");
            // With no method name nothing runs and no reply is sent, even if a callback id was
            // given.
            if (TextUtils.isEmpty(method)) {
                return;
            }

            //关闭页面
            if (method.equals("back")) {
                back();
            }

            //分享到微信
            if (method.equals("shareByWx")) {
                // Each value starts at a default and is replaced only when its key is present, so
                // a missing title keeps the fixed default title and a missing content, image or
                // link stays empty.
                AtomicReference<String> title = new AtomicReference<>("拷贝商机");
                AtomicReference<String> content = new AtomicReference<>("");
                AtomicReference<String> imgUrl = new AtomicReference<>("");
                AtomicReference<String> shareUrl = new AtomicReference<>("");
                if (params != null) {
                    if (params.has("title")) title.set(params.getString("title"));
                    if (params.has("content")) content.set(params.getString("content"));
                    if (params.has("imgUrl")) imgUrl.set(params.getString("imgUrl"));
                    if (params.has("url")) shareUrl.set(params.getString("url"));
                }
                shareToWechat(title.get(), content.get(), imgUrl.get(), shareUrl.get());
            }

            //支付-支持多个订单合并支付
            if (method.equals("payByApp") && params != null) {
                AtomicReference<String> payChannelId = new AtomicReference<>("");
                // Starts empty, so a missing or empty orderSn array fails the length check below
                // and no payment starts.
                String[] orderSn = new String[]{};
                if (params.has("payChannel")) payChannelId.set(params.getString("payChannel"));
                if (params.has("orderSn")) {
                    JSONArray jsonArray = params.getJSONArray("orderSn");
                    if (jsonArray.length()>0) {
                        // Gson turns the JSON array text into a String array; for example,
                        // ["A1","B2"] gives two ids that are paid together in one order.
                        orderSn = new Gson().fromJson(jsonArray.toString(), new TypeToken<String[]>(){}.getType());
                    }
                }
                // Payment needs at least one order id and a non-empty channel; if either is
                // missing, the request is ignored without a reply.
                if (orderSn != null && orderSn.length > 0 && !TextUtils.isEmpty(payChannelId.get())) {
                    payment(orderSn, payChannelId);
                }
            }

            //支付-继续支付
            if (method.equals("continuePayByApp") && params != null) {
                AtomicReference<String> payChannelId = new AtomicReference<>("");
                AtomicReference<String> orderId = new AtomicReference<>("");
                if (params.has("payChannel")) payChannelId.set(params.getString("payChannel"));
                if (params.has("orderSn")) orderId.set(params.getString("orderSn"));
                // Continuing takes one order id, read as a plain string under orderSn rather than
                // as the array used by payByApp.
                if (!TextUtils.isEmpty(orderId.get()) && !TextUtils.isEmpty(payChannelId.get())) {
                    continuePayByApp(orderId.get(), payChannelId.get());
                }
            }

            //跳转优惠券详情
            if (method.equals("toTicketDetail") && params != null) {
                AtomicReference<String> couponId = new AtomicReference<>("");
                AtomicReference<String> type = new AtomicReference<>("");
                if (params.has("couponId")) couponId.set(params.getString("couponId"));
                if (params.has("type")) type.set(params.getString("type"));
                // Both couponId and type must be non-empty before the coupon detail screen opens.
                if (!TextUtils.isEmpty(type.get()) && !TextUtils.isEmpty(couponId.get())) {
                    CouponDetailActivity.start(mContext, couponId.get(), type.get());
                }
            }

            //获取token
            if (method.equals("getAppUserToken")) {
                JSONObject jObject = new JSONObject();
                // Without a callback id there is nowhere to deliver the token, so nothing is sent.
                if (!TextUtils.isEmpty(callback)) {
                    jObject.put("callbackid", callback);
                    JSONObject odata = new JSONObject();
                    odata.put("token", AppContext.getInstance().getAppPref().getUserToken());
                    jObject.put("data", odata);
                    String jString = jObject.toString();
                    // The reply is built on the calling thread, then posted to the main looper
                    // because WebView calls such as loadUrl must run on the UI thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        appCallbackJs(jString);
                    });
                }
            }

            //获取安全距离信息
            if (method.equals("getSafeAreaParams")) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    JSONObject jObject = new JSONObject();
                    if (!TextUtils.isEmpty(callback)) {
                        try {
                            jObject.put("callbackid", callback);
                            JSONObject odata = new JSONObject();
                            // Status bar and navigation bar heights are measured in pixels and
                            // converted to dip before sending, so the page receives
                            // density-independent sizes.
                            odata.put("statusHeight", UiUtil.px2dip(StatusBarUtil.getStatusBarHeight()));
                            odata.put("navBarHeight", UiUtil.px2dip(NavigationBarUtils.Companion.getNavigationBarHeight(mContext)));
                            jObject.put("data", odata);
                            appCallbackJs(jObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            //去登陆
            if (method.equals("login")) {
                VideoIntroActivity.Companion.start(mContext);
            }

            //定位-经纬度
            if (method.equals("getLngLat")){
                // The whole branch runs on the main thread. The location request casts the host to
                // FragmentActivity, so this branch needs such a host.
                new Handler(Looper.getMainLooper()).post(() -> {
                    JSONObject jObject = new JSONObject();
                    if (!TextUtils.isEmpty(callback)){
                        try {
                            jObject.put("callbackid", callback);
                            JSONObject odata = new JSONObject();
                            //开启定位
                            MapLocationUtil.getInstance(mContext).startLocation((FragmentActivity) mContext, new MapLocationUtil.LocationCallBack() {
                                @Override
                                public void onSuccess(AMapLocation aMapLocation) {
                                  // Coordinates are sent as strings built by appending "" to the
                                  // doubles; for example, 116.39 becomes "116.39".
                                  try {
                                      odata.put("longitude", aMapLocation.getLongitude() + "");
                                      odata.put("latitude", aMapLocation.getLatitude() + "");
                                      jObject.put("data", odata);
                                      appCallbackJs(jObject.toString());
                                  }catch (JSONException jsonException){
                                      jsonException.printStackTrace();
                                  }
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    // On failure the page still gets a reply under the same
                                    // callback id, with both coordinates as empty strings, so it
                                    // can tell a failure from a success.
                                    try {
                                        odata.put("longitude", "");
                                        odata.put("latitude", "");
                                        jObject.put("data", odata);
                                        appCallbackJs(jObject.toString());
                                    }catch (JSONException jsonException){
                                        jsonException.printStackTrace();
                                    }
                                }
                            });
                        }catch (JSONException jsonException){
                            jsonException.printStackTrace();
                        }
                    }
                });
            }

            //打开地图导航
            if (method.equals("openMapApp")&&params!=null){
                AtomicReference<String> longitude = new AtomicReference<>("");
                AtomicReference<String> latitude = new AtomicReference<>("");
                AtomicReference<String> address = new AtomicReference<>("");
                if (params.has("longitude")) longitude.set(params.getString("longitude"));
                if (params.has("latitude")) latitude.set(params.getString("latitude"));
                if (params.has("address")) address.set(params.getString("address"));

                // Longitude, latitude and address must all be non-empty for the map dialog to
                // open.
                if (!TextUtils.isEmpty(longitude.get())&&!TextUtils.isEmpty(latitude.get())&&!TextUtils.isEmpty(address.get())){
                    openMap(longitude.get(), latitude.get(), address.get());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //调用web端的appCallback方法，传入回调数据
    final void appCallbackJs(String methodJson) {
        // The JSON text is spliced into the script without quoting, so methodJson must be a valid
        // JSON object literal. It becomes the argument of the page's global appCallback function.
        mWebView.loadUrl("javascript:appCallback(" + methodJson + ")");
    }

    //把title、content、imgUrl、shareUrl分享到微信
    private void shareToWechat(String title, String content, String imgUrl, String shareUrl) {
        // When WeChat is not installed, a toast is shown instead of the share sheet.
        if (isInstall()) {
            UMImage umImage;
            // Without an image URL, the app's logo resource is used as the thumbnail.
            if (TextUtils.isEmpty(imgUrl)) {
                umImage = new UMImage(mContext, R.mipmap.logo);
            } else {
                umImage = new UMImage(mContext, imgUrl);
            }
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(title);
            umWeb.setThumb(umImage);
            umWeb.setDescription(content);
            // Shares to WeChat as a web link; progress and result are reported to this object's
            // listener methods below.
            new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(this)
                    .withMedia(umWeb).share();
        } else {
            ToastUtils.show("未安装微信");
        }
    }

    //支付
    private void payment(String[] orderIds, AtomicReference<String> payChannelId) {
        // The order carries the current user id, the pay type and the ids of the orders being paid
        // together.
        PayOrder payOrder = new PayOrder();
        payOrder.setUserId(AppContext.getInstance().getUserId_2());
        // Channel code "04" selects ALI_PAY; any other non-empty code falls through to WX_PAY.
        if (TextUtils.equals("04", payChannelId.get())) {
            payOrder.setPayType(PayEnum.EscrowPayType.ALI_PAY);
        } else {
            payOrder.setPayType(PayEnum.EscrowPayType.WX_PAY);
        }
        payOrder.setOrderIds(orderIds);
        // 调用支付SDK
        PayManager.starPay(mContext, payOrder, new PayResultCallBack() {
            @Override
            public void callBack(PayResult mPayResult) {

            }
        });
    }

    //继续支付
    private void continuePayByApp(String orderId, String payChannelId) {
        PayOrder payOrder = new PayOrder();
        payOrder.setUserId(AppContext.getInstance().getUserId_2());
        if (TextUtils.equals("04", payChannelId)) {
            payOrder.setPayType(PayEnum.EscrowPayType.ALI_PAY);
        } else {
            payOrder.setPayType(PayEnum.EscrowPayType.WX_PAY);
        }
        payOrder.setOrderIds(orderId);
        // Unlike the order built in payment(), this one holds a single id and has isContinuePay
        // set.
        payOrder.isContinuePay=true;
        // 调用支付SDK
        PayManager.starPay(mContext, payOrder, new PayResultCallBack() {
            @Override
            public void callBack(PayResult mPayResult) {

            }
        });
    }

    /**
     * 打开地图，进行导航
     * @param longitude 经度
     * @param latitude 纬度
     * @param address 地址
     */
    private void openMap(String longitude,String latitude,String address){
        // Passes the coordinates and address on as strings to the map bottom dialog, which is
        // shown at once.
        new MapBottomDialog.Builder(mContext)
                .setLongitude(longitude)
                .setLatitude(latitude)
                .setAddress(address)
                .show();

    }

    // 分享回调
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    //检查是否已安装微信
    private boolean isInstall() {
        // Asks the share SDK whether WeChat is installed; shareToWechat uses the answer to choose
        // between sharing and showing a toast.
        return UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN);
    }
}
