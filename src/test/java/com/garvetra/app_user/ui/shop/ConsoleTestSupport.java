package com.garvetra.app_user.ui.shop;

import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.LoginHelper;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.user.LoginActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import backend.Store;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The console as its app type (the shop's unless given), its user logged in by SMS code on
 * LoginActivity against the backend stand-in; the store owner's phone and the store of the
 * console seed.
 */
public final class ConsoleTestSupport extends ExternalResource {
    public static final String OWNER = "13800000721";
    public static final String STORE = "71001";

    private final String phone;
    private final int consoleType;
    private int appType;
    private ActivityController<LoginActivity> login;
    /** The backend's data. */
    public Store store;

    /** A test rule: the shop's console, for the user of the phone, while the test runs. */
    public ConsoleTestSupport(String phone) {
        this(phone, BaseEnumManager.AppType.SHOP.type);
    }

    public ConsoleTestSupport(String phone, int consoleType) {
        this.phone = phone;
        this.consoleType = consoleType;
    }

    @Override
    protected void before() {
        store = AppTesting.store();
        AppTesting.startSdks();
        appType = AppManager.getInstance().getAppType();
        AppManager.getInstance().setAppType(consoleType);
        AppContext.getInstance().getAppPref().saveUserToken("");
        AppContext.getInstance().getAppPref().saveUserInfoV1(null);
        shadowOf((Application) AppTesting.context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        MineTestSupport.loginBySms(login.get(), phone);
    }

    @Override
    protected void after() {
        AppTesting.drainRequests();
        // pausing LoginActivity stops its countdown timer
        login.pause().stop().destroy();
        AppManager.getInstance().setAppType(appType);
    }

    /** The console's start after the login: the screen LoginHelper.loginShop opens. */
    public <T extends Activity> T start() {
        LoginHelper.loginShop(login.get());
        waitFor(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        return AppTesting.next(login.get());
    }

    /** Opens the console screen by its own intent. */
    public static <T extends Activity> T open(Class<T> screen) {
        return AppTesting.open(screen, new Intent(AppTesting.context(), screen));
    }

    /** Taps the console home's function tile of the name and opens the screen it starts. */
    public static <T extends Activity> T tile(Activity home, String name) {
        RecyclerView functions = home.findViewById(R.id.function_list);
        for (int i = 0; i < AppTesting.rows(functions); i++) {
            View tile = AppTesting.row(functions, i);
            if (name.equals(((TextView) tile.findViewById(R.id.txt_function_name)).getText().toString())) {
                click(tile);
                return AppTesting.next(home);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Confirms the picker (category, time or region) that shows, with what it has chosen first. */
    public static void confirmPicker() {
        waitFor(() -> BrandTests.dialogWith(R.id.txt_sure) != null);
        Dialog picker = BrandTests.dialogWith(R.id.txt_sure);
        click(picker.findViewById(R.id.txt_sure));
        waitUntil("the picker closes", () -> !picker.isShowing());
    }

    /** Taps the view that opens the image picker, picks a photo and waits until it is uploaded. */
    public static void pickPhoto(Activity screen, View tap) {
        // The picker ignores an opening within 800 ms (of the wall clock) of the one before.
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(tap);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File photo = new File(AppTesting.context().getCacheDir(), "photo.jpg");
        try {
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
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
