/*
 * Robolectric tests that open screens straight from their own intents, or host fragments in a bare
 * FragmentActivity. Each test waits for a screen's lists or texts to load, then checks what it
 * shows and which rows it writes to the store. As in the other content tests, the backend starts
 * once per class, the app starts before each test and requests are drained after each. Helpers
 * build intents, host fragments and insert follow rows. Tests that need a user log in first and
 * pass the returned id into follow rows or store queries.
 */
package com.garvetra.app_user.ui.dynamic;

import static com.garvetra.app_user.testing.AppTesting.row;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.home.ContentTests;
import com.garvetra.app_user.ui.client.home.dynamic.DynamicFragment;
import com.garvetra.app_user.ui.client.home.live.LiveFragment;
import com.garvetra.app_user.ui.client.home.live.LiveListFragment;
import com.garvetra.app_user.ui.client.home.nearby.fragment.NearbyFragment;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.dynamic.video.VideoPromotionActivity;
import com.garvetra.app_user.ui.video.SelectVideoMusicListActivity;
import com.google.gson.JsonObject;

import backend.Store;
import function.utils.JSONUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older content screens, which nothing in the current navigation reaches, opened from their
 * own intents (or hosted, for the old home pages): the following dynamics and nearby videos,
 * the article page with its comments and replies and the older publisher, the
 * older video pager, the music library and shooting to the same music and paid
 * reach for a video.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensJobTest {

    /**
     * Starts the backend once; every test in the class shares it, which is why a test that alters
     * a stored row must put it back.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /**
     * Runs before each test so each begins from ContentTests.startApp; tests log in afterwards as
     * needed.
     */
    @Before
    public void startApp() {
        ContentTests.startApp();
    }

    /**
     * Drains requests still pending after each test so they cannot land during the next one.
     */
    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    /**
     * Each call builds a new FragmentActivity and adds the fragment to its content view with
     * commitNow. The fragment's view therefore exists when this returns, and several hosted
     * fragments in one test each get their own activity.
     */
    private static <T extends Fragment> T host(T page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Writes a follow row straight into the store, so the following page has an author to list
     * without going through the UI.
     */
    private static void follow(String me, String other) {
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", me);
        follow.addProperty("toUserId", other);
        store().insert("follows", follow);
    }

    /**
     * The old following page lists the followed authors' posts; the nearby page lists
     * videos; the live page's 热门 list plays a room after a refresh.
     */
    @Test
    public void oldHomePagesListFollowedPostsAndNearbyVideos() {
        String me = ContentTests.login("老首页");
        // Following user 10002 gives the old following page posts to list.
        follow(me, "10002");
        DynamicFragment following = host(new DynamicFragment());
        waitUntil("no posts", () -> following._adapter.getItemCount() >= 2);
        // Either the post text anywhere in the page or the author name in the first row satisfies
        // the check, whichever post lands first.
        assertTrue(shows(following.getView(), "今天的明前龙井，清香扑鼻") || shows(row(following.mRecyclerView, 0), "山野茶社"));

        NearbyFragment nearby = host(new NearbyFragment());
        waitUntil("no videos", () -> nearby._adapter.getItemCount() >= 2);

        LiveFragment live = host(new LiveFragment());
        ((ViewPager) live.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        AppTesting.idle();
        LiveListFragment hot = (LiveListFragment) live.getChildFragmentManager().getFragments().stream()
                .filter(page -> page.getArguments().getInt("type") == 1).findFirst().get();
        // After exactly two rooms load and a refresh, the test passes once either of the first two
        // rows shows its video view.
        waitUntil("no rooms", () -> hot._adapter.getItemCount() == 2);
        hot.onRefresh(null);
        waitUntil("no room playing", () -> row(hot.mRecyclerView, 0).findViewById(R.id.video_view).getVisibility() == View.VISIBLE
                || row(hot.mRecyclerView, 1).findViewById(R.id.video_view).getVisibility() == View.VISIBLE);
    }

    /** On the old following page a post's message icon opens the post, and does not like it. */
    @Test
    public void oldFollowingPageMessageIconOpensThePostUnliked() {
        String me = ContentTests.login("看评论");
        follow(me, "10002");
        DynamicFragment following = host(new DynamicFragment());
        waitUntil("no posts", () -> following._adapter.getItemCount() >= 2);
        // Settles pending UI work so the first row is bound before its message icon is clicked.
        AppTesting.settle();
        row(following.mRecyclerView, 0).findViewById(R.id.txt_msg).performClick();
        // Draining first means that a like request, had the click sent one, would reach the store
        // before the check below.
        AppTesting.drainRequests();
        Intent post = shadowOf(following.getActivity()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        // The opened post must be the first row's own dynamic, matched by its biz id in the
        // dynamicId extra.
        assertEquals(((com.garvetra.app_user.ui.dynamic.model.DynamicModel) following._adapter.getData().get(0)).getDynamicBizId(),
                post.getStringExtra("dynamicId"));
        assertTrue("liked", store().where("praises", r -> me.equals(Store.text(r, "userId"))).isEmpty());
    }

    /** The article page with its pictures, then commenting on it and answering a comment. */
    @Test
    public void articlePageCommentsAndReplies() {
        String me = ContentTests.login("老详情");
        DynamicDetailActivity article = Robolectric.buildActivity(DynamicDetailActivity.class,
                intent(DynamicDetailActivity.class).putExtra("dynamicId", "502")).setup().get();
        waitUntil("no article", () -> shows(article.getWindow().getDecorView(), "今天的明前龙井，清香扑鼻"));
        assertTrue(shows(article.getWindow().getDecorView(), "2张图"));
        // The user head and the expression icon are clicked in turn, with a settle after each.
        // Neither click may start another activity.
        for (int numbered : new int[]{R.id.iv_user_head, R.id.iv_expression}) {
            article.findViewById(numbered).performClick();
            AppTesting.settle();
        }
        assertNull(shadowOf(article).getNextStartedActivity());

        EditText input = article.etCommend;
        input.setText("老页面的评论");
        // The comment is sent through the keyboard's send action. It is then found in the store by
        // this user's id and this exact text.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        waitUntil("comment not stored", () -> !store().where("comments", r -> me.equals(Store.text(r, "userId"))
                && "老页面的评论".equals(Store.text(r, "content"))).isEmpty());
        // The first stored comment by this user is taken as the one just sent; its id links the
        // reply below to it.
        String commentId = Store.text(store().where("comments", r -> me.equals(Store.text(r, "userId"))).get(0), "id");

        // The comment model is built from JSON with the stored comment id, so the replies page
        // opens on that exact comment.
        CommentModel comment = JSONUtils.fromJson("{\"commentId\":\"" + commentId + "\",\"dynamicBizId\":\"502\","
                + "\"dynamicType\":\"FH0018.01\",\"userName\":\"老详情\",\"content\":\"老页面的评论\"}", CommentModel.class);
        LookAtAllActivity replies = Robolectric.buildActivity(LookAtAllActivity.class,
                intent(LookAtAllActivity.class).putExtra("CommentModel", comment)).setup().get();
        replies.input_content.setText("老页面的回复");
        // On the replies page the expression icon is what sends the typed reply, which is then
        // matched in the store by its parent comment id.
        replies.findViewById(R.id.iv_expression).performClick();
        waitUntil("reply not stored", () -> !store().where("replies", r -> commentId.equals(Store.text(r, "commentId"))).isEmpty());
    }

    /** The older all-comments page lists a post's comments and sends a new one. */
    @Test
    public void commentPageListsAndSends() {
        String me = ContentTests.login("评论页");
        // A post model for dynamic 502 with a comment count of zero is the page's only extra.
        com.garvetra.app_user.ui.dynamic.model.DynamicModel post = JSONUtils.fromJson(
                "{\"dynamicBizId\":\"502\",\"dynamicType\":\"FH0018.01\",\"commentCount\":0}",
                com.garvetra.app_user.ui.dynamic.model.DynamicModel.class);
        com.garvetra.app_user.ui.comment.CommentActivity page = Robolectric.buildActivity(
                com.garvetra.app_user.ui.comment.CommentActivity.class,
                intent(com.garvetra.app_user.ui.comment.CommentActivity.class).putExtra("dynamicModel", post)).setup().get();
        EditText input = page.findViewById(R.id.et_commend);
        input.setText("评论页里的评论");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        waitUntil("comment not stored", () -> !store().where("comments", r -> me.equals(Store.text(r, "userId"))
                && "评论页里的评论".equals(Store.text(r, "content"))).isEmpty());
        RecyclerView list = page.findViewById(R.id.base_recycle_view);
        // Both conditions are awaited: the list must be non-empty and the input cleared.
        waitUntil("comment not listed", () -> list.getAdapter().getItemCount() > 0 && input.getText().length() == 0);
        // Every row is scanned, because the new comment's position in the list is not checked.
        boolean listed = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            listed |= shows(row(list, i), "评论页里的评论");
        }
        assertTrue("comment not listed", listed);
        TextView title = page.findViewById(R.id.center_title);
        // Only the title's prefix is checked, and the whole title text doubles as the failure
        // message.
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("全部评论（"));
    }

    /** The older video pager opens on the chosen video. */
    @Test
    public void olderVideoPagerShowsTheVideo() {
        ContentTests.login("老视频");
        // Built visible and opened on video 503 of user 10002 with scrolling on. The first page is
        // found by view id 0.
        ShortVideoDetailsActivityV1 pager = Robolectric.buildActivity(ShortVideoDetailsActivityV1.class,
                intent(ShortVideoDetailsActivityV1.class).putExtra("video_id", "503").putExtra("user_id", "10002")
                        .putExtra("isScrollable", true)).setup().visible().get();
        androidx.viewpager.widget.ViewPager pages = pager.findViewById(R.id.vertical_view_pager);
        waitUntil("no page", () -> pages.findViewById(0) != null);
        assertEquals("茶园采茶的一天", ((TextView) pages.findViewById(0).findViewById(R.id.tv_userExplain)).getText().toString());
    }

    /**
     * The music library lists the music; shooting to the same music shows it with its
     * videos, and the music kept there is in the library's favourites tab.
     */
    @Test
    public void musicLibraryAndSameMusic() {
        String me = ContentTests.login("选音乐");
        SelectVideoMusicListActivity library = Robolectric.buildActivity(SelectVideoMusicListActivity.class).setup().get();
        RecyclerView all = library.findViewById(R.id.swipe_target);
        // The library must list exactly two pieces of music, and the second row shows the expected
        // title.
        waitUntil("no music", () -> all.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(all, 1), "厨房交响"));

        // Opened with no musicId extra, the page must load the music named in the wait below with
        // one video.
        TakenInSameActivity same = Robolectric.buildActivity(TakenInSameActivity.class).setup().get();
        waitUntil("no music", () -> "山间晨曲".equals(same.music_name.getText().toString()));
        waitUntil("no videos", () -> same.recyclerView.getAdapter().getItemCount() == 1);
        // Keeping the music writes a "collects" row for this user; the library's favourites tab is
        // checked against that row below.
        same.findViewById(R.id.collect_rl).performClick();
        waitUntil("not kept", () -> !store().where("collects", r -> me.equals(Store.text(r, "userId"))).isEmpty());

        // Switching to the favourites radio must show the second list and hide the first. The kept
        // music must be its only row.
        library.findViewById(R.id.collect_radio).performClick();
        RecyclerView kept = library.findViewById(R.id.swipe_target2);
        waitUntil("no favourites", () -> kept.getAdapter().getItemCount() == 1);
        assertTrue(kept.isShown() && !all.isShown());
        assertTrue(shows(row(kept, 0), "山间晨曲"));
    }

    /** When the music cannot be loaded, keeping it or shooting to it does nothing. */
    @Test
    public void sameMusicThatFailedToLoadIgnoresTheButtons() {
        ContentTests.login("无音乐");
        // The music row fetched from the store has its id changed for this test. The finally block
        // restores it even if an assertion fails, because the backend is shared across the class.
        JsonObject music = store().first("music", "id", "1369651655552987137");
        music.addProperty("id", "gone");
        try {
            TakenInSameActivity same = Robolectric.buildActivity(TakenInSameActivity.class).setup().get();
            // Draining lets the page's load finish before the buttons are clicked.
            AppTesting.drainRequests();
            same.findViewById(R.id.collect_rl).performClick();
            same.findViewById(R.id.taken_same_rl).performClick();
            // Neither click may start an activity.
            assertNull(shadowOf(same).getNextStartedActivity());
        } finally {
            music.addProperty("id", "1369651655552987137");
        }
    }

    /** Shooting to the same music shows the music it is opened for, with its videos, and keeps that one. */
    @Test
    public void sameMusicShowsTheMusicItIsOpenedFor() {
        String me = ContentTests.login("同款音乐");
        // Opened with musicId 402, the page must show that music rather than the one shown without
        // the extra.
        TakenInSameActivity same = Robolectric.buildActivity(TakenInSameActivity.class,
                intent(TakenInSameActivity.class).putExtra("musicId", "402")).setup().get();
        waitUntil("not the chosen music", () -> "厨房交响".equals(same.music_name.getText().toString()));
        // Draining first makes the zero video count below final rather than a not-yet-loaded
        // state.
        AppTesting.drainRequests();
        assertEquals(0, same.recyclerView.getAdapter().getItemCount());
        same.findViewById(R.id.collect_rl).performClick();
        waitUntil("not kept", () -> !store().where("collects", r -> me.equals(Store.text(r, "userId"))).isEmpty());
        // The kept row's linkId must be 402, tying the favourite to the music the page was opened
        // for.
        assertEquals("402", Store.text(store().where("collects", r -> me.equals(Store.text(r, "userId"))).get(0), "linkId"));
    }

    /** Paid reach offers five audience sizes and a custom one; one is picked at a time. */
    @Test
    public void promotionOffersAudienceSizes() {
        VideoPromotionActivity promotion = Robolectric.buildActivity(VideoPromotionActivity.class).setup().get();
        RecyclerView sizes = promotion.findViewById(R.id.recyclerView);
        // Six rows: five fixed audience sizes plus the custom one.
        assertEquals(6, sizes.getAdapter().getItemCount());
        // Clicking row 2 must select it and leave row 0 unselected. Row 2's label is also checked.
        row(sizes, 2).performClick();
        assertTrue(row(sizes, 2).findViewById(R.id.tv_peopleNum).isSelected());
        assertTrue(!row(sizes, 0).findViewById(R.id.tv_peopleNum).isSelected());
        assertEquals("3000人+", ((TextView) row(sizes, 2).findViewById(R.id.tv_peopleNum)).getText().toString());
        // The effect page is built on its own and only checked for one label text.
        View effect = Robolectric.buildActivity(PromotionEffectActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(shows(effect, "粉丝量"));
    }
}
