package com.garvetra.app_user.ui.life;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.testing.AppTesting;
import com.google.gson.JsonObject;

import java.util.Locale;

import function.utils.MapLocationUtil;
import model.UserInfoBean;

import org.robolectric.RuntimeEnvironment;

/**
 * What the local-life tests share: the SDK start-up after consent, a located device, login and a
 * paid order.
 */
final class LifeTests {
    private LifeTests() {
    }

    /**
     * What SplashActivity does after consent, location granted, no one logged in, and a fresh
     * location client (the shared one of an earlier test points at an earlier application).
     */
    static void startApp() {
        AppContext app = AppContext.getInstance();
        app.initAppSdkInfo();
        app.getAppPref().saveUserToken("");
        app.getAppPref().saveUserInfoV1(null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MapLocationUtil.getInstance(app).destroyLocation();
        LifeGeocoder.ADDRESSES.clear();
    }

    /**
     * The device knows where it is, and the geocoder names the district (its AMap ad code); the
     * test class runs with the LifeGeocoder shadow.
     */
    static void locateAt(double latitude, double longitude, String adCode) {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        Bundle extras = new Bundle();
        extras.putString("adCode", adCode);
        address.setExtras(extras);
        LifeGeocoder.ADDRESSES.clear();
        LifeGeocoder.ADDRESSES.add(address);
    }

    /** Logs the seed user in, as LoginActivity stores a login. */
    static void login(String userId) {
        AppContext app = AppContext.getInstance();
        app.getAppPref().saveUserToken(AppTesting.store().login(userId));
        UserInfoBean user = new UserInfoBean();
        user.userId = userId;
        app.getAppPref().saveUserInfoV1(user);
    }

    /**
     * A paid order of the user for two hot-pot tickets usable at one store, with its vouchers, as
     * a payment leaves it (no payment channel can be reached here): the seed order of seed-mine.json
     * copied for the user.
     */
    static void paidOrder(String userId) {
        JsonObject order = AppTesting.store().first("virtualOrders", "orderSn", "LO2026010800601").deepCopy();
        order.addProperty("orderSn", "LO" + AppTesting.store().nextId());
        order.addProperty("userId", userId);
        AppTesting.store().insert("virtualOrders", order);
    }
}
