/*
 * Drives WebViewActivity's JavaScript bridge from the native side. Each test builds the activity
 * from a URL extra, takes the AndroidJsMethod registered under CustomWebView.JS_BRIDGE_NAME from
 * the shadow WebView, and calls callApp with a JSON string of method, params and callback. Each
 * result is read from one of three places: the last URL loaded into the WebView, the next activity
 * the screen started, or rows in the backend's store. loggedIn runs before each test and saves a
 * token and user info that the page URL must carry; drainRequests runs after each test so that
 * replies still in flight do not reach the next one.
 */
package com.garvetra.app_user.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.mine.coupon.CouponDetailActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.view.web.CustomWebView;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.google.gson.JsonObject;

import backend.Backend;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import model.UserInfoBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * An H5 page in WebViewActivity uses the native bridge the page script calls,
 * window.android.callApp(json): the token, the location, a voucher, a map app, sharing to WeChat
 * and the login screen; answers come back through javascript:appCallback(...).
 */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeJobTest {
    /**
     * Stored in the user row and in the saved user info; the loaded page URL is expected to carry
     * it as the phone parameter.
     */
    private static final String PHONE = "13800000101";
    private Backend backend;
    /**
     * Issued by the store's login for user 910101 and saved as the app's token; the page URL and
     * the getAppUserToken reply must both carry it.
     */
    private String token;

    @Before
    public void loggedIn() throws Exception {
        // The location helper is a process-wide singleton bound to the first application it saw;
        // each test has its own application.
        Field util = MapLocationUtil.class.getDeclaredField("util");
        util.setAccessible(true);
        // Nulling the static field lets the helper be built again for this test's application, so
        // location lookups do not go to an application from an earlier test.
        util.set(null, null);
        // The backend is started before the SDKs, because some API classes fix their URLs when
        // they load.
        backend = AppTesting.backend();
        AppTesting.startSdks();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "910101");
        user.addProperty("phone", PHONE);
        user.addProperty("nickName", "用户0101");
        backend.store().insert("users", user);
        // The user row must be inserted before login, so that the store has a user to issue the
        // token for.
        token = backend.store().login("910101");
        AppContext.getInstance().getAppPref().saveUserToken(token);
        AppContext.getInstance().getAppPref().saveUserInfoV1(
                JSONUtils.fromJson("{\"userId\":\"910101\",\"phone\":\"" + PHONE + "\"}", UserInfoBean.class));
    }

    @After
    public void drainRequests() {
        // Waits until both HTTP clients are idle and their replies have been handled, for up to
        // thirty seconds.
        AppTesting.drainRequests();
    }

    @Test
    public void pageUsesTheNativeBridge() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The page's script would call the bridge, but the shadow WebView only records loads and
        // runs no script, so the same call is made below by hand.
        File page = new File(context.getCacheDir(), "activity.html");
        Files.write(page.toPath(), "<html><body><script>window.android.callApp('{\"method\":\"getAppUserToken\",\"callback\":\"t1\"}')</script></body></html>"
                .getBytes(StandardCharsets.UTF_8));
        String url = "file://" + page.getAbsolutePath();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context, WebViewActivity.class).putExtra("title", "活动").putExtra("url", url)).setup().get();
        CustomWebView webView = activity.findViewById(R.id.webview);
        ShadowWebView page1 = shadowOf((android.webkit.WebView) webView.getView());
        // Uses startsWith because the activity may append more parameters after the token and the
        // phone.
        assertTrue(page1.getLastLoadedUrl().startsWith(url + "?token=" + token + "&phone=" + PHONE));
        AndroidJsMethod bridge = (AndroidJsMethod) page1.getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);

        bridge.callApp("{\"method\":\"getAppUserToken\",\"callback\":\"t1\"}");
        // The reply is posted to the main looper, so the javascript: URL is only loaded once the
        // looper runs.
        idle();
        // For example javascript:appCallback({"callbackid":"t1","data":{"token":"<token>"}}); the
        // callback id from the request is echoed back.
        assertEquals("javascript:appCallback(" + new JSONObject().put("callbackid", "t1")
                .put("data", new JSONObject().put("token", token)) + ")", page1.getLastLoadedUrl());

        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        // The app needs both location permissions and a fix from the GPS provider before getLngLat
        // can answer.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        bridge.callApp("{\"method\":\"getLngLat\",\"callback\":\"l1\"}");
        idle();
        // Strips the appCallback( ... ) wrapper so that the reply can be parsed as JSON.
        JSONObject where = new JSONObject(page1.getLastLoadedUrl().replaceFirst("^javascript:appCallback\\((.*)\\)$", "$1"));
        assertEquals("l1", where.getString("callbackid"));
        // The longitude comes back as the string "120.15", not as a number.
        assertEquals("120.15", where.getJSONObject("data").getString("longitude"));

        bridge.callApp("{\"method\":\"toTicketDetail\",\"params\":{\"couponId\":\"c88\",\"type\":\"2\"}}");
        // The request has no callback and the screen starts synchronously, so no looper run is
        // needed first.
        Intent voucher = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals("c88", voucher.getStringExtra("coupon_id"));

        // Registering this package with the shadow package manager is what makes the map choice
        // dialog offer the tv_amap option.
        install(activity, "com.autonavi.minimap");
        bridge.callApp("{\"method\":\"openMapApp\",\"params\":{\"longitude\":\"120.15\",\"latitude\":\"30.25\",\"address\":\"西湖\"}}");
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_amap).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        // The destination of the route URL is the latitude and longitude from the request params.
        assertTrue(map.getDataString().startsWith("amapuri://route/plan/?dlat=30.25&dlon=120.15"));

        install(activity, "com.tencent.mm");
        bridge.callApp("{\"method\":\"shareByWx\",\"params\":{\"title\":\"邀好友\",\"url\":\"http://h5.example/invite\"}}");
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share intent is addressed to the installed package, and its text carries the page
        // URL.
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://h5.example/invite"));

        bridge.callApp("{\"method\":\"login\"}");
        assertEquals(VideoIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagePaysAndContinuesPayingThroughTheBridge() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("orderSn", "LO20240101910101");
        order.addProperty("userId", "910101");
        order.addProperty("orderStatus", "0");
        order.addProperty("orderMoney", "19.80");
        order.addProperty("payMoney", "19.80");
        order.addProperty("createTime", System.currentTimeMillis());
        backend.store().insert("virtualOrders", order);
        Context context = RuntimeEnvironment.getApplication();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context, WebViewActivity.class).putExtra("url", "file:///android_asset/pay.html")).setup().get();
        CustomWebView webView = activity.findViewById(R.id.webview);
        AndroidJsMethod bridge = (AndroidJsMethod) shadowOf((android.webkit.WebView) webView.getView())
                .getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);
        install(activity, "com.eg.android.AlipayGphone");

        // The charge is created by a server request on another thread, so awaitStarted polls the
        // looper until the pay app is started.
        bridge.callApp("{\"method\":\"payByApp\",\"params\":{\"payChannel\":\"04\",\"orderSn\":[\"LO20240101910101\"]}}");
        Intent alipay = awaitStarted(activity);
        // The last row of payCharges is the charge that this call just created.
        JsonObject charge = backend.store().table("payCharges").get(backend.store().table("payCharges").size() - 1);
        // The started URL wraps the backend's pay URL for the new charge id.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=" + backend.baseUrl() + "pay/" + charge.get("id").getAsString(),
                alipay.getDataString());
        assertEquals("LO20240101910101", charge.getAsJsonArray("orderSnList").get(0).getAsString());
        assertEquals("pending", charge.get("status").getAsString());

        // continuePayByApp takes a single orderSn string rather than an array, and creates a
        // charge of its own.
        bridge.callApp("{\"method\":\"continuePayByApp\",\"params\":{\"payChannel\":\"04\",\"orderSn\":\"LO20240101910101\"}}");
        assertTrue(awaitStarted(activity).getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode="));
        // Exactly two charges name the order: one from payByApp and one from continuePayByApp.
        assertEquals(2, backend.store().where("payCharges", row -> row.getAsJsonArray("orderSnList").get(0).getAsString()
                .equals("LO20240101910101")).size());
    }

    /** Waits for the server's answer to start the next activity. */
    private static Intent awaitStarted(WebViewActivity activity) {
        Intent[] started = {null};
        // The one-element array lets the lambda keep the intent; waitFor idles the main looper
        // without moving the clock and throws after thirty seconds.
        AppTesting.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void install(WebViewActivity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // After this, package queries from the activity see the app as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static void idle() {
        // Runs only the main-looper tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
