/*
 * Drives the publishing flows under Robolectric against a local backend. Each test logs a user in
 * through ContentTests, opens a screen and clicks its views, hands activity results back with
 * receiveResult, and then polls the backend store with waitUntil until the expected row appears.
 * The backend is started once for the class, the app is restarted before each test, and pending
 * requests are drained after each one, so tests share store rows but not app state. Helpers such
 * as publishMenu, clickText, pickGoods, photo and pickPhotos stand in for taps and for the picker
 * activities the flows pass through; pickGoods and photo are public.
 */
package com.garvetra.app_user.ui.dynamic;

import static com.garvetra.app_user.testing.AppTesting.idle;
import static com.garvetra.app_user.testing.AppTesting.row;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.client.home.ContentTests.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.DraftBox.DraftBoxActivity;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.brand.activity.SelectCoverActivity;
import com.garvetra.app_user.ui.brand.goods.fragment.SelectGoodsFragment;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.home.ContentTests;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_user.ui.video.TCVideoEditerActivity;
import com.garvetra.app_user.ui.video.TCVideoRecordActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.wb.base.constant.SystemApi;
import com.wb.base.manager.BaseEnumManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing from the home tab: the publish menu, a short video (recorder, editor, upload, cover,
 * goods, publish), an image-text post, drafts, and applying to go live.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    /**
     * Runs once for the whole class, so every test writes into the same store; that is why later
     * lookups filter by the logged-in user's id.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void startApp() {
        // Runs before each test, so every test starts from a freshly started app.
        ContentTests.startApp();
    }

    @After
    public void drainRequests() {
        // Lets requests still in flight finish here, so a late reply from one test cannot land in
        // the next.
        AppTesting.drainRequests();
    }

    /** Opens the publish menu from the home tab. */
    private static Dialog publishMenu(UserMainActivity main) {
        main.findViewById(R.id.iv_publish).performClick();
        // The click only schedules the dialog, and idle() runs the main looper; without it,
        // getLatestDialog could return an older dialog or null.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the string
     * exactly. The return only stops descent below a match, so siblings with the same text are
     * clicked too. When nothing matches, nothing happens, and the failure shows up only at a later
     * assertion.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** Guests are sent to log in; a limited account is refused with the server's reason. */
    @Test
    public void publishMenuNeedsALoginAndRefusesLimitedUsers() {
        // Built before any login, so the tap on the publish button comes from a guest and must
        // start the intro screen instead of opening the menu.
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.iv_publish).performClick();
        assertEquals(VideoIntroActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();

        // The limits row ties this user to a refusal message, and the assertion below expects
        // exactly that msg text in a toast.
        String me = ContentTests.login("受限用户");
        JsonObject limit = new JsonObject();
        limit.addProperty("userId", me);
        limit.addProperty("msg", "账号受限，暂不能发布");
        store().insert("limits", limit);
        Dialog menu = publishMenu(main);
        long opened = System.currentTimeMillis();
        // The condition depends only on the clock, so this is a plain 1.5 second wait after
        // opening the menu before the tap.
        waitUntil("menu not settled", () -> System.currentTimeMillis() - opened > 1500);
        menu.findViewById(R.id.tv_tw).performClick();
        idle();
        assertTrue(ShadowToast.getLatestToast() != null
                && AppTesting.shows(ShadowToast.getLatestToast().getView(), "账号受限，暂不能发布"));
        // No activity may start, which shows the refusal stopped the flow rather than only
        // warning.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Record, edit, upload and publish a short video with goods attached. */
    @Test
    public void publishShortVideo() throws Exception {
        String me = ContentTests.login("拍视频");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        publishMenu(main).findViewById(R.id.tv_sp).performClick();
        PublishVideoActiviy publish = follow(main, PublishVideoActiviy.class);

        // On open, the publish screen starts the recorder for a result. The test plays the
        // recorder and editor itself and routes the editor's result back by hand.
        ShadowActivity.IntentForResult recording = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(TCVideoRecordActivity.class.getName(), recording.intent.getComponent().getClassName());
        TCVideoRecordActivity recorder = Robolectric.buildActivity(TCVideoRecordActivity.class, recording.intent).setup().get();
        clickText(recorder.getWindow().getDecorView(), "拍摄");
        clickText(recorder.getWindow().getDecorView(), "完成");
        TCVideoEditerActivity editor = follow(recorder, TCVideoEditerActivity.class);
        clickText(editor.getWindow().getDecorView(), "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not pass results between activities, so the editor's result intent is
        // delivered to publish together with the intent of the original request.
        shadowOf(publish).receiveResult(recording.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The play icon turning visible is taken as the sign that the video upload has finished.
        waitUntil("video not uploaded", () -> publish.findViewById(R.id.iv_paly).getVisibility() == View.VISIBLE);

        publish.findViewById(R.id.tv_select_cover).performClick();
        ShadowActivity.IntentForResult covering = shadowOf(publish).getNextStartedActivityForResult();
        SelectCoverActivity cover = AppTesting.open(SelectCoverActivity.class, covering.intent);
        RecyclerView frames = cover.findViewById(R.id.recyclerview);
        // Waits for exactly seven frames, then asks for position 6, the last of them, before
        // tapping next.
        waitUntil("no frames", () -> frames.getAdapter().getItemCount() == 7);
        row(frames, 6);
        // A tap before the screen's upload token has come back uploads nothing; the user taps again.
        for (long end = System.currentTimeMillis() + 30000; !cover.isFinishing() && System.currentTimeMillis() < end; ) {
            // Each pass taps next and waits up to 2 seconds for the screen to finish, and the
            // outer loop gives up after 30 seconds. For example, with a token arriving at 5 s,
            // taps at about 0, 2 and 4 s do nothing and the tap at 6 s uploads.
            cover.findViewById(R.id.tv_next_step).performClick();
            long next = System.currentTimeMillis() + 2000;
            waitUntil("cover not uploaded", () -> cover.isFinishing() || System.currentTimeMillis() > next);
        }
        // Catches the 30 second timeout, which the loop itself ends silently.
        assertTrue("cover not uploaded", cover.isFinishing());
        // Kept so it can be compared later with the cover stored for the published video.
        String coverUrl = shadowOf(cover).getResultIntent().getStringExtra("cover_img_url");
        assertNotNull(coverUrl);
        shadowOf(publish).receiveResult(covering.intent, Activity.RESULT_OK, shadowOf(cover).getResultIntent());

        pickGoods(publish);
        assertEquals("川味火锅底料 500g", ((TextView) publish.findViewById(R.id.txt_goods_name)).getText().toString());
        idle();

        ((EditText) publish.findViewById(R.id.video_title)).setText("我的第一条视频");
        publish.findViewById(R.id.bt_publish).performClick();
        // Polls until a row exists for this user; its content, the single goods id, the cover and
        // the play URL are then checked field by field.
        waitUntil("video not published", () -> video(me) != null);
        JsonObject posted = video(me);
        assertEquals("我的第一条视频", Store.text(posted, "content"));
        assertEquals("[\"91001\"]", posted.get("goods").toString());
        assertEquals(coverUrl, Store.text(posted, "cover"));
        assertTrue(Store.text(posted, "playUrl").startsWith(SystemApi.getBaseUrl().replace("api/", "files/")));
        // The test also requires the publish screen to close itself after a successful publish.
        waitUntil("page not closed", publish::isFinishing);
    }

    /** From the publish screen's goods row, picks the first goods (91001) of the promotion hall. */
    public static void pickGoods(Activity publish) {
        // Tapping the goods row starts the picker for a result. Any Activity with these view ids
        // can be passed, which is why the older screen reuses this helper.
        publish.findViewById(R.id.layout_select_goods).performClick();
        ShadowActivity.IntentForResult choosing = shadowOf(publish).getNextStartedActivityForResult();
        // Taking it here keeps a later getNextStartedActivity in the caller from finding this
        // picker start.
        shadowOf(publish).getNextStartedActivity(); // the same start, as the plain list holds it
        SelectGoodsActivity picker = AppTesting.open(SelectGoodsActivity.class, choosing.intent);
        ((ViewPager) picker.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idle();
        // The fragment is chosen by its goodsListType argument, not by its page index, and get()
        // throws if no page carries 推广大厅.
        SelectGoodsFragment hall = (SelectGoodsFragment) picker.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getArguments().get("goodsListType") == BaseEnumManager.GoodsListType.推广大厅).findFirst().get();
        waitUntil("no goods", () -> hall.mRecyclerView.getAdapter().getItemCount() > 0);
        assertTrue(shows(row(hall.mRecyclerView, 0), "川味火锅底料 500g"));
        // Checks the first row, confirms with the add button, and requires RESULT_OK before the
        // result intent is routed back to the publish screen.
        row(hall.mRecyclerView, 0).findViewById(R.id.check_view).performClick();
        hall.getView().findViewById(R.id.btn_add).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(publish).receiveResult(choosing.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** A connection that breaks off while the upload's reply is read closes the progress and says so. */
    @Test
    public void anUploadWhoseReplyBreaksOffIsShownAsFailed() throws Exception {
        ContentTests.login("断线上传");
        // Built directly, without the menu; it still starts the recorder for a result on open, and
        // that start supplies the request intent to answer.
        PublishVideoActiviy publish = Robolectric.buildActivity(PublishVideoActiviy.class).setup().get();
        ShadowActivity.IntentForResult recording = shadowOf(publish).getNextStartedActivityForResult();
        UGCKitResult clip = new UGCKitResult();
        // A tiny file with a unique nanoTime name in the app cache; it is only sent by the upload
        // and never played.
        clip.outputPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip" + System.nanoTime() + ".mp4").getPath();
        Files.write(new File(clip.outputPath).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Drains earlier requests first, so none of them reaches the fake server below, which
        // accepts a single connection.
        AppTesting.drainRequests();
        String api = System.getProperty("api.base.url");
        // Port 0 lets the system choose a free port, and the server is bound to loopback only.
        try (ServerSocket vod = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                // Reads the whole upload, then sends the headers and part of the body and hangs up.
                try (Socket client = vod.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    int length = 0;
                    // Reads header lines up to the blank line and keeps Content-Length in any
                    // letter case; substring(15) skips the 15 characters of the content-length:
                    // prefix.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    // Reads the whole body before replying, so the client is done sending. Because
                    // ISO-8859-1 maps each byte to one char, reading length chars consumes exactly
                    // Content-Length bytes.
                    for (int i = 0; i < length; i++) {
                        in.read();
                    }
                    // Announces 100 body bytes but sends only the 11 of {"code":200. Leaving the
                    // try then closes the socket, so the client reaches end of stream partway
                    // through the body.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"code\":200".getBytes(StandardCharsets.UTF_8));
                    client.getOutputStream().flush();
                } catch (IOException ignored) {
                }
            }).start();
            // The property points at the fake server only while receiveResult runs, and finally
            // puts back the old value even if that call throws, so later code reaches the real
            // backend.
            System.setProperty("api.base.url", "http://127.0.0.1:" + vod.getLocalPort() + "/");
            try {
                shadowOf(publish).receiveResult(recording.intent, Activity.RESULT_OK, new Intent().putExtra(TCVideoEditerActivity.RESULT_VIDEO, clip));
            } finally {
                System.setProperty("api.base.url", api);
            }
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // String.valueOf turns a missing toast into the text null, so the poll keeps waiting
            // instead of throwing. The progress dialog must be shown before the failure and hidden
            // after it.
            waitUntil("failure not shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
            assertTrue(!progress.isShowing());
        }
    }

    /**
     * Returns the first dynamics row of this user whose dynamicType is FH0018.02, or null when
     * there is none; callers poll until it is non-null.
     */
    private static JsonObject video(String userId) {
        return store().where("dynamics", r -> userId.equals(Store.text(r, "userId"))
                && "FH0018.02".equals(Store.text(r, "dynamicType"))).stream().findFirst().orElse(null);
    }

    /** A small photo file, as the picture selector hands it back. */
    public static LocalMedia photo() throws IOException {
        // Each call writes a new five-byte file whose name carries nanoTime, so repeated calls get
        // separate files. Both the path and the compress path point at that file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        return media;
    }

    /** Picks photos in the picture selector (from the add cell) and lets them upload. */
    private static void pickPhotos(PublishImgTextActivity publish, int count) throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            picked.add(photo());
        }
        RecyclerView images = publish.findViewById(R.id.image_list);
        // With an empty grid, row 0 is the add cell. Its tap shows the choose-picture dialog
        // fragment, which is looked up by its TAG once idle() has run.
        row(images, 0).findViewById(R.id.iv_add_image).performClick();
        idle();
        androidx.fragment.app.DialogFragment chooser = (androidx.fragment.app.DialogFragment)
                publish.getSupportFragmentManager().findFragmentByTag(com.wb.base.dialog.ChoosePicOrCameraDialog.TAG);
        chooser.getDialog().findViewById(R.id.tv_choose_pic).performClick();
        idle();
        ShadowActivity.IntentForResult gallery = shadowOf(publish).getNextStartedActivityForResult();
        // The gallery must be started with PictureConfig.CHOOSE_REQUEST. The picked list is then
        // packed with PictureSelector.putIntentResult, as the selector would return it.
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
        shadowOf(publish).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Expects the photos plus one add cell, at most 9 items: one photo gives 2 items, and nine
        // photos give min(10, 9) = 9.
        waitUntil("photo not uploaded", () -> images.getAdapter().getItemCount() == Math.min(count + 1, 9));
    }

    /** An image-text post with a photo uploaded to the image store. */
    @Test
    public void publishImageTextPost() throws Exception {
        String me = ContentTests.login("发图文");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        publishMenu(main).findViewById(R.id.tv_tw).performClick();
        PublishImgTextActivity publish = follow(main, PublishImgTextActivity.class);
        // Waits until an ossTokens row exists for this user before picking photos, so the uploads
        // have a token to use.
        waitUntil("no upload token", () -> !store().where("ossTokens", r -> me.equals(Store.text(r, "userId"))).isEmpty());
        pickPhotos(publish, 1);
        ((EditText) publish.findViewById(R.id.edt_content)).setText("周末探店记录");
        idle();
        publish.findViewById(R.id.bt_publish).performClick();
        waitUntil("post not published", () -> !store().where("dynamics", r -> me.equals(Store.text(r, "userId"))
                && "周末探店记录".equals(Store.text(r, "content"))).isEmpty());
        // Takes the first of this user's rows and requires its first image to be served from the
        // backend's /files/ path.
        JsonObject posted = store().where("dynamics", r -> me.equals(Store.text(r, "userId"))).get(0);
        assertTrue(posted.getAsJsonArray("images").get(0).getAsString().contains("/files/"));
        waitUntil("page not closed", publish::isFinishing);
    }

    /** A text post from the older image-text screen carries the goods chosen for it. */
    @Test
    public void olderImageTextPostCarriesTheChosenGoods() {
        String me = ContentTests.login("带商品发图文");
        // The older screen is built directly, and pickGoods works on it unchanged.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        pickGoods(publish);
        ((EditText) publish.findViewById(R.id.edt_content)).setText("好物推荐");
        publish.findViewById(R.id.bt_publish).performClick();
        waitUntil("post not published", () -> !store().where("dynamics", r -> me.equals(Store.text(r, "userId"))).isEmpty());
        // goods must serialize as a JSON array holding the string 91001.
        assertEquals("[\"91001\"]", store().where("dynamics", r -> me.equals(Store.text(r, "userId"))).get(0).get("goods").toString());
    }

    /** Deleting a picture from a full grid of nine reports one cell gone and the add cell back. */
    @Test
    public void deletingFromAFullGridBringsBackTheAddCell() throws Exception {
        String me = ContentTests.login("删图片");
        PublishImgTextActivity publish = Robolectric.buildActivity(PublishImgTextActivity.class).setup().get();
        waitUntil("no upload token", () -> !store().where("ossTokens", r -> me.equals(Store.text(r, "userId"))).isEmpty());
        pickPhotos(publish, 9);
        RecyclerView images = publish.findViewById(R.id.image_list);
        // told starts at the current count and then follows only insert and remove notifications.
        // If the adapter reports the deletion any other way, told no longer equals getItemCount
        // and the assertion fails.
        int[] told = {images.getAdapter().getItemCount()};
        images.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        row(images, 0).findViewById(R.id.iv_del).performClick();
        idle();
        assertEquals(images.getAdapter().getItemCount(), told[0]);
        // After one of nine pictures is deleted, the add cell must be visible again at row 8, the
        // last position.
        assertEquals(View.VISIBLE, row(images, 8).findViewById(R.id.iv_add_image).getVisibility());
    }

    /** A post kept as a draft shows in the draft box, reopens, and can be deleted. */
    @Test
    public void draftsAreKeptReopenedAndDeleted() throws Exception {
        ContentTests.login("存草稿");
        PublishImgTextActivity publish = Robolectric.buildActivity(PublishImgTextActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.edt_content)).setText("还没写完的草稿");
        // Saving asks for confirmation in a dialog; tapping 保存 must keep the draft and close the
        // screen at once.
        publish.findViewById(R.id.tv_save_draft_box).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        assertTrue(publish.isFinishing());

        // Opened with isVideo false, and this list must then hold exactly the one draft saved
        // above.
        DraftBoxActivity drafts = Robolectric.buildActivity(DraftBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DraftBoxActivity.class).putExtra("isVideo", false))
                .setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View draft = row(list, 0);
        assertTrue(shows(draft, "还没写完的草稿"));
        draft.performClick();
        PublishImgTextActivity reopened = follow(drafts, PublishImgTextActivity.class);
        assertEquals("还没写完的草稿", ((EditText) reopened.findViewById(R.id.edt_content)).getText().toString());

        // Deletes through the list of the draft box, which stays open after the draft was
        // reopened; the count must drop to zero without any idle or wait.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Going live without an approved application opens the application form. */
    @Test
    public void liveEntryOpensTheApplicationForm() {
        ContentTests.login("想直播");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        Dialog menu = publishMenu(main);
        // Runs pending main-thread work from opening the menu before the live entry is tapped.
        idle();
        menu.findViewById(R.id.tv_zb).performClick();
        // peekNextStartedActivity leaves the intent in place while polling, and
        // getNextStartedActivity then takes it for the checks on its url extra.
        waitUntil("form not opened", () -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && WebViewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent form = shadowOf(main).getNextStartedActivity();
        assertNotNull(form.getStringExtra("url"));
        assertTrue(form.getStringExtra("url").startsWith(SystemApi.getStarRequestUrl()));
    }
}
