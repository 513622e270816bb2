package com.garvetra.app_user.ui.brand;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.testing.AppTesting;
import com.google.gson.JsonObject;

import backend.Store;
import model.UserInfoBean;

/**
 * What the brand and mall tests share: the start-up after consent, login, new users, letting time
 * pass, and finding a dialog.
 */
public final class BrandTests {
    private BrandTests() {
    }

    /** What SplashActivity does after consent, with no one logged in. */
    public static void startApp() {
        AppContext app = AppContext.getInstance();
        app.initAppSdkInfo();
        app.getAppPref().saveUserToken("");
        app.getAppPref().saveUserInfoV1(null);
    }

    /** Logs the user in, as LoginActivity stores a login. */
    public static void login(String userId) {
        AppContext app = AppContext.getInstance();
        app.getAppPref().saveUserToken(AppTesting.store().login(userId));
        UserInfoBean user = new UserInfoBean();
        user.userId = userId;
        app.getAppPref().saveUserInfoV1(user);
    }

    /** A new user row, as signing up with a phone number makes one. */
    public static String newUser() {
        Store store = AppTesting.store();
        JsonObject user = new JsonObject();
        String userId = store.nextId();
        user.addProperty("userId", userId);
        user.addProperty("nickName", "用户" + userId);
        store.insert("users", user);
        return userId;
    }

    /** Lets the given time pass, on the clock and on the main looper. */
    public static void pause(long millis) {
        AppTesting.idleFor(millis);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown dialog (the latest first) that holds a view of the id, or null. */
    public static android.app.Dialog dialogWith(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }
}
