package com.garvetra.app_user.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvetra.app_user.AppContext;
import com.wb.base.constant.ApiConstant;

import backend.Backend;
import function.utils.JSONUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRestApiTest {

    @BeforeClass
    public static void startBackend() {
        Backend.shared();
    }

    @Before
    public void startSdks() {
        // What SplashActivity does once the privacy policy is agreed.
        AppContext.getInstance().initAppSdkInfo();
    }

    /** Calls the api through ApiHelper and waits for its callback on the main looper. */
    private static BaseRestApi call(BaseRestApi api) throws InterruptedException {
        // A one-slot array receives the callback's result; null means the reply has not arrived.
        BaseRestApi[] done = new BaseRestApi[1];
        ApiHelper.callApi(api, result -> done[0] = result);
        // Polls for up to 30 seconds, idling the main looper on each pass because the callback is
        // delivered there; the 5 ms sleep keeps the loop from spinning while the request is in
        // flight.
        for (long end = System.currentTimeMillis() + 30000; done[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no reply", done[0]);
        return done[0];
    }

    @Test
    public void objectDataBecomesResponseDataOtherDataLeavesTheEnvelope() throws Exception {
        BaseRestApi api = new BaseRestApi("http://unused/");
        api.doSuccess(new JSONObject("{\"code\":200,\"msg\":\"ok\",\"data\":{\"userId\":\"7\"}}"));
        assertTrue(ApiHelper.filterError(api));
        assertEquals("7", api.responseData.getString("userId"));

        api.doSuccess(new JSONObject("{\"code\":200,\"msg\":\"ok\",\"data\":[1,2]}"));
        assertTrue(ApiHelper.filterError(api));
        // Here responseData is the whole envelope, so the array is read back through its data key:
        // [1,2] gives length 2.
        assertEquals(2, JSONUtils.getJSONArray(api.responseData, "data", null).length());
    }

    @Test
    public void refusedRequestFailsWithTheServersMessage() throws Exception {
        BaseRestApi api = new BaseRestApi(ApiConstant.getUrl("consumer/online/login"));
        api.requestJson().put("data", new JSONObject().put("account", "13900000000").put("code", "000000").put("loginType", 1));
        call(api);
        assertFalse(ApiHelper.filterError(api));
        assertEquals("验证码错误", api.msg);
    }

    @Test
    public void invalidTokenLogsTheUserOut() throws Exception {
        AppContext.getInstance().getAppPref().saveUserToken("token-the-server-does-not-know");
        assertTrue(AppContext.getInstance().isLogin());
        BaseRestApi api = call(new BaseRestApi(ApiConstant.getUrl("consumer/limit/isLimitUser")));
        assertTrue(api.code == RestApiCode.RestApi_InvalidToken);
        assertFalse(AppContext.getInstance().isLogin());
    }
}
