/*
 * Walks a new account through applying for a store: the rule logs in a fixed phone number, and the
 * Before step deletes every shopStores row of that user so start lands on the store-type screen.
 * The flow runs through SelectStoreTypeActivity, StoreInfoActivity and StoreInfoExtraActivity,
 * each reached with next from the intent the previous one started. It ends on ShopMainActivity
 * showing the new store. A second test reopens the type screen from the profile and picks the
 * self-run type, which returns the choice as a result instead of starting another screen.
 */
package com.garvetra.app_user.ui.shop.store;

import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.next;
import static com.garvetra.app_user.testing.AppTesting.settle;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.confirmPicker;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.ui.shop.main.ShopMainActivity;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user, logged in by SMS code, applies to open a brand's direct store:
 * the store type and the brand's code, the profile with its pickers and pictures; the console
 * home then shows the store with the names of its industry.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreApplyJobTest {
    /**
     * Login phone of the applicant, also typed as the store phone and used to find the applied
     * row.
     */
    private static final String APPLICANT = "13800091271";

    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(APPLICANT);

    @Before
    public void noStoreYet() {
        // The user row is found by phone and its userId used to delete every store row of that
        // user, so the account starts with no store.
        JsonObject user = console.store.first("users", "phone", APPLICANT);
        console.store.delete("shopStores", row -> Store.text(user, "userId").equals(Store.text(row, "userId")));
    }

    @Test
    public void appliesForABrandStore() {
        SelectStoreTypeActivity type = console.start();
        settle();
        ((RadioGroup) type.findViewById(R.id.radio_group)).check(R.id.radio_direct);
        // With PP0000 nothing is started, so that code is refused; PP8001 is then accepted and the
        // screen finishes.
        MineTestSupport.type(type, R.id.edt_brand_code, "PP0000");
        click(type.findViewById(R.id.button_next));
        settle();
        assertNull(shadowOf(type).getNextStartedActivity());
        MineTestSupport.type(type, R.id.edt_brand_code, "PP8001");
        click(type.findViewById(R.id.button_next));
        waitFor(type::isFinishing);

        StoreInfoActivity profile = next(type);
        MineTestSupport.type(profile, R.id.edt_user_name, "湖畔茶馆");
        MineTestSupport.type(profile, R.id.edt_legal_person, "李四");
        MineTestSupport.type(profile, R.id.edt_identity_card, "330106199002021237");
        // What is not chosen yet reads as empty.
        click(profile.findViewById(R.id.button_next));
        // The first empty field checked is the opening hours, which gives the toast 营业时间不能为空.
        assertEquals("营业时间不能为空", ShadowToast.getTextOfLatestToast());
        click(profile.findViewById(R.id.txt_select_open_time));
        // Each picker is confirmed with whatever it shows; the life type confirmed this way reads
        // 川味火锅.
        confirmPicker();
        click(profile.findViewById(R.id.txt_select_profession_type));
        confirmPicker();
        click(profile.findViewById(R.id.txt_select_life_type));
        confirmPicker();
        assertEquals("川味火锅", ((TextView) profile.findViewById(R.id.txt_select_life_type)).getText().toString());
        MineTestSupport.type(profile, R.id.edt_phone, "13800091271");
        click(profile.findViewById(R.id.txt_select_address));
        confirmPicker();
        MineTestSupport.type(profile, R.id.edt_address, "北山路1号");
        MineTestSupport.type(profile, R.id.edt_desc, "湖边喝茶");
        click(profile.findViewById(R.id.button_next));

        StoreInfoExtraActivity pictures = next(profile);
        RecyclerView images = pictures.findViewById(R.id.image_list);
        // Four pictures are picked: the first image cell, the licence, and both sides of the
        // identity card.
        pickPhoto(pictures, AppTesting.row(images, 0).findViewById(R.id.iv_add_image));
        pickPhoto(pictures, pictures.findViewById(R.id.iv_license));
        pickPhoto(pictures, pictures.findViewById(R.id.iv_card_front));
        pickPhoto(pictures, pictures.findViewById(R.id.iv_card_back));
        click(pictures.findViewById(R.id.button_complete));
        // Waiting for the next screen to start ensures the application row has been written before
        // it is read.
        waitFor(() -> shadowOf(pictures).peekNextStartedActivity() != null);
        // The row is found by phone; status 1, the brand code and the province chosen in the
        // address picker are checked on it.
        JsonObject applied = console.store.first("shopStores", "phone", "13800091271");
        assertEquals("湖畔茶馆", Store.text(applied, "businessName"));
        assertEquals("1", Store.text(applied, "status"));
        assertEquals("PP8001", Store.text(applied, "brandCode"));
        assertEquals("上海市", Store.text(applied, "provinceName"));

        ShopMainActivity home = next(pictures);
        TextView name = home.findViewById(R.id.text_brand_name);
        waitFor(() -> "湖畔茶馆".equals(name.getText().toString()));
        // The header shows only two industry names, so the third slot is empty and the text ends
        // in a space.
        assertEquals("行业类型：餐饮 火锅 ", ((TextView) home.findViewById(R.id.text_trade_type)).getText().toString());
    }

    @Test
    public void theSelfRunTypeChosenAgainFromTheProfileReturnsToIt() {
        SelectStoreTypeActivity type = console.start();
        settle();
        ((RadioGroup) type.findViewById(R.id.radio_group)).check(R.id.radio_direct);
        MineTestSupport.type(type, R.id.edt_brand_code, "PP8001");
        click(type.findViewById(R.id.button_next));
        waitFor(type::isFinishing);

        StoreInfoActivity profile = next(type);
        // right_title starts the type screen again, and it is opened from that request intent.
        click(profile.findViewById(R.id.right_title));
        Intent request = shadowOf(profile).getNextStartedActivity();
        SelectStoreTypeActivity again = AppTesting.open(SelectStoreTypeActivity.class, request);
        ((RadioGroup) again.findViewById(R.id.radio_group)).check(R.id.radio_self);
        // Choosing self-run there finishes with RESULT_OK and starts nothing, returning a
        // StoreInfoModel whose business type is 3.
        click(again.findViewById(R.id.button_next));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        StoreInfoModel chosen = (StoreInfoModel) shadowOf(again).getResultIntent().getSerializableExtra("store");
        assertEquals(3, chosen.getBusinessType());
    }
}
