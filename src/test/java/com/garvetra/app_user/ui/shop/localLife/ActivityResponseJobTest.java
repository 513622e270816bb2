/*
 * Drives the store's activity-answer and goods-coupon screens under Robolectric against the
 * in-memory backend held by the ConsoleTestSupport rule. Each test seeds a record into the store's
 * tables, opens a screen from a console tile, waits for the list to bind the record, then clicks
 * through and checks the row the app wrote back. The rows helper forces a layout before any child
 * is read, and life finds the coupon fragment by type among those the activity holds. The waits
 * only inspect the first child of a list, so a seeded record has to be the first row shown.
 */
package com.garvetra.app_user.ui.shop.localLife;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.OWNER;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.STORE;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.row;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.tile;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.ui.shop.goods.activity.GoodsCounponsActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.ActivityResponsedActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment.LocalLifeCouponFragment;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * From the console home after the owner's SMS login, the store answers a brand's seckill
 * goods and local-life coupon activities, and lists its goods coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityResponseJobTest {

    /**
     * Rule built for the owner account: its store field is the table set the tests seed and
     * inspect, and start opens the console home.
     */
    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(OWNER);

    /**
     * The list gets no layout pass on its own here, so it is measured and laid out in a 1000 by
     * 5000 box; without that it has no child views to read. The tests call this again inside each
     * wait so rows bound since the last pass become children.
     */
    private static RecyclerView rows(View root) {
        RecyclerView list = root.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void acceptsABrandsLifeCouponActivity() {
        // A life-kind activity record with status "0"; the test later waits for this same row to
        // read "2".
        JsonObject record = row("id", "9131001", "liftId", "9131001", "storeId", STORE, "kind", "life", "status", "0",
                "name", "品牌周年庆券", "imagePath", "", "price", 9.9, "originalPrice", 20.0, "stock", "10",
                "validityStartTime", "2024-01-01", "validityEndTime", "2030-12-31", "gmtCreate", "2099-01-01 00:00:00");
        // Inserted at the head of the table because the waits below read only the list's first
        // row.
        console.store.table("shopActivityRecords").add(0, record);
        ActivityResponsedActivity answers = tile(console.start(), "活动应答");
        ((androidx.viewpager.widget.ViewPager) answers.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The coupon fragment is looked up by type after the pager moves to page 2, and the test
        // waits until it exists and has a view before using it.
        waitFor(() -> life(answers) != null && life(answers).getView() != null);
        View page = life(answers).getView();
        waitFor(() -> rows(page).getChildCount() > 0
                && "品牌周年庆券".equals(((TextView) rows(page).getChildAt(0).findViewById(R.id.goods_name_tv)).getText().toString()));
        // Clicking the row opens a dialog whose submit button sends the answer.
        rows(page).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        // The answer is checked on the record itself: status moves from "0" to "2".
        waitFor(() -> "2".equals(Store.text(record, "status")));
        // Once answered the record leaves the list, so either the list is empty or its first row
        // names another record.
        waitFor(() -> rows(page).getChildCount() == 0
                || !"品牌周年庆券".equals(((TextView) rows(page).getChildAt(0).findViewById(R.id.goods_name_tv)).getText().toString()));
    }

    @Test
    public void acceptsABrandsSeckillGoods() {
        // A seckill-kind record, also status "0", carrying the goods name the first row must show.
        JsonObject record = row("id", "9131011", "storeId", STORE, "kind", "seckill", "status", "0", "goodsName", "周年庆酱鸭礼盒",
                "classification", "熟食", "imagePath", "", "minSeckillPrice", 39.0, "maxSeckillPrice", 45.0, "minPrice", "66",
                "maxPrice", "70", "seckillTime", "2030-07-01 20:00");
        console.store.table("shopActivityRecords").add(0, record);
        ActivityResponsedActivity answers = tile(console.start(), "活动应答");
        // The seckill list lives in the first fragment, so no page change is needed before reading
        // it.
        waitFor(() -> !answers.getSupportFragmentManager().getFragments().isEmpty());
        View page = answers.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> rows(page).getChildCount() > 0
                && "周年庆酱鸭礼盒".equals(((TextView) rows(page).getChildAt(0).findViewById(R.id.goods_name_tv)).getText().toString()));
        rows(page).getChildAt(0).performClick();
        // The goods' specs, then the answer.
        waitFor(() -> BrandTests.dialogWith(R.id.submit_btn) != null);
        // The dialog is found by the submit button it holds, and that button must read 应答 before
        // it is pressed.
        Button accept = BrandTests.dialogWith(R.id.submit_btn).findViewById(R.id.submit_btn);
        assertEquals("应答", accept.getText().toString());
        accept.performClick();
        waitFor(() -> "2".equals(Store.text(record, "status")));
        waitFor(() -> rows(page).getChildCount() == 0
                || !"周年庆酱鸭礼盒".equals(((TextView) rows(page).getChildAt(0).findViewById(R.id.goods_name_tv)).getText().toString()));
    }

    /** A seckill list the server refuses (the store gone meanwhile) leaves the tab empty. */
    @Test
    public void aRefusedSeckillListLeavesTheTabEmpty() {
        ActivityResponsedActivity answers = tile(console.start(), "活动应答");
        waitFor(() -> !answers.getSupportFragmentManager().getFragments().isEmpty());
        View page = answers.getSupportFragmentManager().getFragments().get(0).getView();
        // Requests made while opening the screen are answered first, so the tab change below is
        // the request that meets the altered table.
        AppTesting.drainRequests();
        List<JsonObject> stores = console.store.table("shopStores");
        JsonObject shop = console.store.first("shopStores", "storeId", STORE);
        // The row's position is kept so the finally block puts it back where it was, even when an
        // assertion fails.
        int at = stores.indexOf(shop);
        stores.remove(at);
        try {
            ((XTabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
            // Selecting tab 1 asks for the list again; once that request is answered, the refusal
            // must leave no rows.
            AppTesting.drainRequests();
            assertEquals(0, rows(page).getChildCount());
        } finally {
            stores.add(at, shop);
        }
    }

    /**
     * Scans the fragments the activity's manager holds and returns the first
     * LocalLifeCouponFragment, or null while none has been added; the waits call it repeatedly
     * until it appears.
     */
    private static LocalLifeCouponFragment life(ActivityResponsedActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocalLifeCouponFragment) {
                return (LocalLifeCouponFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void listsTheStoresGoodsCouponsByKind() {
        GoodsCounponsActivity coupons = tile(console.start(), "商品优惠券");
        View root = coupons.findViewById(android.R.id.content);
        // Both rows must be bound before their type labels are compared in list order.
        waitFor(() -> rows(root).getChildCount() >= 2);
        assertEquals("无门槛券", ((TextView) rows(root).getChildAt(0).findViewById(R.id.txt_type)).getText().toString());
        assertEquals("满减券", ((TextView) rows(root).getChildAt(1).findViewById(R.id.txt_type)).getText().toString());
    }
}
