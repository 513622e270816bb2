package com.garvetra.app_user.ui.shop.store;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.row;
import static com.garvetra.app_user.testing.AppTesting.settle;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.shop.main.ShopMainActivity;
import com.google.gson.JsonObject;

import backend.Backend;
import backend.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Job 127: a user without a store applies to open a brand's direct store: the store type and
 * the brand's code, then the profile with its pictures, which then waits for review.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreApplyJobTest {
    private static final String APPLICANT = "9127001";

    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(APPLICANT);

    @Before
    public void applicant() {
        if (console.store.first("users", "userId", APPLICANT) == null) {
            console.store.table("users").add(row("userId", APPLICANT, "phone", "13800091271", "nickName", "开店的人"));
        }
        console.store.delete("shopStores", row -> APPLICANT.equals(Store.text(row, "userId")));
    }

    @Test
    public void appliesForABrandStore() {
        SelectStoreTypeActivity type = Robolectric.buildActivity(SelectStoreTypeActivity.class).setup().get();
        settle();
        ((RadioGroup) type.findViewById(R.id.radio_group)).check(R.id.radio_direct);
        EditText code = type.findViewById(R.id.edt_brand_code);
        code.setText("PP0000");
        type.findViewById(R.id.button_next).performClick();
        settle();
        assertNull(shadowOf(type).getNextStartedActivity());
        code.setText("PP8001");
        type.findViewById(R.id.button_next).performClick();
        waitFor(type::isFinishing);
        Intent profile = shadowOf(type).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), profile.getComponent().getClassName());
        StoreInfoModel model = (StoreInfoModel) profile.getSerializableExtra(IntentHelper.DATA);
        assertEquals(1, model.getBusinessType());
        assertEquals("PP8001", model.getCommerciaCode());

        // The profile as StoreInfoActivity hands it on once filled in.
        String image = Backend.shared().baseUrl() + "files/store.png";
        model.setBusinessName("湖畔茶馆");
        model.setLegalName("李四");
        model.setLegalIdcard("330106199002021234");
        model.setPhone("13800091271");
        model.setAddress("北山路1号");
        model.setDescriptions("湖边喝茶");
        model.setImagePathList(new ArrayList<>(Collections.singletonList(image)));
        model.setLicenseImagePath(image);
        model.setFrontCardImagePath(image);
        model.setBackCardImagePath(image);
        StoreInfoExtraActivity extra = Robolectric.buildActivity(StoreInfoExtraActivity.class,
                new Intent().putExtra(IntentHelper.DATA, model)).setup().get();
        extra.findViewById(R.id.button_complete).performClick();
        waitFor(() -> shadowOf(extra).peekNextStartedActivity() != null);
        assertEquals(ShopMainActivity.class.getName(), shadowOf(extra).getNextStartedActivity().getComponent().getClassName());
        JsonObject applied = console.store.first("shopStores", "userId", APPLICANT);
        assertEquals("湖畔茶馆", Store.text(applied, "businessName"));
        assertEquals("1", Store.text(applied, "status"));
        assertEquals("PP8001", Store.text(applied, "brandCode"));
    }
}
