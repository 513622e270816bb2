/*
 * One end-to-end flow with two users. The inviter opens the code screen and reads a six-character
 * code. The invitee first enters an unknown code, then that code, and the stored inviterId is
 * checked. Finally the inviter finds the invitee in the direct-invitee tab. Screens are opened and
 * chained through MineTestSupport, which the @After method closes.
 */
package com.garvetra.app_user.ui.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.invitation.ui.activity.InvitationCodeActivity;
import com.garvetra.app_user.ui.invitation.ui.activity.InvitationMeActivity;
import com.garvetra.app_user.ui.invitation.ui.activity.InvitationMeDetailActivity;
import com.garvetra.app_user.ui.invitation.ui.activity.MyInvitationActivity;
import com.garvetra.app_user.ui.invitation.ui.fragment.MyImmediateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** Invitation codes: my code, entering who invited me, and my invitees. */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobTest {
    /**
     * Per instance, and JUnit creates a new instance for each test, so close only shuts this
     * test's screens.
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

    @Test
    public void inviteeEntersTheInvitersCodeAndShowsInTheInvitersList() {
        String inviter = MineTestSupport.newUser("邀请人");
        MineTestSupport.login(inviter);
        InvitationCodeActivity mine = screens.open(InvitationCodeActivity.class);
        // The code read here is the one the invitee types later, so the test needs no knowledge of
        // how codes are made.
        String code = MineTestSupport.text(mine, R.id.tv_code);
        assertEquals(6, code.length());
        assertEquals("您的好友邀请人邀请你加入直播招商", MineTestSupport.text(mine, R.id.tv_msg));
        screens.closeAll();

        String invitee = MineTestSupport.newUser("新朋友");
        MineTestSupport.login(invitee);
        InvitationCodeActivity own = screens.open(InvitationCodeActivity.class);
        MineTestSupport.tap(own, R.id.tv_right);
        InvitationMeActivity enter = screens.next(own, InvitationMeActivity.class);
        // A code unknown to the backend must be refused with a toast, and the same entry screen is
        // reused for the next try.
        MineTestSupport.type(enter, R.id.et_code, "ZZZZZZ");
        MineTestSupport.tap(enter, R.id.btn_sure);
        assertEquals("邀请码不存在", MineTestSupport.toast());
        MineTestSupport.type(enter, R.id.et_code, code);
        MineTestSupport.tap(enter, R.id.btn_sure);
        InvitationMeDetailActivity detail = screens.next(enter, InvitationMeDetailActivity.class);
        assertEquals("邀请人", MineTestSupport.text(detail, R.id.tv_name));
        // The link is also checked in the store: the invitee's users row must carry the inviter's
        // id as inviterId.
        assertEquals(inviter, Store.text(AppTesting.store().first("users", "userId", invitee), "inviterId"));
        screens.closeAll();

        MineTestSupport.login(inviter);
        MyInvitationActivity invited = screens.open(MyInvitationActivity.class);
        // The direct-invitee list lives in a fragment of the activity, found by type among the
        // attached fragments; the last match wins.
        Fragment direct = null;
        for (Fragment fragment : invited.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyImmediateFragment) {
                direct = fragment;
            }
        }
        RecyclerView list = direct.getView().findViewById(R.id.swipe_target);
        // No window layout pass has run, so measuring and laying out at 1080 by 4000 gives the
        // list room to bind its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(AppTesting.texts(list).contains("新朋友"));
    }
}
