package com.garvetra.app_user.ui.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.testing.AppTesting;
import com.google.gson.JsonObject;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import backend.Store;

import org.junit.rules.ExternalResource;

/**
 * The console as the merchant app type, logged in against the backend stand-in; the store owner
 * and store of the console seed.
 */
public final class ConsoleTestSupport extends ExternalResource {
    public static final String OWNER = "72001";
    public static final String STORE = "71001";

    private final String userId;
    private int appType;
    /** The backend's data. */
    public Store store;

    /** A test rule: the app type is the shop's while the test runs and is put back after it. */
    public ConsoleTestSupport(String userId) {
        this.userId = userId;
    }

    @Override
    protected void before() {
        store = AppTesting.store();
        AppTesting.startSdks();
        appType = AppManager.getInstance().getAppType();
        AppManager.getInstance().setAppType(BaseEnumManager.AppType.SHOP.type);
        AppContext.getInstance().getAppPref().saveUserToken(store.login(userId));
        shadowOf((Application) AppTesting.context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void after() {
        AppManager.getInstance().setAppType(appType);
    }

    /** A row for the store's tables, from "field", value pairs. */
    public static JsonObject row(Object... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                row.addProperty((String) pairs[i], (Number) value);
            } else {
                row.addProperty((String) pairs[i], (String) value);
            }
        }
        return row;
    }
}
