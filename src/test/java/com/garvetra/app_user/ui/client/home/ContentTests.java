package com.garvetra.app_user.ui.client.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.testing.AppTesting;
import com.google.gson.JsonObject;

import backend.Store;
import function.utils.MapLocationUtil;
import model.UserInfoBean;

/**
 * What the content tests share: the SDK start-up after consent, a logged-in user, a located
 * device, and opening what a screen started.
 */
public final class ContentTests {
    private ContentTests() {
    }

    /** What SplashActivity does after consent; nobody logged in, location granted. */
    public static void startApp() {
        AppContext app = AppContext.getInstance();
        app.initAppSdkInfo();
        app.getAppPref().saveUserToken("");
        app.getAppPref().saveUserInfoV1(null);
        // A fresh location client: the shared one of an earlier test points at an earlier application.
        MapLocationUtil.getInstance(app).destroyLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A new user in the stand-in, logged in on the device the way LoginActivity stores a login. */
    public static String login(String nickName) {
        Store store = AppTesting.store();
        String userId = store.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", nickName);
        user.addProperty("avatar", "");
        user.addProperty("userType", "1");
        store.insert("users", user);
        AppContext app = AppContext.getInstance();
        app.getAppPref().saveUserToken(store.login(userId));
        UserInfoBean info = new UserInfoBean();
        info.userId = userId;
        info.nickName = nickName;
        app.getAppPref().saveUserInfoV1(info);
        return userId;
    }

    /** The device's last fix, which the location client hands to the next screen that asks. */
    public static void locateAt(Activity activity, double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        boolean[] located = {false};
        MapLocationUtil.getInstance(context).startLocation((androidx.fragment.app.FragmentActivity) activity,
                new MapLocationUtil.LocationCallBack() {
                    @Override
                    public void onSuccess(com.amap.api.location.AMapLocation aMapLocation) {
                        located[0] = true;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                });
        AppTesting.waitUntil("no location fix", () -> located[0]);
    }

    /** The screen the activity started last, opened the way the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = AppTesting.started(from);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(screen.getName()));
        return AppTesting.open(screen, intent);
    }
}
