/*
 * Robolectric tests that drive real screens by clicking views, then check the stored rows, started
 * intents, toasts or cached drafts that result. The backend is started once for the class, the app
 * is started before each test and pending requests are drained after each. Two helpers open the
 * video pager on a given id and wait for its first page. A recursive helper clicks views by their
 * text. The like tests count "praises" rows before and after a click, so only a newly sent like
 * would change the result.
 */
package com.garvetra.app_user.ui.dynamic;

import static com.garvetra.app_user.testing.AppTesting.idle;
import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.client.home.ContentTests.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anupcowkur.reservoir.Reservoir;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.DraftBox.DraftBoxActivity;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.client.home.ContentTests;
import com.garvetra.app_user.ui.client.home.search.SearchActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.video.TCVideoRecordActivity;
import com.google.gson.JsonObject;
import com.wb.base.database.SearchHistoryManager;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the content screens rest on: the login gate, content under review, empty searches,
 * drafts kept per kind, and leaving the recorder.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    /**
     * Runs once before any test, so every test in the class works against the same backend and its
     * store.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /**
     * Runs before each test so every test begins from ContentTests.startApp; tests that need a
     * user log in after this.
     */
    @Before
    public void startApp() {
        ContentTests.startApp();
    }

    /**
     * Runs after each test so requests a test left pending are drained before the next test
     * begins.
     */
    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    /**
     * The activity is built through setup() and visible() so its views are laid out before pages
     * are looked up. The video id is passed as an extra, with an empty user id and isScrollable
     * false.
     */
    private static ShortVideoDetailsActivity pager(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoDetailsActivity.class)
                .putExtra("video_id", videoId).putExtra("user_id", "").putExtra("isScrollable", false);
        return Robolectric.buildActivity(ShortVideoDetailsActivity.class, intent).setup().visible().get();
    }

    /**
     * Pages are looked up by view id 0 inside the pager. waitUntil fails with "no page" if that
     * view never appears, and the lookup is repeated after the wait to return it.
     */
    private static View firstPage(ShortVideoDetailsActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vertical_view_pager);
        waitUntil("no page", () -> pager.findViewById(0) != null);
        return pager.findViewById(0);
    }

    /** A guest's like goes to the login gate and is not sent. */
    @Test
    public void guestsAreSentToLogInInsteadOfLiking() {
        ShortVideoDetailsActivity activity = pager("501");
        View page = firstPage(activity);
        // The like count text turning non-empty marks the page as loaded, so the click below acts
        // on a bound page.
        waitUntil("no counts", () -> !((TextView) page.findViewById(R.id.tv_prise)).getText().toString().isEmpty());
        // Counts the likes already stored for video 501 before the click, so the later check
        // compares against this baseline instead of assuming zero.
        int likes = store().where("praises", r -> "501".equals(Store.text(r, "dynamicId"))).size();
        page.findViewById(R.id.img_prise).performClick();
        // A guest's click must start the login gate activity, read here from the next started
        // intent.
        assertEquals(VideoIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets pending work finish so that a like request, had one been sent, would already show
        // in the store.
        idle();
        assertEquals(likes, store().where("praises", r -> "501".equals(Store.text(r, "dynamicId"))).size());
    }

    /** The author's own video under review cannot be liked yet. */
    @Test
    public void contentUnderReviewCannotBeLiked() {
        // The id of the user logged in here becomes the video's author, so the like below is on
        // the user's own video.
        String me = ContentTests.login("审核中");
        JsonObject video = new JsonObject();
        video.addProperty("dynamicType", "FH0018.02");
        video.addProperty("userId", me);
        video.addProperty("content", "待审核的视频");
        video.addProperty("playUrl", "https://vod.example/review.mp4");
        // This audit state, with the logged-in user as author, is the setup in which the click
        // must be refused.
        video.addProperty("auditState", "FH0019.01");
        video.addProperty("publishTime", System.currentTimeMillis());
        // The store assigns the id on insert, and that id is both opened in the pager and used to
        // look for likes.
        String id = Store.text(store().insert("dynamics", video), "id");
        View page = firstPage(pager(id));
        waitUntil("no counts", () -> !((TextView) page.findViewById(R.id.tv_prise)).getText().toString().isEmpty());
        page.findViewById(R.id.img_prise).performClick();
        // This exact toast text is what proves the click was refused instead of sent.
        assertEquals("内容正在审核中，暂不能操作", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(store().where("praises", r -> id.equals(Store.text(r, "dynamicId"))).isEmpty());
    }

    /** An empty keyword is neither kept nor searched. */
    @Test
    public void emptyKeywordIsNotSearched() {
        // Clears the stored history first, so the emptiness check at the end can only pass if this
        // search added nothing.
        SearchHistoryManager.getInstance().deleteAll();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        search.findViewById(R.id.search_search).performClick();
        // No next started activity means the click opened no result screen.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SearchHistoryManager.getInstance().getSearchHistories().isEmpty());
    }

    /** The draft box shows only the kind it was opened for; the other kind is kept on deleting. */
    @Test
    public void draftBoxKeepsEachKindApart() throws Exception {
        String me = ContentTests.login("两种草稿");
        List<ImageTextDetailBean> drafts = new ArrayList<>();
        // Builds one video draft and one image-text draft, each identified by its own content
        // text, so deleting one cannot match the other.
        for (boolean video : new boolean[]{true, false}) {
            ImageTextDetailBean draft = new ImageTextDetailBean();
            draft.isVideo = video;
            draft.content = video ? "视频草稿" : "图文草稿";
            draft.uniquelyIdentifies = draft.content;
            drafts.add(draft);
        }
        // Both drafts go under a key ending in the user id, and the same key is read back after
        // the delete.
        Reservoir.put("draft_box_cache_key_" + me, drafts);
        // Opened with isVideo true, the box must list one item out of the two cached: only the
        // video draft.
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DraftBoxActivity.class).putExtra("isVideo", true)).setup().get();
        RecyclerView list = box.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        AppTesting.row(list, 0).findViewById(R.id.img_delete).performClick();
        // The delete icon opens a confirmation dialog, whose button is found by its text in the
        // dialog's view tree and clicked.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // Reading the same key back must leave exactly the image-text draft: the video draft
        // removed, the other kept.
        List<ImageTextDetailBean> left = Reservoir.get("draft_box_cache_key_" + me,
                new com.wb.base.util.json.JsonUtil.TypeToken<List<ImageTextDetailBean>>() {
                }.getType());
        assertEquals(1, left.size());
        assertEquals("图文草稿", left.get(0).content);
    }

    /** Leaving the recorder keeps the publishing page, which then refuses to publish without a video. */
    @Test
    public void leavingTheRecorderLeavesNoVideoToPublish() {
        ContentTests.login("不拍了");
        PublishVideoActiviy publish = Robolectric.buildActivity(PublishVideoActiviy.class).setup().get();
        // Opening the publishing page starts the recorder for a result, and the captured intent is
        // reused to build the recorder activity itself.
        ShadowActivity.IntentForResult recording = shadowOf(publish).getNextStartedActivityForResult();
        TCVideoRecordActivity recorder = Robolectric.buildActivity(TCVideoRecordActivity.class, recording.intent).setup().get();
        // The back text view is found in the recorder's view tree and clicked, which must finish
        // the recorder with RESULT_CANCELED.
        clickText(recorder.getWindow().getDecorView(), "返回");
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        // The two activities are built separately, so the cancelled result is handed back to the
        // publishing page by hand; the page must stay open.
        shadowOf(publish).receiveResult(recording.intent, Activity.RESULT_CANCELED, null);
        assertTrue(!publish.isFinishing());
        ((EditText) publish.findViewById(R.id.video_title)).setText("没有视频");
        // With a title but no video, publishing must be refused with the select-video toast.
        publish.findViewById(R.id.bt_publish).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search of the view tree. A TextView whose text matches is clicked and its branch
     * stops there, but siblings are still searched, so every match is clicked. If nothing matches,
     * nothing happens.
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
}
