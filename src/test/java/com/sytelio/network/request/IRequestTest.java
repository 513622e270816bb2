/*
 * Sends real requests through IRequest to an in-process Backend and checks what reaches the
 * callbacks. A POST with a BaseDTO is stored by the server, a stale token gives 401 and logs the
 * user out, and an unreachable address ends in onFailed with a no-network toast. The backend is
 * started once for the class and SDK set-up runs before each test. Each test then waits for its
 * reply by polling the main looper.
 */
package com.sytelio.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.garvetra.app_user.AppContext;
import com.sytelio.network.AbstractResponse;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;

import backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IRequestTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once, before any test, so the backend exists before the first request.
        Backend.shared();
    }

    @Before
    public void startSdks() {
        // What SplashActivity does once the privacy policy is agreed.
        AppContext.getInstance().initAppSdkInfo();
    }

    /**
     * Polls until a callback writes done[0] or 30 seconds pass. Each round drains the main looper
     * so that posted callbacks run, then sleeps 5 ms. If nothing arrives, the test fails with "no
     * reply".
     */
    private static void waitFor(Object[] done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; done[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("no reply", done[0]);
    }

    @Test
    public void postSendsTheDtoFieldsAndParsesTheEnvelope() throws Exception {
        ArrayMap<String, String> fields = new ArrayMap<>();
        fields.put("phone", "13911112222");
        fields.put("smsType", "1");
        Object[] done = new Object[1];
        // The map's entries become the DTO's fields; success is judged both by the reply envelope
        // and by the server's store.
        IRequest.post(RuntimeEnvironment.getApplication(), ApiConstant.getUrl("consumer/online/sendSms"), new BaseDTO(fields))
                .execute(new AbstractResponse<RSBase<Object>>() {
                    @Override
                    public void onSuccess(RSBase<Object> result) {
                        done[0] = result;
                    }
                });
        waitFor(done);
        assertTrue(((RSBase<?>) done[0]).isSuccess());
        // The backend must have saved an smsCodes record for this phone number.
        assertNotNull(Backend.shared().store().first("smsCodes", "phone", "13911112222"));
    }

    @Test
    public void expiredLoginIsLoggedOut() throws Exception {
        // A token the backend does not accept stands in for an expired login; the request below
        // sends no DTO.
        AppContext.getInstance().getAppPref().saveUserToken("token-the-server-does-not-know");
        Object[] done = new Object[1];
        IRequest.post(RuntimeEnvironment.getApplication(), ApiConstant.getUrl("consumer/limit/isLimitUser"))
                .execute(new AbstractResponse<RSBase<Object>>() {
                    @Override
                    public void onSuccess(RSBase<Object> result) {
                        done[0] = result;
                    }
                });
        waitFor(done);
        // The reply still reaches onSuccess, carrying code 401, and the user is no longer logged
        // in afterwards.
        assertEquals(401, ((RSBase<?>) done[0]).getCode());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void unreachableServerIsReportedAsNoNetwork() throws Exception {
        Object[] done = new Object[1];
        // Port 1 on the loopback address has no server here, so the connection fails.
        IRequest.post(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/api/x").execute(new AbstractResponse<RSBase<Object>>() {
            @Override
            public void onSuccess(RSBase<Object> result) {
                done[0] = result;
            }

            @Override
            public void onFailed(Exception e) {
                // The base onFailed still runs, and the toast checked below is expected from it;
                // setting done[0] ends the wait.
                super.onFailed(e);
                done[0] = e;
            }
        });
        waitFor(done);
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
