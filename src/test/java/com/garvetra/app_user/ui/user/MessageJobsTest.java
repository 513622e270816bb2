/*
 * Robolectric tests of the message centre and its four lists. centre() seeds the store with a post
 * owned by a new user, plus comments, likes and a follow from two other users. It then logs that
 * user in by SMS and opens the centre, and every test starts from there. The tests open each list
 * from the centre and read its row texts through rows(), or act on a row and check the rows the
 * store gains. reader and comment are set by centre() for the reply checks.
 */
package com.garvetra.app_user.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Store;

/**
 * The message centre a user opens from the Mine tab and its lists: comments received
 * with replying and liking, likes received, and new followers and system notices.
 * The user has two comments and two likes on a post, a new follower and the platform's notices.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private final MineTestSupport screens = new MineTestSupport();
    /**
     * Set by centre() to the commenting user and the first comment row, which the reply test
     * checks against.
     */
    private String reader;
    private JsonObject comment;

    @Before
    public void backend() {
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /**
     * fields are name/value pairs added after userId; both time fields are then set to now and the
     * row the store returns is handed back, with its id.
     */
    private static JsonObject insert(String table, String userId, String... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        // Pairs are read two at a time, so an odd count fails on fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        row.addProperty("time", System.currentTimeMillis());
        row.addProperty("publishTime", System.currentTimeMillis());
        return AppTesting.store().insert(table, row);
    }

    /**
     * A new user with what others sent, logged in by SMS from the Mine tab's message icon, in the
     * centre.
     */
    private MessageActivity centre() {
        String me = MineTestSupport.newUser("收消息");
        reader = MineTestSupport.newUser("评论者");
        String fan = MineTestSupport.newUser("新粉丝");
        // The post's id is read from the row the store returns, and the comments and likes below
        // point at it.
        String post = Store.text(insert("dynamics", me, "dynamicType", "FH0018.01", "content", "周末探店",
                "auditState", "FH0019.02"), "id");
        comment = insert("comments", reader, "dynamicId", post, "dynamicType", "FH0018.01", "content", "看起来很好吃");
        insert("comments", reader, "dynamicId", post, "dynamicType", "FH0018.01", "content", "下次一起去");
        // Two likes and two comments from others and one follow give the counts 2, 2 and 1 checked
        // in the first test.
        insert("praises", reader, "toUserId", me, "dynamicId", post);
        insert("praises", fan, "toUserId", me, "dynamicId", post);
        insert("follows", fan, "toUserId", me);
        UserMainActivity main = screens.mineTab();
        // Logs in by SMS from the message icon; the icon is then tapped again to open the centre.
        screens.loginBySms(main, R.id.img_message, me);
        MineTestSupport.tap(main, R.id.img_message);
        return screens.next(main, MessageActivity.class);
    }

    /**
     * The list is laid out before its texts are read so its row views exist.
     */
    private static List<String> rows(android.app.Activity screen) {
        RecyclerView list = screen.findViewById(R.id.base_recycle_view);
        AppTesting.laidOut(list);
        return AppTesting.texts(list);
    }

    @Test
    public void messageCentreShowsTheUnreadCountOfEachKind() {
        MessageActivity centre = centre();
        // The centre is opened with the new-system-message flag set.
        assertTrue(centre.getIntent().getBooleanExtra("isHaveNewSystemMessage", false));
        assertEquals("2", MineTestSupport.text(centre, R.id.tv_comment_num));
        assertEquals("2", MineTestSupport.text(centre, R.id.tv_prise_num));
        assertEquals("1", MineTestSupport.text(centre, R.id.tv_follow_num));
        // The system count of 2 comes from the backend's own notices, since none are inserted
        // here.
        assertEquals("2", MineTestSupport.text(centre, R.id.tv_system_num));
    }

    @Test
    public void commentsReceivedAreListedRepliedToAndLiked() {
        MessageActivity centre = centre();
        MineTestSupport.tap(centre, R.id.layout_comment);
        CommentReceivedActivity comments = screens.next(centre, CommentReceivedActivity.class);
        assertTrue(rows(comments).containsAll(List.of("评论者", "看起来很好吃", "下次一起去")));

        RecyclerView list = comments.findViewById(R.id.base_recycle_view);
        // Comment order is not fixed here, so the row showing the first comment is used: 0 if row
        // 0 shows it, else 1.
        View row = AppTesting.row(list, AppTesting.texts(AppTesting.row(list, 0)).contains("看起来很好吃") ? 0 : 1);
        MineTestSupport.tap(row, R.id.img_prise);
        // Exactly one like is stored against that comment.
        assertEquals(1, AppTesting.store().where("commentPraises", r -> Store.text(comment, "id").equals(Store.text(r, "commentId"))).size());
        MineTestSupport.tap(row, R.id.tv_reply);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("谢谢支持");
        input.findViewById(R.id.btn_send).performClick();
        AppTesting.settle();
        JsonObject reply = AppTesting.store().first("replies", "commentId", Store.text(comment, "id"));
        assertEquals("谢谢支持", Store.text(reply, "content"));
        // The reply is addressed to the commenter.
        assertEquals(reader, Store.text(reply, "toUserId"));
    }

    @Test
    public void likesReceivedShowWhoLikedThePost() {
        MessageActivity centre = centre();
        MineTestSupport.tap(centre, R.id.layout_prise);
        List<String> likes = rows(screens.next(centre, LikesReceivedActivity.class));
        assertTrue(likes.containsAll(List.of("评论者", "新粉丝", "赞了你的作品")));
    }

    @Test
    public void newFollowersAndNoticesAreListedAndThenCountAsRead() {
        MessageActivity centre = centre();
        MineTestSupport.tap(centre, R.id.layout_follow);
        assertTrue(rows(screens.next(centre, NewAttentionActivity.class)).containsAll(List.of("新粉丝", "关注了你")));
        MineTestSupport.tap(centre, R.id.layout_system);
        assertTrue(rows(screens.next(centre, SystemMessageActivity.class)).contains("欢迎使用，祝您生活愉快"));

        // Back at the centre, the follow and system counts are hidden once their lists were
        // opened, while the unopened comment count stays at 2.
        screens.back(centre);
        assertEquals(View.GONE, centre.findViewById(R.id.tv_follow_num).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_system_num).getVisibility());
        assertEquals("2", MineTestSupport.text(centre, R.id.tv_comment_num));
    }
}
