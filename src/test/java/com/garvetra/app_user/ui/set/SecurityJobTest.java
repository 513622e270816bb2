/*
 * Drives the account-security screens and checks the results in the store's users table, not only
 * on screen. Each test makes and logs in its own user through MineTestSupport, the backend is set
 * up before each test, and the screens opened through the shared helper are closed after it. The
 * flows are: real-name verification reached by adding a bank card, which leads on to setting a
 * payment password; resetting that password after the name and ID number match; changing the login
 * password with an SMS code; and choosing interests.
 */
package com.garvetra.app_user.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.bank.ui.activity.BankCardListActivity;
import com.garvetra.app_user.ui.client.launch.SelectHobbyActivity;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.set.password.CheckPhoneActivity;
import com.garvetra.app_user.ui.set.password.IdentificationActivity;
import com.garvetra.app_user.ui.set.password.SetPasswordActivity;
import com.garvetra.app_user.ui.set.password.SetPayPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Real-name verification before paying from the balance, the payment password, set and
 * reset, and the older settings screen's login password change and interests.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobTest {
    /** An ID number whose last character is its check character. */
    private static final String ID_CARD = "11010519491231002X";

    /**
     * Keeps the activities it opens, so close() can end them all after each test.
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

    /**
     * The reset test relies on this being the stored row itself: it edits the row and later reads
     * the new password from that same object.
     */
    private static JsonObject user(String userId) {
        return AppTesting.store().first("users", "userId", userId);
    }

    @Test
    public void unverifiedUserIsVerifiedWithIdPhotosThenAskedForAPaymentPassword() {
        String me = MineTestSupport.newUser("实名用户");
        MineTestSupport.login(me);
        BankCardListActivity cards = screens.open(BankCardListActivity.class);
        // For an unverified user, adding a card opens CompleteAuthActivity first.
        MineTestSupport.tap(cards, R.id.addbank);
        CompleteAuthActivity auth = screens.next(cards, CompleteAuthActivity.class);

        MineTestSupport.type(auth, R.id.auth_name, "王小明");
        MineTestSupport.type(auth, R.id.auth_idcard, "110105194912310021");
        MineTestSupport.tap(auth, R.id.submit);
        // With a name and a number but no photos, submitting stops at the first missing photo, the
        // front side.
        assertEquals("请上传身份证正面照片", MineTestSupport.toast());
        MineTestSupport.tap(auth, R.id.auth_sfzzm);
        // Each pickPictures call answers the picker opened by the tap just before it, with one
        // picture for each side.
        MineTestSupport.pickPictures(auth, 188, 1);
        MineTestSupport.tap(auth, R.id.auth_sfzfm);
        MineTestSupport.pickPictures(auth, 188, 1);
        MineTestSupport.tap(auth, R.id.submit);
        // The backend refuses the number (its check character is wrong); nothing is verified.
        assertEquals(null, Store.text(user(me), "completeAuth"));

        // Only the ID number changes; the name and both photos stay from the refused try.
        MineTestSupport.type(auth, R.id.auth_idcard, ID_CARD);
        MineTestSupport.tap(auth, R.id.submit);
        assertEquals("1", Store.text(user(me), "completeAuth"));
        // Success shows a dialog, and its confirm button finishes this screen and opens the
        // password setup once the looper has run.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.submit).performClick();
        AppTesting.settle();
        assertTrue(auth.isFinishing());
        SetPayPasswordActivity password = screens.next(auth, SetPayPasswordActivity.class);
        // The same six digits are typed twice, and the store then holds the password exactly as
        // typed.
        MineTestSupport.type(password, R.id.edt_new_password, "258369");
        MineTestSupport.type(password, R.id.edt_again_password, "258369");
        MineTestSupport.tap(password, R.id.submit);
        assertEquals("设置成功", MineTestSupport.toast());
        assertEquals("258369", Store.text(user(me), "payPassword"));
    }

    @Test
    public void forgottenPaymentPasswordIsResetWithTheVerifiedIdentity() {
        String me = MineTestSupport.newUser("忘支付密码");
        JsonObject row = user(me);
        // The user is seeded as already verified with name 李四 and ID_CARD, the values the identity
        // check is made against.
        row.addProperty("completeAuth", "1");
        row.addProperty("realName", "李四");
        row.addProperty("idcard", ID_CARD);
        row.addProperty("payPassword", "111111");
        MineTestSupport.login(me);
        IdentificationActivity identify = screens.open(IdentificationActivity.class);
        // A wrong name still reaches SetPayPasswordActivity; the refusal comes only at submit,
        // which leaves that screen open and the password at 111111.
        MineTestSupport.type(identify, R.id.edt_real_name, "张三");
        MineTestSupport.type(identify, R.id.edt_identity_card, ID_CARD);
        MineTestSupport.tap(identify, R.id.submit);
        SetPayPasswordActivity wrong = screens.next(identify, SetPayPasswordActivity.class);
        MineTestSupport.type(wrong, R.id.edt_new_password, "369258");
        MineTestSupport.type(wrong, R.id.edt_again_password, "369258");
        MineTestSupport.tap(wrong, R.id.submit);
        assertTrue(!wrong.isFinishing());
        assertEquals("111111", Store.text(row, "payPassword"));

        // Only the name is corrected; the ID number typed before stays in its field.
        MineTestSupport.type(identify, R.id.edt_real_name, "李四");
        MineTestSupport.tap(identify, R.id.submit);
        SetPayPasswordActivity reset = screens.next(identify, SetPayPasswordActivity.class);
        MineTestSupport.type(reset, R.id.edt_new_password, "369258");
        MineTestSupport.type(reset, R.id.edt_again_password, "369258");
        MineTestSupport.tap(reset, R.id.submit);
        assertEquals("369258", Store.text(row, "payPassword"));
    }

    @Test
    public void loginPasswordIsChangedWithTheCodeSentToTheUsersPhone() {
        String me = MineTestSupport.newUser("改密码");
        String phone = Store.text(user(me), "phone");
        MineTestSupport.login(me);
        SetActivity settings = screens.open(SetActivity.class);
        MineTestSupport.tap(settings, R.id.txt_set_password);
        CheckPhoneActivity check = screens.next(settings, CheckPhoneActivity.class);
        MineTestSupport.tap(check, R.id.tv_getCode);
        // The code is read from the smsCodes table by phone and by the type mls4 that this screen
        // requests.
        String code = AppTesting.store().where("smsCodes", r -> phone.equals(Store.text(r, "phone"))
                && "mls4".equals(Store.text(r, "smsType"))).get(0).get("code").getAsString();
        MineTestSupport.type(check, R.id.edt_code, code);
        MineTestSupport.tap(check, R.id.bt_submit);
        SetPasswordActivity password = screens.next(check, SetPasswordActivity.class);
        MineTestSupport.type(password, R.id.edt_password, "abc12345");
        MineTestSupport.tap(password, R.id.bt_submit);
        // Only the presence of a password field is checked, not its value.
        assertTrue(password.isFinishing());
        assertTrue(user(me).has("password"));
    }

    @Test
    public void interestsAreChosenFromTheOlderSettings() {
        String me = MineTestSupport.newUser("选兴趣");
        MineTestSupport.login(me);
        SetActivity settings = screens.open(SetActivity.class);
        // A new user has no interests yet, so the label reads 未选择.
        assertEquals("未选择", MineTestSupport.text(settings, R.id.txt_like));
        MineTestSupport.tap(settings, R.id.layout_user_function);
        // The user-function row opens no screen from here.
        assertNull(shadowOf(settings).getNextStartedActivity());
        MineTestSupport.tap(settings, R.id.txt_like);
        SelectHobbyActivity hobbies = screens.next(settings, SelectHobbyActivity.class);
        MineTestSupport.tap(hobbies, R.id.btn_finish);
        // Finishing with nothing ticked is refused with a toast, and the screen stays open.
        assertEquals("请至少选择1个兴趣", MineTestSupport.toast());
        RecyclerView list = hobbies.findViewById(R.id.hobby_list);
        // Measuring and laying out give the list real children; without this,
        // findViewByPosition(0) has no view to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        MineTestSupport.tap(list.getLayoutManager().findViewByPosition(0), R.id.checkbox_select);
        MineTestSupport.tap(hobbies, R.id.btn_finish);
        assertTrue(hobbies.isFinishing());
        // There is exactly one userCategories row for this user, the one interest that was ticked.
        assertEquals(1, AppTesting.store().where("userCategories", row -> me.equals(Store.text(row, "userId"))).size());
    }
}
