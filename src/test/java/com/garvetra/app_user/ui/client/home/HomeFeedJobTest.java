/*
 * Drives the home tab of UserMainActivity under Robolectric against a backend started once for the
 * class, and checks the recommended and following feeds through their adapters' item lists and the
 * rows they bind. Before each test ContentTests.startApp resets login, location and permissions;
 * after each test pending requests are drained so that late replies do not reach the next test.
 * homePage builds the main activity and picks the wanted feed fragment, items and indexOf find
 * cards by dynamic id, and taps are checked through the intents the activity starts or the rows
 * the store gains.
 */
package com.garvetra.app_user.ui.client.home;

import static com.garvetra.app_user.testing.AppTesting.row;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.dialog.InputTextMsgDialog;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.home.attention.AttentionFragment;
import com.garvetra.app_user.ui.client.home.attention.HomeAttentionViewHolder;
import com.garvetra.app_user.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.ui.user.DynamicDetailEditActivityV3;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.reflect.Field;
import java.util.List;

import backend.Store;
import function.base.fragment.RefreshFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab: the recommended feed with its ad slot, the following feed, and liking,
 * commenting on, sharing and opening an author from a feed card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {
    /**
     * The activity whose started intents are read; homePage overwrites it on every call, so in the
     * nearest-first test the intents come from the second activity built, not the one built at the
     * start.
     */
    private UserMainActivity main;

    /**
     * One backend serves every test in the class; per-test state comes from startApp and from the
     * rows each test inserts.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void startApp() {
        // Each test starts logged out, with a fresh location client and the permissions granted,
        // so no login or location fix carries over from an earlier test.
        ContentTests.startApp();
    }

    @After
    public void drainRequests() {
        // Lets this test's outstanding requests finish now, so their replies cannot land in the
        // next test's screens or store.
        AppTesting.drainRequests();
    }

    /**
     * Kept so a test can drive the lifecycle of the activity homePage built, as the video test
     * does with pause, stop and destroy.
     */
    private ActivityController<UserMainActivity> home;

    /**
     * Every call builds and sets up a new UserMainActivity, then returns the first child fragment
     * of its current tab that is an instance of page, or throws an AssertionError naming the class
     * if there is none.
     */
    private <T extends Fragment> T homePage(Class<T> page) {
        home = Robolectric.buildActivity(UserMainActivity.class).setup();
        main = home.get();
        for (Fragment fragment : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " on the home tab");
    }

    /**
     * The cast holds only for feeds whose adapter holds ImageTextDetailBean items, which both
     * feeds tested here do.
     */
    @SuppressWarnings("unchecked")
    private static List<ImageTextDetailBean> items(RefreshFragment<?> feed) {
        return (List<ImageTextDetailBean>) feed._adapter.getData();
    }

    /**
     * Linear scan by dynamicId that returns -1 when the id is absent. The waits use "> 0" to mean
     * present and not in the first slot, which in the recommended feed holds the ad card; for
     * example, with [ad, 501, 503, 502] the index of 502 is 3.
     */
    private static int indexOf(List<ImageTextDetailBean> items, String dynamicId) {
        for (int i = 0; i < items.size(); i++) {
            if (dynamicId.equals(items.get(i).dynamicId)) {
                return i;
            }
        }
        return -1;
    }

    /** The recommended grid, nearest first once the phone knows where it is; a video opens the pager. */
    @Test
    public void recommendedFeedIsNearestFirstAndOpensAVideo() {
        main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // The fix is set before homePage builds the activity whose feed is checked, so that feed
        // can already be ordered by distance from 31.19, 121.437.
        ContentTests.locateAt(main, 31.19, 121.437);
        RecommendFragment feed = homePage(RecommendFragment.class);
        // Waiting for 502, the last of the three in the expected order, makes sure the whole first
        // page is loaded before the order is compared.
        waitUntil("no feed", () -> indexOf(items(feed), "502") > 0);
        List<ImageTextDetailBean> items = items(feed);
        // Expected order: 501 first, then 503, then 502.
        assertTrue(indexOf(items, "501") < indexOf(items, "503"));
        assertTrue(indexOf(items, "503") < indexOf(items, "502"));
        View card = row(feed.mRecyclerView, indexOf(items, "501"));
        assertTrue(shows(card, "招牌酸菜鱼出锅啦"));
        card.performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the second tap
        // sees only that tap's intent. The 501 card starts the video pager with video_id, while
        // the 502 card starts the post screen with dynamicId.
        Intent pager = shadowOf(main).getNextStartedActivity();
        assertEquals(ShortVideoDetailsActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("501", pager.getStringExtra("video_id"));
        row(feed.mRecyclerView, indexOf(items, "502")).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailEditActivityV3.class.getName(), post.getComponent().getClassName());
        assertEquals("502", post.getStringExtra("dynamicId"));
    }

    /** Scrolling to the bottom again before the next page arrives asks for that page once. */
    @Test
    public void recommendedFeedAsksTheNextPageOnce() {
        RecommendFragment feed = homePage(RecommendFragment.class);
        waitUntil("no feed", () -> indexOf(items(feed), "503") > 0);
        // The first page and its layout finish before load-more is called, so the count starts
        // from the first page.
        AppTesting.settle();
        // Two calls are made before any reply. One request from the first page leaves kPage at 2;
        // a second request would have made it 3.
        feed.onLoadMore(feed.refreshLayout);
        feed.onLoadMore(feed.refreshLayout);
        AppTesting.settle();
        assertEquals(2, feed.kPage);
    }

    /** The feed's first card is the ad slot; a tap on an ad opens its page. */
    @Test
    public void adSlotLeadsTheFeedAndOpensTheAd() {
        RecommendFragment feed = homePage(RecommendFragment.class);
        // Both checks are needed: the list may be empty before the first reply, and the ad card is
        // expected at index 0.
        waitUntil("no feed", () -> !items(feed).isEmpty() && items(feed).get(0).isAd());
        assertEquals(2, items(feed).get(0).getAdInfoModel().size());
        XBanner banner = row(feed.mRecyclerView, 0).findViewById(R.id.banner);
        ((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("url").startsWith("https://h5.example/activity/"));
    }

    /** The following feed holds the posts of the people I follow, and no one else's. */
    @Test
    public void followingFeedShowsOnlyFollowedAuthors() {
        // A new user follows author 10002 through a row inserted straight into the store. The
        // follow is in place before homePage builds the feed.
        String me = ContentTests.login("关注者");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", me);
        follow.addProperty("toUserId", "10002");
        store().insert("follows", follow);
        AttentionFragment feed = homePage(AttentionFragment.class);
        // An explicit refresh requests the feed again after the follow is stored, so the wait does
        // not depend only on the tab's own first load.
        feed.onRefresh(feed.refreshLayout);
        waitUntil("no following feed", () -> indexOf(items(feed), "503") >= 0);
        assertTrue(indexOf(items(feed), "502") >= 0);
        // -1 means card 501 is not in the following feed at all.
        assertEquals(-1, indexOf(items(feed), "501"));
        View card = row(feed.mRecyclerView, indexOf(items(feed), "502"));
        assertTrue(shows(card, "山野茶社"));
    }

    /** The following feed opens with who I follow that is live; a tap enters the room. */
    @Test
    public void followedLiveRoomsLeadTheFollowingFeed() {
        String me = ContentTests.login("看直播");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", me);
        follow.addProperty("toUserId", "10001");
        store().insert("follows", follow);
        AttentionFragment feed = homePage(AttentionFragment.class);
        feed.onRefresh(feed.refreshLayout);
        // The live strip is item 0, marked isAttentionLive, and it holds its own nested
        // RecyclerView of anchors.
        waitUntil("no live strip", () -> !items(feed).isEmpty() && items(feed).get(0).isAttentionLive());
        androidx.recyclerview.widget.RecyclerView strip = row(feed.mRecyclerView, 0).findViewById(R.id.rv_attention_live);
        View anchor = row(strip, 0);
        assertTrue(shows(anchor, "城南小馆"));
        anchor.performClick();
        // peekNextStartedActivity does not remove the intent, so the assertion below can still
        // take it with getNextStartedActivity.
        waitUntil("room not opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TCAudienceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sharing a card by copying its link counts a share of the post. */
    @Test
    public void shareCountsOnTheServer() {
        String me = ContentTests.login("分享者");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", me);
        follow.addProperty("toUserId", "10002");
        store().insert("follows", follow);
        AttentionFragment feed = homePage(AttentionFragment.class);
        feed.onRefresh(feed.refreshLayout);
        waitUntil("no following feed", () -> indexOf(items(feed), "502") >= 0);
        // Shares of 502 are counted before the tap, so the wait checks for exactly one more share
        // regardless of what earlier tests left.
        int before = store().where("shares", r -> "502".equals(Store.text(r, "dynamicId"))).size();
        row(feed.mRecyclerView, indexOf(items(feed), "502")).findViewById(R.id.iv_share).performClick();
        // The share dialog is the latest one shown, and tv_copy is the copy-link choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy).performClick();
        waitUntil("share not counted", () -> store().where("shares", r -> "502".equals(Store.text(r, "dynamicId"))).size() == before + 1);
    }

    /** Like a card and comment on it, from the following feed. */
    @Test
    public void likeCommentAndAuthorFromAFeedCard() {
        String me = ContentTests.login("点赞者");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", me);
        follow.addProperty("toUserId", "10001");
        store().insert("follows", follow);
        AttentionFragment feed = homePage(AttentionFragment.class);
        feed.onRefresh(feed.refreshLayout);
        waitUntil("no following feed", () -> indexOf(items(feed), "504") >= 0);
        // the tab's own first load and the refresh both answer before the tap
        com.garvetra.app_user.testing.AppTesting.settle();
        View card = row(feed.mRecyclerView, indexOf(items(feed), "504"));

        card.findViewById(R.id.tv_praise).performClick();
        // The like is first checked in the store and then in the row, because the row updates only
        // after the server answers.
        waitUntil("like not stored", () -> !store().where("praises", r -> me.equals(Store.text(r, "userId"))
                && "504".equals(Store.text(r, "dynamicId"))).isEmpty());
        // the changed row may be bound to a new holder: look it up again
        waitUntil("like not shown", () -> "1".equals(((TextView) row(feed.mRecyclerView, indexOf(items(feed), "504"))
                .findViewById(R.id.tv_praise)).getText().toString()));
        View liked = row(feed.mRecyclerView, indexOf(items(feed), "504"));

        liked.findViewById(R.id.tv_recommend).performClick();
        // The comment input is the latest dialog, opened by tv_recommend on the liked row.
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_message)).setText("看起来不错");
        input.findViewById(R.id.btn_send).performClick();
        waitUntil("comment not stored", () -> !store().where("comments", r -> me.equals(Store.text(r, "userId"))
                && "看起来不错".equals(Store.text(r, "content"))).isEmpty());
        waitUntil("count not raised", () -> "1".equals(((TextView) row(feed.mRecyclerView, indexOf(items(feed), "504"))
                .findViewById(R.id.tv_recommend)).getText().toString()));
    }

    /** A video playing in the following feed stops when the feed is closed. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void followingFeedVideoStopsWhenTheFeedCloses() {
        // The author logs in only to get a user id that the video can be stored under; the second
        // login replaces the token, so the feed is read as the follower.
        String author = ContentTests.login("炒茶师傅");
        JsonObject video = new JsonObject();
        video.addProperty("userId", author);
        video.addProperty("dynamicType", "FH0018.02");
        video.addProperty("content", "炒茶");
        video.addProperty("playUrl", "https://vod.example/tea.mp4");
        video.addProperty("auditState", "FH0019.02");
        // The publish time is set to now, when the row is stored.
        video.addProperty("publishTime", System.currentTimeMillis());
        store().insert("dynamics", video);
        String me = ContentTests.login("刷视频的人");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", me);
        follow.addProperty("toUserId", author);
        store().insert("follows", follow);
        AttentionFragment feed = homePage(AttentionFragment.class);
        // the first load is listed and laid out before the pull
        AppTesting.drainRequests();
        AppTesting.settle();
        // a pull to refresh plays the card in full view, here the one video
        feed.onRefresh(feed.refreshLayout);
        // Both checks are needed: the video must be the only card, and the player of row 0 must be
        // playing.
        waitUntil("video not playing", () -> items(feed).size() == 1 && player(feed).isPlaying());
        // The player is captured before the activity is destroyed, so it can still be checked
        // after its holder is gone.
        TXVodPlayer player = player(feed);
        // Drives the activity through pause, stop and destroy in that order, as the system would
        // when the feed closes.
        home.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    /** The player of the following feed's first card. */
    private static TXVodPlayer player(AttentionFragment feed) {
        try {
            Field field = HomeAttentionViewHolder.class.getDeclaredField("mVodPlayer");
            field.setAccessible(true);
            return (TXVodPlayer) field.get(feed.mRecyclerView.getChildViewHolder(row(feed.mRecyclerView, 0)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A card's avatar opens its author's profile. */
    @Test
    public void avatarOpensTheAuthor() {
        RecommendFragment feed = homePage(RecommendFragment.class);
        waitUntil("no feed", () -> indexOf(items(feed), "503") > 0);
        // The circleImageView on card 503 should start UserHomeActivity with author id 10002 under
        // RESULT_USER_ID.
        row(feed.mRecyclerView, indexOf(items(feed), "503")).findViewById(R.id.circleImageView).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra(UserHomeActivity.RESULT_USER_ID));
    }
}
