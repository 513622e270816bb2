/*
 * Drives the Mine tab's list screens against the test backend store and checks both what they show
 * and what they write back. Each test seeds its own rows (a fresh user, favourites or an unpaid
 * order), logs that user in, then reaches a screen either from the Mine tab or by opening it
 * directly. Taps go through MineTestSupport, which settles the main looper after each one. Rows of
 * a RecyclerView are read only after a forced layout pass. Results are checked in the store tables
 * the backend writes: favorites, virtualOrders and payCharges.
 */
package com.garvetra.app_user.ui.client.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.mine.collect.CollectActivity;
import com.garvetra.app_user.ui.client.mine.collect.CollectGoodsListFragment;
import com.garvetra.app_user.ui.client.mine.collect.CollectShopListFragment;
import com.garvetra.app_user.ui.client.mine.coupon.CouponActivity;
import com.garvetra.app_user.ui.client.mine.coupon.CouponDetailActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderDetailActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.PayOrderListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Store;

/**
 * The Mine tab's lists: favourites, vouchers with their QR code and detail,
 * local-life orders with cancelling an unpaid one and an order's detail with paying before
 * the countdown ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsJobTest {
    /**
     * Keeps every activity these tests open, so that close() can tear them down after each test.
     */
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void backend() {
        // Runs before every test so that each test starts against the test backend.
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private UserMainActivity mineTab() {
        UserMainActivity main = screens.open(UserMainActivity.class);
        // Selects tab index 3 and settles, so that the Mine tab's views exist before a test taps
        // them.
        main.selectTab(3);
        AppTesting.settle();
        return main;
    }

    /**
     * Scans the fragments the activity's manager holds right now and returns the first instance of
     * the type. If none is found it throws an AssertionError naming the type, so the test fails
     * right here instead of with a null later.
     */
    private static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View row(View list, int position) {
        RecyclerView recycler = list.findViewById(R.id.base_recycle_view);
        // A RecyclerView creates no row views until it has been measured and laid out. A 1080 by
        // 10000 pass is tall enough to lay out the first rows, and without it findViewByPosition
        // would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Adds a favourites row directly to the store. It does not go through the UI, so a test can
     * start with favourites already in place.
     */
    private static void favorite(String userId, String type, String bizId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("type", type);
        row.addProperty("bizId", bizId);
        AppTesting.store().insert("favorites", row);
    }

    /** An order of the user waiting for payment, placed now. */
    private static String unpaidOrder(String userId) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsId", "1001");
        goods.addProperty("goodsName", "火锅双人餐");
        goods.addProperty("goodsType", "2");
        goods.addProperty("goodsCount", "1");
        goods.addProperty("goodsMoney", "168.00");
        JsonArray goodsList = new JsonArray();
        goodsList.add(goods);
        JsonObject order = new JsonObject();
        // Prefixing the store's next id gives each call its own order number, so orders from
        // different tests never clash in the shared store.
        String orderSn = "LO" + AppTesting.store().nextId();
        order.addProperty("orderSn", orderSn);
        order.addProperty("userId", userId);
        order.addProperty("belongId", "101");
        order.addProperty("belongName", "老街火锅(徐汇店)");
        order.addProperty("orderStatus", "0");
        order.addProperty("payStatus", "0");
        order.addProperty("orderType", "1");
        order.addProperty("orderMoney", "168.00");
        order.addProperty("payMoney", "168.00");
        // Formatting with Locale.ROOT keeps ASCII digits whatever the default locale is. The time
        // stamp is "now", which is where the detail screen's countdown starts from.
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        order.add("goodsInfoList", goodsList);
        AppTesting.store().insert("virtualOrders", order);
        return orderSn;
    }

    @Test
    public void favouritesListStoresAndGoodsAndCancelRemovesOne() {
        String me = MineTestSupport.newUser("爱收藏");
        // Type 1 with id 101 and type 2 with id 1001 are expected to show up as the store name and
        // the goods name that the assertions below look for.
        favorite(me, "1", "101");
        favorite(me, "2", "1001");
        MineTestSupport.login(me);
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.tv_collect);
        CollectActivity collect = screens.next(main, CollectActivity.class);

        CollectShopListFragment stores = fragment(collect, CollectShopListFragment.class);
        assertTrue(MineTestSupport.shown(stores).contains("老街火锅(徐汇店)"));
        assertTrue(MineTestSupport.shown(fragment(collect, CollectGoodsListFragment.class)).contains("火锅双人餐"));

        MineTestSupport.tap(row(stores.getView(), 0), R.id.right);
        assertEquals("取消收藏", MineTestSupport.toast());
        assertFalse(MineTestSupport.shown(stores).contains("老街火锅(徐汇店)"));
        // Two favourites were seeded and one was cancelled, so exactly one row should remain for
        // this user.
        assertEquals(1, AppTesting.store().where("favorites", r -> me.equals(Store.text(r, "userId"))).size());
    }

    @Test
    public void vouchersShowTheUsableCodeItsQrCodeAndItsDetail() {
        MineTestSupport.login(MineTestSupport.USER);
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.layout_coupon);
        CouponActivity vouchers = screens.next(main, CouponActivity.class);
        List<String> shown = MineTestSupport.shown(vouchers);
        // The shown texts go into the failure message, so a missing code shows what the list held
        // instead.
        assertTrue(shown.toString(), shown.contains("券码：8807 0100 1234 5601"));
        assertFalse(shown.contains("券码：8807 0200 1234 5602"));

        // The voucher list lives in the activity itself rather than in a fragment, so the row is
        // looked up from the decor view.
        View first = row(vouchers.getWindow().getDecorView(), 0);
        MineTestSupport.tap(first, R.id.img_qr_code);
        // The row click comes after the QR code tap. screens.next takes the most recently started
        // activity, so it must be the detail screen.
        first.performClick();
        AppTesting.settle();
        CouponDetailActivity detail = screens.next(vouchers, CouponDetailActivity.class);
        assertTrue(MineTestSupport.shown(detail).toString(), MineTestSupport.shown(detail).contains("火锅双人餐"));
    }

    @Test
    public void unpaidLifeOrderIsCancelled() {
        String me = MineTestSupport.newUser("下单人");
        String orderSn = unpaidOrder(me);
        MineTestSupport.login(me);
        UserMainActivity main = mineTab();
        MineTestSupport.tap(main, R.id.tv_pay);
        LifeOrderActivity orders = screens.next(main, LifeOrderActivity.class);
        PayOrderListFragment unpaid = fragment(orders, PayOrderListFragment.class);
        assertTrue(MineTestSupport.shown(unpaid).contains("待付款"));

        // Cancels the first unpaid order. The backend should record the cancellation as
        // orderStatus "2".
        MineTestSupport.tap(row(unpaid.getView(), 0), R.id.tv_cancel_order);
        assertEquals("取消成功", MineTestSupport.toast());
        assertEquals("2", Store.text(AppTesting.store().first("virtualOrders", "orderSn", orderSn), "orderStatus"));
    }

    @Test
    public void unpaidOrderDetailCountsDownAndPayingLeavesItUnpaid() {
        String me = MineTestSupport.newUser("要付款");
        String orderSn = unpaidOrder(me);
        // Alipay, as chosen when the order was placed.
        AppTesting.store().first("virtualOrders", "orderSn", orderSn).addProperty("payChannel", "04");
        MineTestSupport.login(me);
        // Opens the detail directly, passing the order number as the "order_code" extra instead of
        // going through the list.
        LifeOrderDetailActivity detail = screens.open(LifeOrderDetailActivity.class,
                new Intent(AppTesting.context(), LifeOrderDetailActivity.class).putExtra("order_code", orderSn));
        assertTrue(MineTestSupport.shown(detail).contains("您已下单，请及时完成支付"));
        // Idling one second lets the countdown tick forward from the createTime set in
        // unpaidOrder. The test expects the minute field to read 14 at that point.
        AppTesting.idleFor(1000);
        assertEquals("14", MineTestSupport.text(detail, R.id.tv_minute));
        MineTestSupport.tap(detail, R.id.tv_transaction_snapshot);
        // The transaction snapshot entry must start no activity for an unpaid order.
        assertNull(shadowOf(detail).getNextStartedActivity());

        MineTestSupport.tap(detail, R.id.tv_go_pay);
        assertEquals("未安装支付宝，请选择其它支付方式", MineTestSupport.toast());
        assertEquals("0", Store.text(AppTesting.store().first("virtualOrders", "orderSn", orderSn), "orderStatus"));
        // Paying still creates exactly one charge row listing this order, even though the Alipay
        // launch fails and the order stays at status "0".
        assertEquals(1, AppTesting.store().where("payCharges", r -> r.get("orderSnList").toString().contains(orderSn)).size());
    }
}
