/*
 * Covers the Mine tab's header and the screens reached from it: the gift bag page, settings with
 * log out and account deletion, about with the hotline and the update flow, and feedback. Most
 * tests log in by writing the token and user straight into preferences. The update test instead
 * logs in through the real SMS screens. In the update flow the test stands in for the system at
 * each step: it grants the install permission, returns the settings result, and runs the download
 * service that Robolectric would not start on its own. The store and the toasts are then read back
 * to confirm each outcome.
 */
package com.garvetra.app_user.ui.client.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.home.fragment.HomeFragmentV1;
import com.garvetra.app_user.ui.set.AboutActivity;
import com.garvetra.app_user.ui.set.feedback.FeedBackActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.wb.base.manager.download.StorageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import backend.Store;

/**
 * The Mine tab and what it opens: the gift bag page and the settings with log out,
 * "delete account", about with the update check, the package's download and install
 * and feedback. The message centre's tests are in ui.user.MessageJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobTest {
    /**
     * Records every activity opened here, newest first, so close() can destroy all of them after
     * each test.
     */
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void backend() {
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private UserMainActivity mineTab() {
        UserMainActivity main = screens.open(UserMainActivity.class);
        // Tab index 3 is the Mine tab. Settling lets its fragment load the profile before any view
        // is read.
        main.selectTab(3);
        AppTesting.settle();
        return main;
    }

    @Test
    public void mineTabShowsTheProfileCountsAndTheUnreadDot() {
        String me = MineTestSupport.newUser("小满");
        String fan = MineTestSupport.newUser("阿青");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", fan);
        follow.addProperty("toUserId", me);
        // The follow makes the fan follow this user, which is why the header should show one fan
        // and zero follows.
        follow.addProperty("time", System.currentTimeMillis());
        AppTesting.store().insert("follows", follow);
        MineTestSupport.login(me);

        UserMainActivity main = mineTab();
        assertEquals("小满", MineTestSupport.text(main, R.id.tv_user_name));
        assertEquals("粉丝 1", MineTestSupport.text(main, R.id.tv_fans));
        assertEquals("关注 0", MineTestSupport.text(main, R.id.tv_attention));
        assertEquals("申请星推官", MineTestSupport.text(main, R.id.tv_star));
        // The dot is expected to be visible for a freshly created user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_tip).getVisibility());
    }

    @Test
    public void limitedUserGetsTheLimitMessageInsteadOfTheStarApplication() {
        // Logs in the fixed id 10002, which this test expects the backend to treat as a restricted
        // account.
        MineTestSupport.login("10002");
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.tv_star);
        assertEquals("您的账号因违规已被限制发布内容", MineTestSupport.toast());
    }

    @Test
    public void giftBagOpensTheUsersBagPage() {
        MineTestSupport.login(MineTestSupport.USER);
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.layout_gift);
        WebViewActivity page = screens.next(main, WebViewActivity.class);
        assertTrue(page.getIntent().getExtras().toString().contains("mybag?userId=" + MineTestSupport.USER));
    }

    @Test
    public void loggedOutTapsOpenTheLoginGate() {
        // An empty token means nobody is logged in, so any entry that needs a login should open
        // the gate instead.
        AppContext.getInstance().getAppPref().saveUserToken("");
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.img_setting);
        // Reads the started intent without opening it, since only the target class is checked.
        Intent gate = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.garvetra.app_user.ui.launch.VideoIntroActivity", gate.getComponent().getClassName());
    }

    @Test
    public void logOutForgetsTheLoginAndGoesHome() {
        MineTestSupport.login(MineTestSupport.newUser("要退出"));
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.img_setting);
        SettingActivity settings = screens.next(main, SettingActivity.class);
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.bt_exit)).getText().toString());
        MineTestSupport.tap(settings, R.id.bt_exit);
        // Log out only takes effect after the confirm button in the dialog is tapped.
        MineTestSupport.tapInDialog("确认");
        assertFalse(AppContext.getInstance().isLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logging out should also switch the main screen back to the home fragment.
        assertTrue(main.getCurrentFragment() instanceof HomeFragmentV1);
    }

    @Test
    public void deleteAccountLogsOutLocallyAndCancelKeepsTheLogin() {
        MineTestSupport.login(MineTestSupport.newUser("要注销"));
        SettingActivity settings = screens.open(SettingActivity.class);
        MineTestSupport.tap(settings, R.id.tv_delete_account);
        // Cancelling first shows that the dialog alone does not log the user out. Only the second
        // attempt confirms.
        MineTestSupport.tapInDialog("取消");
        assertTrue(AppContext.getInstance().isLogin());
        MineTestSupport.tap(settings, R.id.tv_delete_account);
        MineTestSupport.tapInDialog("确定");
        assertFalse(AppContext.getInstance().isLogin());
        assertEquals(settings.getString(R.string.delete_account_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndTheHotlineAndInstallsTheNewestVersion() throws IOException {
        UserMainActivity main = screens.mineTab();
        // Logs in through the real SMS screens from the settings entry. back(main) then resumes
        // the main screen so it picks up the login.
        screens.loginBySms(main, R.id.img_setting, MineTestSupport.newUser("查更新"));
        MineTestSupport.tap(main, R.id.img_setting);
        SettingActivity settings = screens.next(main, SettingActivity.class);
        MineTestSupport.tap(settings, R.id.txt_about);
        AboutActivity about = screens.next(settings, AboutActivity.class);
        assertEquals("V1.0.0", MineTestSupport.text(about, R.id.txt_version));
        MineTestSupport.tap(about, R.id.txt_phone);
        assertEquals("tel:400-000-0000", AppTesting.started(about).getDataString());

        assertTrue(MineTestSupport.shown(about).contains("检查更新"));
        // A height above zero shows the check-update row was actually laid out, not just added to
        // the layout.
        assertTrue(about.findViewById(R.id.layout_check_version).getHeight() > 0);
        MineTestSupport.tap(about, R.id.layout_check_version);
        DialogFragment update = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("CheckUpdateDialog");
        assertEquals("v1.2.0", ((TextView) update.getDialog().findViewById(R.id.mTvVersionName)).getText().toString());
        // "Update now": the system page lets the app install packages; the system starts the
        // download service the app declares, and the package comes down.
        update.getDialog().findViewById(R.id.mTvRight).performClick();
        Intent allow = AppTesting.started(about);
        // Install permission is not granted yet, so "update now" first sends the user to the
        // system page that allows installing unknown apps.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // Grants the permission and then hands the settings result back to the about screen. This
        // is the point where the download is expected to begin.
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(about).receiveResult(allow, Activity.RESULT_OK, null);
        AppTesting.waitFor(() -> shadowOf(about.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(about.getApplication()).getNextStartedService();
        // A service that resolves proves the manifest declares the service the downloader started.
        assertNotNull(about.getPackageManager().resolveService(service, 0));
        // Robolectric does not run started services by itself, so the test builds the download
        // service and delivers the start command to run the download.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        AppTesting.waitUntil("no install started", () -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = AppTesting.started(about);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent must point at the fileprovider URI for the downloaded file and grant
        // read access to it, or the installer could not open the package.
        assertEquals("content://com.garvetra.app_user.fileprovider/cache/cache/app_update_cache/download/1.2.0.apk",
                install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(StorageUtil.INSTANCE.getAppUpdateCacheDirectory(about), "download/1.2.0.apk");
        // The file opening as a zip whose first entry is version.txt shows the served package was
        // written out whole.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
        }
    }

    /** The update dialog is closed while the package is still coming down. */
    @Test
    public void updateDialogClosedDuringTheDownload() {
        MineTestSupport.login(MineTestSupport.newUser("关更新"));
        AboutActivity about = screens.open(AboutActivity.class);
        MineTestSupport.tap(about, R.id.layout_check_version);
        DialogFragment update = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("CheckUpdateDialog");
        update.getDialog().findViewById(R.id.mTvRight).performClick();
        Intent allow = AppTesting.started(about);
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(about).receiveResult(allow, Activity.RESULT_OK, null);
        AppTesting.waitFor(() -> shadowOf(about.getApplication()).peekNextStartedService() != null);
        // The dialog is dismissed after the download service is started but before it runs, so the
        // download finishes with no dialog left.
        update.dismiss();
        Intent service = shadowOf(about.getApplication()).getNextStartedService();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        AppTesting.settle(100);
        assertTrue(about.getSupportFragmentManager().findFragmentByTag("CheckUpdateDialog") == null);
        // Resets the install permission and clears the downloader's task data and service binding,
        // so later tests do not start with this download in progress.
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(false);
        FileDownloader.getImpl().clearAllTaskData();
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() {
        String me = MineTestSupport.newUser("提意见");
        MineTestSupport.login(me);
        SettingActivity settings = screens.open(SettingActivity.class);
        MineTestSupport.tap(settings, R.id.txt_feed_back);
        FeedBackActivity feedback = screens.next(settings, FeedBackActivity.class);
        // Submitting with an empty box should only show a toast and leave the screen open.
        MineTestSupport.tap(feedback, R.id.bt_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        MineTestSupport.type(feedback, R.id.edt_content, "希望增加夜间模式");
        MineTestSupport.tap(feedback, R.id.bt_submit);
        // A successful submit closes the screen and stores the text under this user in the
        // feedbacks table.
        assertTrue(feedback.isFinishing());
        assertEquals("希望增加夜间模式", Store.text(AppTesting.store().first("feedbacks", "userId", me), "content"));
    }
}
