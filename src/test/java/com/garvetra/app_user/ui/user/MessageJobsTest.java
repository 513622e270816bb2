package com.garvetra.app_user.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageNumBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.home.recommend.RecommendApi;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import function.utils.JSONUtils;

/**
 * The message centre's lists: comments received with replying and liking (job 87), likes
 * received (88), and new followers and system notices with their unread counts (89: the API the
 * app has for them).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void backend() {
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /** A passed image-text post of the user. */
    private static JsonObject post(String userId) {
        JsonObject post = new JsonObject();
        post.addProperty("dynamicType", "FH0018.01");
        post.addProperty("userId", userId);
        post.addProperty("content", "周末探店");
        post.addProperty("auditState", "FH0019.02");
        post.addProperty("publishTime", System.currentTimeMillis());
        return AppTesting.store().insert("dynamics", post);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static BaseRestApi call(java.util.function.Function<java.util.function.Consumer<BaseRestApi>, Runnable> request) {
        BaseRestApi[] done = new BaseRestApi[1];
        request.apply(api -> done[0] = api).run();
        AppTesting.waitFor(() -> done[0] != null);
        return done[0];
    }

    @Test
    public void commentsReceivedAreListedRepliedToAndLiked() {
        String me = MineTestSupport.newUser("作者");
        String reader = MineTestSupport.newUser("评论者");
        JsonObject post = post(me);
        JsonObject comment = new JsonObject();
        comment.addProperty("dynamicId", Store.text(post, "id"));
        comment.addProperty("dynamicType", "FH0018.01");
        comment.addProperty("userId", reader);
        comment.addProperty("content", "看起来很好吃");
        comment.addProperty("publishTime", System.currentTimeMillis());
        AppTesting.store().insert("comments", comment);
        MineTestSupport.login(me);

        CommentReceivedActivity comments = screens.open(CommentReceivedActivity.class,
                new android.content.Intent(AppTesting.context(), CommentReceivedActivity.class).putExtra("isHaveNewMessage", true));
        View first = row(comments.findViewById(R.id.base_recycle_view), 0);
        assertTrue(AppTesting.texts(first).contains("评论者"));
        assertTrue(AppTesting.texts(first).contains("看起来很好吃"));

        MineTestSupport.tap(first, R.id.img_prise);
        assertEquals(1, AppTesting.store().where("commentPraises", row -> me.equals(Store.text(row, "userId"))).size());

        MineTestSupport.tap(first, R.id.tv_reply);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("谢谢支持");
        input.findViewById(R.id.btn_send).performClick();
        AppTesting.settle();
        JsonObject reply = AppTesting.store().first("replies", "commentId", Store.text(comment, "id"));
        assertEquals("谢谢支持", Store.text(reply, "content"));
        assertEquals(reader, Store.text(reply, "toUserId"));
    }

    @Test
    public void likesReceivedShowWhoLikedThePost() {
        String me = MineTestSupport.newUser("被点赞");
        String fan = MineTestSupport.newUser("点赞的人");
        JsonObject post = post(me);
        JsonObject praise = new JsonObject();
        praise.addProperty("userId", fan);
        praise.addProperty("toUserId", me);
        praise.addProperty("dynamicId", Store.text(post, "id"));
        praise.addProperty("time", System.currentTimeMillis());
        AppTesting.store().insert("praises", praise);
        MineTestSupport.login(me);

        LikesReceivedActivity likes = screens.open(LikesReceivedActivity.class);
        View first = row(likes.findViewById(R.id.base_recycle_view), 0);
        assertTrue(AppTesting.texts(first).contains("点赞的人"));
        assertTrue(AppTesting.texts(first).contains("赞了你的作品"));
    }

    @Test
    public void newFollowersAndNoticesAreCountedUntilRead() {
        String me = MineTestSupport.newUser("新消息");
        String fan = MineTestSupport.newUser("新粉丝");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", fan);
        follow.addProperty("toUserId", me);
        follow.addProperty("time", System.currentTimeMillis());
        AppTesting.store().insert("follows", follow);
        MineTestSupport.login(me);

        BaseRestApi counts = call(done -> () -> new UserApi(AppTesting.context(), done::accept).getMessageNum());
        MessageNumBean before = JSONUtils.getObject(counts.responseData, MessageNumBean.class);
        assertEquals(1, before.followNum);
        assertEquals(2, before.sysUnreadNum);

        BaseRestApi followers = call(done -> () -> new RecommendApi(AppTesting.context(), done::accept).getNewAttentionMessageList(1, "0"));
        assertTrue(ApiHelper.filterError(followers));
        assertTrue(followers.responseData.toString().contains("新粉丝"));
        BaseRestApi notices = call(done -> () -> new UserApi(AppTesting.context(), done::accept).getSystemMessageList(1, "2"));
        assertTrue(notices.responseData.toString().contains("欢迎使用，祝您生活愉快"));

        MessageNumBean after = JSONUtils.getObject(call(done -> () -> new UserApi(AppTesting.context(), done::accept).getMessageNum())
                .responseData, MessageNumBean.class);
        assertEquals(0, after.msgNum);
        assertFalse(after.sysUnreadNum > 0);
    }
}
