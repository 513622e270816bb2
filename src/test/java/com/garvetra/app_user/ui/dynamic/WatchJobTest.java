/*
 * Exercises the watching side under Robolectric. Tests open the short-video pager or a post detail
 * screen with explicit intent extras, tap views in its pages and dialogs, and poll the backend
 * store with waitUntil until likes, follows, comments, replies or deletions appear. pager builds
 * and shows the details activity, page waits for the pager child whose view id equals its
 * position, and send fills whichever input dialog was opened last, so it must follow a tap that
 * opens one. As in the publishing tests, the backend lives for the whole class, the app restarts
 * before each test and requests are drained after it.
 */
package com.garvetra.app_user.ui.dynamic;

import static com.garvetra.app_user.testing.AppTesting.row;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.InputTextMsgDialog;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.home.ContentTests;
import com.garvetra.app_user.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.user.DynamicDetailEditActivityV3;
import com.garvetra.app_user.util.NetChangeHintHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Store;
import function.net.NetUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Watching and interacting with content: the short-video pager, liking, comments and replies,
 * following the author, the store of a video, an image-text post, deleting one's own post, and
 * the warning on mobile data.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchJobTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, so rows written by one test stay in the store for the later
        // ones.
        AppTesting.backend();
    }

    @Before
    public void startApp() {
        ContentTests.startApp();
    }

    @After
    public void drainRequests() {
        // Lets requests still in flight finish, so their replies do not reach the next test.
        AppTesting.drainRequests();
    }

    private static ShortVideoDetailsActivity pager(String videoId, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoDetailsActivity.class)
                .putExtra("video_id", videoId).putExtra("user_id", userId).putExtra("isScrollable", true)
                .putExtra("commentIdOrReplyId", "");
        // visible() attaches the window so that pages get laid out; commentIdOrReplyId is passed
        // as an empty string.
        return Robolectric.buildActivity(ShortVideoDetailsActivity.class, intent).setup().visible().get();
    }

    /** The page of the pager at the position, once shown. */
    private static View page(ShortVideoDetailsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vertical_view_pager);
        // Pages are found by a view id equal to their position, so page 1 is the child with id 1;
        // the wait gives the adapter time to create it.
        waitUntil("no page " + position, () -> pager.findViewById(position) != null);
        return pager.findViewById(position);
    }

    private static String text(View view, int id) {
        // Throws if the id is missing from the view or does not belong to a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The opened video first, the next one a swipe away; liking it. */
    @Test
    public void videoPagerPlaysAndLikes() {
        String me = ContentTests.login("看视频");
        // Video 501 of user 10001 must already be in the store, with the author and caption
        // asserted below.
        ShortVideoDetailsActivity activity = pager("501", "10001");
        View first = page(activity, 0);
        assertEquals("@城南小馆", text(first, R.id.tv_userName));
        assertEquals("招牌酸菜鱼出锅啦", text(first, R.id.tv_userExplain));
        ViewPager pager = activity.findViewById(R.id.vertical_view_pager);
        pager.setCurrentItem(1, false);
        // The next page is the newest other video.
        JsonObject newest = store().where("dynamics", r -> "FH0018.02".equals(Store.text(r, "dynamicType"))
                && "FH0019.02".equals(Store.text(r, "auditState")) && !"501".equals(Store.text(r, "id")))
                .stream().max(java.util.Comparator.comparingLong(r -> r.get("publishTime").getAsLong())).get();
        assertEquals(Store.text(newest, "content"), text(page(activity, 1), R.id.tv_userExplain));

        // Waits for the count text before tapping, so the like goes to a loaded page; afterwards
        // the label must no longer read 赞.
        waitUntil("no counts", () -> !text(first, R.id.tv_prise).isEmpty());
        first.findViewById(R.id.img_prise).performClick();
        waitUntil("like not stored", () -> !store().where("praises", r -> me.equals(Store.text(r, "userId"))
                && "501".equals(Store.text(r, "dynamicId"))).isEmpty());
        assertFalse("赞".equals(text(first, R.id.tv_prise)));
    }

    /** Following the author from the video; the video's store card opens the store. */
    @Test
    public void followAuthorAndOpenStore() {
        String me = ContentTests.login("关注作者");
        ShortVideoDetailsActivity activity = pager("501", "10001");
        View first = page(activity, 0);
        // The follow button appears only once the page has loaded, and it must be hidden once the
        // follow row is stored.
        waitUntil("no follow button", () -> first.findViewById(R.id.iv_follows).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.iv_follows).performClick();
        waitUntil("not followed", () -> !store().where("follows", r -> me.equals(Store.text(r, "userId"))
                && "10001".equals(Store.text(r, "toUserId"))).isEmpty());
        waitUntil("follow button still shown", () -> first.findViewById(R.id.iv_follows).getVisibility() == View.GONE);

        // The store card must show the store name, and tapping it must start
        // ShoppingDetailActivity.
        assertTrue(shows(first.findViewById(R.id.rl_shop_info), "老街火锅(徐汇店)"));
        first.findViewById(R.id.rl_shop_info).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), shop.getComponent().getClassName());
    }

    /** Writing, replying to, liking and deleting comments in the comment sheet. */
    @Test
    public void commentsReplyLikeAndDelete() {
        String me = ContentTests.login("评论者");
        ShortVideoDetailsActivity activity = pager("503", "10002");
        View first = page(activity, 0);
        // tv_comment opens the comment sheet as the latest dialog, and layout_bottom then opens
        // the input dialog that send fills.
        first.findViewById(R.id.tv_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView count = sheet.findViewById(R.id.tv_comment_count);
        // The count text is captured before commenting, so the checks below compare against it
        // rather than against a fixed number.
        String before = count.getText().toString();
        sheet.findViewById(R.id.layout_bottom).performClick();
        send("第一条评论");
        waitUntil("comment not stored", () -> commentOf(me) != null);
        String commentId = Store.text(commentOf(me), "id");
        waitUntil("count not raised", () -> !before.equals(count.getText().toString()));

        RecyclerView comments = sheet.findViewById(R.id.recyclerView);
        waitUntil("comment not listed", () -> comments.getAdapter().getItemCount() > 0 && shows(row(comments, 0), "第一条评论"));
        // send needs this tap to have made an InputTextMsgDialog the latest dialog, as the reply
        // box for this comment.
        row(comments, 0).findViewById(R.id.look_at_all).performClick();
        send("回复一下");
        waitUntil("reply not stored", () -> !store().where("replies", r -> commentId.equals(Store.text(r, "commentId"))).isEmpty());
        waitUntil("reply not shown", () -> {
            RecyclerView replies = row(comments, 0).findViewById(R.id.recyclerView);
            // A height above zero means the nested reply list has been laid out, not only filled.
            return replies.getHeight() > 0 && shows(replies, "回复一下");
        });

        row(comments, 0).findViewById(R.id.ll_praise).performClick();
        waitUntil("comment not liked", () -> !store().where("commentPraises", r -> commentId.equals(Store.text(r, "commentId"))).isEmpty());

        // The long click offers delete. Deleting the comment must also remove its replies from the
        // store and bring the count back to its earlier text.
        row(comments, 0).findViewById(R.id.look_at_all).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitUntil("comment not deleted", () -> commentOf(me) == null);
        assertTrue(store().where("replies", r -> commentId.equals(Store.text(r, "commentId"))).isEmpty());
        waitUntil("count not lowered", () -> before.equals(count.getText().toString()));
    }

    /** The sheet is closed before the server answers a new comment or a like. */
    @Test
    public void commentSheetClosedBeforeTheAnswer() {
        String me = ContentTests.login("说完就走");
        View first = page(pager("503", "10002"), 0);
        first.findViewById(R.id.tv_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_bottom).performClick();
        send("留一句");
        waitUntil("comment not stored", () -> commentOf(me) != null);
        RecyclerView comments = sheet.findViewById(R.id.recyclerView);
        waitUntil("comment not listed", () -> comments.getAdapter().getItemCount() > 0 && shows(row(comments, 0), "留一句"));
        row(comments, 0).findViewById(R.id.ll_praise).performClick();
        // Dismisses the sheet while the like may still be pending, then drains, so a reply
        // arriving for the closed sheet is handled within this test.
        sheet.dismiss();
        waitUntil("comment not liked", () -> !store().where("commentPraises", r -> me.equals(Store.text(r, "userId"))).isEmpty());
        AppTesting.drainRequests();

        first.findViewById(R.id.tv_comment).performClick();
        // Opens the sheet and closes it at once, before its list has loaded.
        ShadowDialog.getLatestDialog().dismiss();
        AppTesting.drainRequests();

        first.findViewById(R.id.tv_comment).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView listed = again.findViewById(R.id.recyclerView);
        waitUntil("comments not listed", () -> listed.getAdapter().getItemCount() > 0);
        again.findViewById(R.id.layout_bottom).performClick();
        send("再留一句");
        // Closed straight after send, so the second comment's answer also arrives after the sheet
        // is gone.
        again.dismiss();
        waitUntil("second comment not stored", () -> !store().where("comments", r -> "再留一句".equals(Store.text(r, "content"))).isEmpty());
        AppTesting.drainRequests();
    }

    private static JsonObject commentOf(String userId) {
        // Returns the first comment row of the user, or null when there is none; the first null
        // after deletion ends the delete wait.
        return store().where("comments", r -> userId.equals(Store.text(r, "userId"))).stream().findFirst().orElse(null);
    }

    private static void send(String text) {
        // The cast throws when the latest dialog is not an input dialog, for example when the
        // preceding tap opened nothing.
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.btn_send).performClick();
    }

    /** An image-text post with its pictures; a picture opens full screen. */
    @Test
    public void imageTextPostShowsAndEnlargesPictures() {
        ContentTests.login("读图文");
        // Post 502 of user 10002 must already be in the store with this content and a user name
        // starting with 山野茶社.
        DynamicDetailEditActivityV3 post = Robolectric.buildActivity(DynamicDetailEditActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailEditActivityV3.class)
                        .putExtra("dynamicId", "502").putExtra("dynamicType", "FH0018.01").putExtra("userId", "10002"))
                .setup().get();
        waitUntil("no post", () -> "今天的明前龙井，清香扑鼻".equals(text(post.getWindow().getDecorView(), R.id.txt_dynamic_content)));
        assertTrue(text(post.getWindow().getDecorView(), R.id.txt_user_name).startsWith("山野茶社"));
        ViewGroup banner = post.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent full = shadowOf(post).getNextStartedActivity();
        assertEquals(FullScreenDisplayActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(2, full.getStringArrayListExtra("image_urls").size());
        FullScreenDisplayActivity viewer = Robolectric.buildActivity(FullScreenDisplayActivity.class, full).setup().get();
        assertTrue(shows(viewer.getWindow().getDecorView(), "/2"));
    }

    /** The author deletes their own post from its page. */
    @Test
    public void authorDeletesOwnPost() {
        String me = ContentTests.login("删帖者");
        JsonObject mine = new JsonObject();
        mine.addProperty("dynamicType", "FH0018.01");
        mine.addProperty("userId", me);
        mine.addProperty("content", "要删掉的帖子");
        JsonArray images = new JsonArray();
        images.add("https://img.example/del.jpg");
        mine.add("images", images);
        mine.addProperty("auditState", "FH0019.02");
        mine.addProperty("publishTime", System.currentTimeMillis());
        // The id comes from the row that insert returns, so the post belongs to the logged-in user
        // and its page shows the author's delete icon.
        String id = Store.text(store().insert("dynamics", mine), "id");
        DynamicDetailEditActivityV3 post = Robolectric.buildActivity(DynamicDetailEditActivityV3.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailEditActivityV3.class)
                        .putExtra("dynamicId", id).putExtra("dynamicType", "FH0018.01").putExtra("userId", me))
                .setup().get();
        // Checks for null first, because the icon may not exist until the page has loaded the
        // post.
        waitUntil("no delete icon", () -> post.findViewById(R.id.nav_right_icon) != null
                && post.findViewById(R.id.nav_right_icon).getVisibility() == View.VISIBLE);
        post.findViewById(R.id.nav_right_icon).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "确认删除");
        // Waits until no row with this id is left, then requires the page to close.
        waitUntil("post not deleted", () -> store().first("dynamics", "id", id) == null);
        waitUntil("page not closed", post::isFinishing);
    }

    private static void clickText(View root, String text) {
        // Same walk as the publishing tests: every TextView whose text equals the string exactly
        // is clicked, and a match stops only the descent below it.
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

    /** On mobile data the video pager warns once. */
    @Test
    public void mobileDataWarning() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow reports an active mobile network from now on.
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        // What the connectivity broadcast tells the helper (its receiver belongs to the
        // application of the test that first used it).
        NetChangeHintHelper.Companion.getInstance().getNetChangeObserver().onNetConnected(NetUtils.NetType.MOBILE);
        // Clears earlier toasts, so only the one raised while opening the pager is compared.
        ShadowToast.reset();
        pager("501", "10001");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_wifi_network_hint),
                ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pager("503", "10002");
        // A second pager opened in the same state raises no toast, which shows the warning is
        // given once rather than per screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
