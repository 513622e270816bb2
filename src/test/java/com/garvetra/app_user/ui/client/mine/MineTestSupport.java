package com.garvetra.app_user.ui.client.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.user.LoginActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import model.UserInfoBean;

/**
 * The user's-own-area tests: a seed user logged in as the login screen leaves one (token and
 * user kept), screens opened and tapped, what they show read back.
 */
public final class MineTestSupport {
    /** The seed user with orders, vouchers and a wallet (seed-mine.json). */
    public static final String USER = "10001";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * A new account of its own for a test (the stand-in is shared by every test of the run), as
     * registering makes one.
     */
    public static String newUser(String nickName) {
        Store store = AppTesting.store();
        JsonObject user = new JsonObject();
        String userId = store.nextId();
        user.addProperty("userId", userId);
        user.addProperty("phone", "139" + String.format("%08d", Long.parseLong(userId) % 100000000));
        user.addProperty("nickName", nickName);
        user.addProperty("avatar", "");
        user.addProperty("sex", "0");
        user.addProperty("description", "");
        user.addProperty("userType", "1");
        user.addProperty("marketFlag", "0");
        store.insert("users", user);
        return userId;
    }

    /** Logs the user in: the token and the user kept as LoginActivity keeps them. */
    public static void login(String userId) {
        AppTesting.startSdks();
        // Screens that ask where the user is (the order and voucher details) may.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppContext.getInstance().getAppPref().saveUserToken(AppTesting.store().login(userId));
        UserInfoBean user = new UserInfoBean();
        user.userId = userId;
        AppContext.getInstance().getAppPref().saveUserInfoV1(user);
    }

    /** The code last sent to the phone for the purpose (smsType), or null. */
    public static String smsCode(String phone, String smsType) {
        return AppTesting.store().where("smsCodes", row -> phone.equals(Store.text(row, "phone"))
                && smsType.equals(Store.text(row, "smsType"))).stream().map(row -> Store.text(row, "code")).findFirst().orElse(null);
    }

    /** The main screen on its Mine tab, as the app starts after consent, nobody logged in. */
    public UserMainActivity mineTab() {
        AppTesting.startSdks();
        AppContext.getInstance().getAppPref().saveUserToken("");
        UserMainActivity main = open(UserMainActivity.class);
        main.selectTab(3);
        AppTesting.settle();
        return main;
    }

    /**
     * The SMS login screen as a logged-out tap on a Mine tab entry reaches it: the login gate,
     * then "change login way".
     */
    public LoginActivity loginScreen(UserMainActivity main, int entry) {
        tap(main, entry);
        VideoIntroActivity gate = next(main, VideoIntroActivity.class);
        tap(gate, R.id.tv_change_login_way);
        return next(gate, LoginActivity.class);
    }

    /** Logs the user in from there with the code sent to the user's phone. */
    public void loginBySms(UserMainActivity main, int entry, String userId) {
        loginBySms(loginScreen(main, entry), Store.text(AppTesting.store().first("users", "userId", userId), "phone"));
        back(main);
    }

    /** On the login screen: asks for a code for the phone, types it, ticks the agreement and logs in. */
    public static void loginBySms(LoginActivity login, String phone) {
        type(login, R.id.edt_phone, phone);
        tap(login, R.id.tv_code);
        AppTesting.waitFor(() -> smsCode(phone, "1") != null);
        type(login, R.id.edt_password, smsCode(phone, "1"));
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tap(login, R.id.btn_login);
        AppTesting.waitFor(login::isFinishing);
    }

    /** Comes back to the screen (opened here) as when the screens above it close: it resumes. */
    public void back(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
        AppTesting.settle();
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        AppTesting.settle();
        return controller.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(AppTesting.context(), type));
    }

    /** Opens the screen the activity started last, checking it is the expected one. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = AppTesting.started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Pauses and closes the screens opened, newest first. */
    public void closeAll() {
        AppTesting.drainRequests();
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // A screen that finished itself is already gone.
            }
        }
        opened.clear();
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        AppTesting.settle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static List<String> shown(Activity screen) {
        return AppTesting.texts(screen.getWindow().getDecorView());
    }

    public static List<String> shown(Fragment fragment) {
        return AppTesting.texts(fragment.getView());
    }

    /** The text of the toast shown last, also of one drawn in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            List<String> texts = AppTesting.texts(toast.getView());
            if (!texts.isEmpty()) {
                return texts.get(0);
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Hands the screen what the picture selector gives back for the chosen pictures (small PNG
     * files written for the test).
     */
    public static void pickPictures(Activity screen, int requestCode, int count) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                File file = File.createTempFile("picked", ".png");
                Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                media.setCompressPath(file.getAbsolutePath());
                picked.add(media);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        try {
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(screen, requestCode, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppTesting.settle();
    }

    /** Taps the view showing the text (or the row holding it) in the dialog shown last. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppTesting.texts(dialog.getWindow().getDecorView()));
        }
        // A list row takes the tap on the row, not on its text.
        while (!button.hasOnClickListeners() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
        AppTesting.settle();
    }

    /** The shown view whose text is the text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
