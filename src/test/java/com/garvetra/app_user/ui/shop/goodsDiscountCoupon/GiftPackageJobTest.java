/*
 * Drives the business-district gift package screens of the shop console, logged in as the owner
 * through the ConsoleTestSupport rule. Each screen is built with Robolectric, the later ones from
 * the intent the previous screen started; shown() waits for list data and lays the list out so its
 * rows can be read. The join test clears and then reads the store's shopDistrictJoins rows for
 * package 79001, and the redemption tests set a time range and then reset it.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.OWNER;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.STORE;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.ApplyJoinActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.BusinessCircleGiftPackageListActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.BusinessCircleingActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.ChargeOffListActivity;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Business-district gift packages: the packages, one with the stores taking part by
 * kind, applying to join one, and the redemption records of a time range.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPackageJobTest {

    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(OWNER);

    /**
     * Waits for at least count items, not exactly that many, then lays the list out in a tall 1000
     * by 5000 area so that every row gets a view for getChildAt.
     */
    private static RecyclerView shown(android.app.Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() >= count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void opensAPackageWithItsStoresByKind() {
        BusinessCircleGiftPackageListActivity packages = Robolectric.buildActivity(BusinessCircleGiftPackageListActivity.class).setup().get();
        RecyclerView list = shown(packages, 3);
        // The second package, at index 1, is the one opened below.
        assertEquals("黄龙商圈", ((TextView) list.getChildAt(1).findViewById(R.id.tv_shop)).getText().toString());
        list.getChildAt(1).performClick();
        Intent open = shadowOf(packages).getNextStartedActivity();
        BusinessCircleingActivity gift = Robolectric.buildActivity(BusinessCircleingActivity.class, open).setup().get();
        XTabLayout tabs = gift.findViewById(R.id.layout_tab);
        // There are four tabs: all, plus three kinds with their store counts; the total 2 equals 1
        // + 0 + 1.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("全部(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("美食(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("娱乐(0)", tabs.getTabAt(2).getText().toString());
        assertEquals("休闲(1)", tabs.getTabAt(3).getText().toString());
        assertEquals("分享赚¥ 这个参数后台没给", ((TextView) gift.findViewById(R.id.tv_bottom)).getText().toString());
    }

    @Test
    public void appliesToJoinARecruitingPackageOnce() {
        // Removing earlier joins of package 79001 makes the first attempt below the store's first
        // application, whatever ran before.
        console.store.delete("shopDistrictJoins", row -> "79001".equals(Store.text(row, "giftId")));
        BusinessCircleingActivity gift = Robolectric.buildActivity(BusinessCircleingActivity.class,
                new Intent().putExtra("id", "79001").putExtra("state", 1)).setup().get();
        TextView bottom = gift.findViewById(R.id.tv_bottom);
        waitFor(() -> "文三路商圈".equals(((TextView) gift.findViewById(R.id.tv_shop_name)).getText().toString()));
        bottom.performClick();
        Intent apply = shadowOf(gift).getNextStartedActivity();
        // The same intent builds the form twice: the first submit is accepted and closes the form,
        // and the second is refused because the store has already applied.
        for (int attempt = 0; attempt < 2; attempt++) {
            ApplyJoinActivity form = Robolectric.buildActivity(ApplyJoinActivity.class, apply).setup().get();
            ((EditText) form.findViewById(R.id.et_can_send)).setText("凉菜一份");
            ((EditText) form.findViewById(R.id.et_univalence)).setText("12.5");
            ((EditText) form.findViewById(R.id.et_send)).setText("2");
            // The total field is filled from unit price times count: 12.5 × 2 = 25.0.
            assertEquals("25.0", ((EditText) form.findViewById(R.id.et_all)).getText().toString());
            ((EditText) form.findViewById(R.id.et_msg)).setText("堂食可用");
            form.findViewById(R.id.tv_bottom).performClick();
            if (attempt == 0) {
                waitFor(form::isFinishing);
            } else {
                // The refusal comes as a toast and leaves the form open.
                waitFor(() -> "已申请加入该礼包，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
                assertTrue(!form.isFinishing());
            }
        }
        List<JsonObject> joins = console.store.where("shopDistrictJoins", row -> "79001".equals(Store.text(row, "giftId")));
        // Two submits leave only one join row.
        assertEquals(1, joins.size());
        assertEquals(STORE, Store.text(joins.get(0), "storeId"));
        assertEquals("25.0", Store.text(joins.get(0), "totalPrice"));
    }

    @Test
    public void redemptionRecordsOfATimeRange() {
        ChargeOffListActivity records = Robolectric.buildActivity(ChargeOffListActivity.class).setup().get();
        shown(records, 2);
        // Without a time range, the stores of both records are counted.
        assertEquals("共2家门店", ((TextView) records.findViewById(R.id.tv_num)).getText().toString());
        ((TextView) records.findViewById(R.id.tv_start_time)).setText("2024-04-01 00:00:00");
        ((TextView) records.findViewById(R.id.tv_end_time)).setText("2024-04-30 23:59:59");
        // The times are set on the text views directly, without the picker, and then confirmed.
        records.findViewById(R.id.tv_right_bottom).performClick();
        waitFor(() -> "共1家门店".equals(((TextView) records.findViewById(R.id.tv_num)).getText().toString()));
        RecyclerView list = shown(records, 1);
        // The April range keeps one record, and its customer is 顾客甲.
        assertEquals("顾客甲", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void resetTimeRangeListsAllRecordsAgain() {
        ChargeOffListActivity records = Robolectric.buildActivity(ChargeOffListActivity.class).setup().get();
        shown(records, 2);
        ((TextView) records.findViewById(R.id.tv_start_time)).setText("2024-04-01 00:00:00");
        ((TextView) records.findViewById(R.id.tv_end_time)).setText("2024-04-30 23:59:59");
        records.findViewById(R.id.tv_right_bottom).performClick();
        waitFor(() -> "共1家门店".equals(((TextView) records.findViewById(R.id.tv_num)).getText().toString()));
        // The left button clears the range, and onReload fetches again, so both stores come back.
        records.findViewById(R.id.tv_left_bottom).performClick();
        records.onReload();
        waitFor(() -> "共2家门店".equals(((TextView) records.findViewById(R.id.tv_num)).getText().toString()));
        shown(records, 2);
    }
}
