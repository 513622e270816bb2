/*
 * Robolectric tests of user profiles: a fan's likes total and following from their page, another
 * user's posts, the background picture, nickname and sex editing, and the following and fans
 * lists. Each test makes users and follow or like rows in the backend store. It then reaches a
 * profile through ownProfile, which logs in by SMS from the Mine tab, or opens one directly.
 * Results are checked both on screen and in the store rows the actions write. row() forces a
 * layout so list items exist before they are tapped.
 */
package com.garvetra.app_user.ui.user.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.client.mine.ModifyNicknameActivity;
import com.garvetra.app_user.ui.client.mine.MyAttentionActivity;
import com.garvetra.app_user.ui.client.mine.MyFansActivity;
import com.garvetra.app_user.ui.user.image.UserImgTextFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Profiles with their total likes, the profile background, editing the nickname
 * and sex and the following and follower lists with following back, each from the Mine
 * tab of a user who logs in there by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void backend() {
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /**
     * Stores a row meaning userId follows toUserId, with the current time.
     */
    private static void follow(String userId, String toUserId) {
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", userId);
        follow.addProperty("toUserId", toUserId);
        follow.addProperty("time", System.currentTimeMillis());
        AppTesting.store().insert("follows", follow);
    }

    /** The user's own profile, as the Mine tab opens it after logging in by SMS from there. */
    private UserHomeActivity ownProfile(String me) {
        UserMainActivity main = screens.mineTab();
        // Logs in by SMS from the home entry; the entry is then tapped again to open the profile.
        screens.loginBySms(main, R.id.layout_home, me);
        MineTestSupport.tap(main, R.id.layout_home);
        return screens.next(main, UserHomeActivity.class);
    }

    /**
     * Measures and lays the list out at 1080 by 10000 px so the layout manager creates views for
     * its rows. findViewByPosition returns null for any position it did not lay out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aFansProfileShowsItsLikesAndIsFollowedFromItsPage() {
        String me = MineTestSupport.newUser("看主页");
        String author = MineTestSupport.newUser("美食达人");
        // author follows me, so author is listed among my fans.
        follow(author, me);
        // Two likes from me to author make the total of 2 that the likes dialog reports.
        for (int i = 0; i < 2; i++) {
            JsonObject praise = new JsonObject();
            praise.addProperty("userId", me);
            praise.addProperty("toUserId", author);
            AppTesting.store().insert("praises", praise);
        }
        UserHomeActivity profile = ownProfile(me);
        MineTestSupport.tap(profile, R.id.ll_fans);
        MyFansActivity fans = screens.next(profile, MyFansActivity.class);
        // Tapping the first fan's avatar opens that fan's profile.
        MineTestSupport.tap(row(fans.findViewById(R.id.base_recycle_view), 0), R.id.iv_user_head);
        UserHomeActivity his = screens.next(fans, UserHomeActivity.class);
        assertTrue(MineTestSupport.shown(his).contains("美食达人"));

        MineTestSupport.tap(his, R.id.ll_fabulous);
        assertTrue(AppTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("“美食达人”共获得2个赞"));
        // The dialog is dismissed before the follow button is tapped.
        MineTestSupport.tapInDialog("确定");
        MineTestSupport.tap(his, R.id.tv_follow);
        // Following writes a row from me to author.
        assertNotNull(AppTesting.store().where("follows", row -> me.equals(Store.text(row, "userId"))
                && author.equals(Store.text(row, "toUserId"))).stream().findFirst().orElse(null));
    }

    @Test
    public void anotherUsersPostsShowNoDeleteButton() {
        String me = MineTestSupport.newUser("看图文");
        String author = MineTestSupport.newUser("图文作者");
        JsonObject post = new JsonObject();
        post.addProperty("userId", author);
        post.addProperty("dynamicType", "FH0018.01");
        post.addProperty("content", "周末探店");
        post.addProperty("auditState", "FH0019.02");
        post.addProperty("publishTime", System.currentTimeMillis());
        AppTesting.store().insert("dynamics", post);
        MineTestSupport.login(me);
        // Opened directly with the author's id while me is logged in, so the profile belongs to
        // someone else.
        UserHomeActivity his = screens.open(UserHomeActivity.class, new Intent(AppTesting.context(), UserHomeActivity.class)
                .putExtra(UserHomeActivity.RESULT_USER_ID, author).putExtra("userType", "1"));
        UserImgTextFragment posts = AppTesting.fragment(his, UserImgTextFragment.class);
        // Waits until the fragment has built its list and the list holds exactly the one post.
        AppTesting.waitUntil("the post", () -> posts.mRecyclerView != null && AppTesting.rows(AppTesting.laidOut(posts.mRecyclerView)) == 1);
        assertTrue(AppTesting.shows(posts.mRecyclerView, "周末探店"));
        // A post that is not the viewer's hides its delete button.
        assertEquals(View.GONE, row(posts.mRecyclerView, 0).findViewById(R.id.txt_delete).getVisibility());
    }

    @Test
    public void ownProfileBackgroundIsReplacedByThePickedPicture() {
        String me = MineTestSupport.newUser("换背景");
        UserHomeActivity profile = ownProfile(me);
        assertTrue(MineTestSupport.shown(profile).contains("换背景"));
        // Picking one picture sets the user row's backgroundImage to a path containing /files/.
        MineTestSupport.pickPictures(profile, 909, 1);
        String background = Store.text(AppTesting.store().first("users", "userId", me), "backgroundImage");
        assertTrue(String.valueOf(background), background != null && background.contains("/files/"));
    }

    @Test
    public void nicknameIsChangedFromTheProfileEditor() {
        String me = MineTestSupport.newUser("旧昵称");
        UserHomeActivity profile = ownProfile(me);
        MineTestSupport.tap(profile, R.id.iv_user_head);
        UserInfoActivity editor = screens.next(profile, UserInfoActivity.class);
        assertEquals("旧昵称", MineTestSupport.text(editor, R.id.tv_nickname));
        MineTestSupport.tap(editor, R.id.layout_nickname);
        ModifyNicknameActivity nickname = screens.next(editor, ModifyNicknameActivity.class);
        MineTestSupport.type(nickname, R.id.et_nickname, "新昵称");
        MineTestSupport.find(nickname.getWindow().getDecorView(), "保存").performClick();
        AppTesting.settle();
        // The app answers with the under-review toast, yet the store already holds the new
        // nickname.
        assertEquals("审核中", MineTestSupport.toast());
        assertEquals("新昵称", Store.text(AppTesting.store().first("users", "userId", me), "nickName"));

        MineTestSupport.tap(editor, R.id.layout_sex);
        MineTestSupport.tapInDialog("女");
        MineTestSupport.tapInDialog("确定");
        assertEquals("女", MineTestSupport.text(editor, R.id.tv_sex_choose));
        // The editor shows the label 女 while the store keeps sex as "1".
        assertEquals("1", Store.text(AppTesting.store().first("users", "userId", me), "sex"));
    }

    @Test
    public void followingAndFollowersAreListedAndAFanIsFollowedBack() {
        String me = MineTestSupport.newUser("有粉丝");
        String idol = MineTestSupport.newUser("被关注者");
        String fan = MineTestSupport.newUser("小粉丝");
        // me follows idol and fan follows me, so each list has one row.
        follow(me, idol);
        follow(fan, me);
        UserHomeActivity profile = ownProfile(me);
        MineTestSupport.tap(profile, R.id.ll_follow);
        MyAttentionActivity following = screens.next(profile, MyAttentionActivity.class);
        assertTrue(MineTestSupport.shown(following).contains("被关注者"));
        // Rows on the following list carry the followed label 已关注.
        assertTrue(MineTestSupport.shown(following).contains("已关注"));

        MineTestSupport.tap(profile, R.id.ll_fans);
        MyFansActivity fans = screens.next(profile, MyFansActivity.class);
        View fanRow = row(fans.findViewById(R.id.base_recycle_view), 0);
        // A fan not yet followed back shows 回粉; tapping it follows back and the label becomes
        // 互相关注.
        assertEquals("回粉", MineTestSupport.text(fanRow, R.id.tv_attention));
        MineTestSupport.tap(fanRow, R.id.tv_attention);
        assertEquals("互相关注", MineTestSupport.text(fanRow, R.id.tv_attention));
        // The tap stores exactly one row from me to fan.
        assertEquals(1, AppTesting.store().where("follows", row -> me.equals(Store.text(row, "userId"))
                && fan.equals(Store.text(row, "toUserId"))).size());
    }
}
