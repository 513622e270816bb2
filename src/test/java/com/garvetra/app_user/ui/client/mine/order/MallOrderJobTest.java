/*
 * Robolectric tests of the user's mall-order screens: delivery addresses, an order's detail and
 * the actions it offers, reviews and refunds, and the order list. Orders are not placed through
 * the app. Instead, order() writes an address and a paid order straight into the backend Store
 * with the status a test needs. Each test then drives the screens and checks how they change the
 * status code and the other stored rows. Assertions read those rows back from the same JsonObjects
 * that were inserted, so the tests depend on the backend updating stored rows in place.
 */
package com.garvetra.app_user.ui.client.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.client.mine.address.AddAddressActivity;
import com.garvetra.app_user.ui.client.mine.address.AddressMangerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;

/**
 * Delivery addresses, a mall order's detail and confirming receipt, reviewing it,
 * a refund and taking it back, my review and the order list.
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobTest {
    /**
     * Opens and tracks each test's screens so that close() can finish them all.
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

    /** A paid order line as the mall keeps it after checkout, moved on to the status given. */
    private static JsonObject order(String userId, String statusCode) {
        // Every call also stores a new default address for the user, so a user with two orders has
        // two default addresses.
        JsonObject address = new JsonObject();
        address.addProperty("userId", userId);
        address.addProperty("receiveName", "周宁");
        address.addProperty("receivePhone", "13900001111");
        address.addProperty("provinceName", "浙江省");
        address.addProperty("cityName", "杭州市");
        address.addProperty("areaName", "西湖区");
        address.addProperty("address", "文三路1号");
        address.addProperty("defaultFlag", 1);
        AppTesting.store().insert("addresses", address);
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", 91001);
        line.addProperty("goodsName", "川味火锅底料 500g");
        line.addProperty("goodsImagePath", "");
        line.addProperty("goodsAttrName", "微辣");
        line.addProperty("num", 2);
        line.addProperty("price", 39.9);
        JsonObject order = new JsonObject();
        // The number is M followed by the store's next id, so two orders made in one test never
        // share an order number.
        order.addProperty("orderNo", "M" + AppTesting.store().nextId());
        order.addProperty("userId", userId);
        order.addProperty("businessId", "90001");
        order.addProperty("storeName", "川味小馆");
        order.addProperty("statusCode", statusCode);
        order.addProperty("deliveryFee", 0.0);
        order.addProperty("couponPrice", 0.0);
        // The paid price equals the line's 2 × 39.9 = 79.8, the amount a refund is later expected
        // to carry.
        order.addProperty("payPrice", 79.8);
        order.addProperty("goodsNum", 2);
        order.addProperty("orderTime", "2026-01-10 10:00:00");
        order.addProperty("payTime", "2026-01-10 10:01:00");
        // The address id is read after its insert, so it is the id the store assigned.
        order.addProperty("receiveAddressId", Store.text(address, "id"));
        order.add("orderGoodsBasicInfo", line);
        return AppTesting.store().insert("mallOrders", order);
    }

    /**
     * Opens the detail screen for the stored order, identified by its order number.
     */
    private OrderDetailActivity detail(JsonObject order) {
        return screens.open(OrderDetailActivity.class, new Intent(AppTesting.context(), OrderDetailActivity.class)
                .putExtra("orderNo", Store.text(order, "orderNo")));
    }

    /**
     * Lays the list out on a 1080 by 10000 pixel area and returns the view at the adapter
     * position. findViewByPosition gives null when that position was not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void addressesAreAddedMadeDefaultAndRemoved() {
        String me = MineTestSupport.newUser("收件人");
        MineTestSupport.login(me);
        AddressMangerActivity addresses = screens.open(AddressMangerActivity.class);
        MineTestSupport.tap(addresses, R.id.tv_address);
        AddAddressActivity add = screens.next(addresses, AddAddressActivity.class);
        MineTestSupport.type(add, R.id.edt_user_name, "周宁");
        MineTestSupport.type(add, R.id.edt_user_phone, "12345");
        MineTestSupport.type(add, R.id.edt_address_detail, "文三路1号");
        // The first submit uses a five-digit phone number and must be refused with the wrong-phone
        // toast before anything is stored.
        MineTestSupport.tap(add, R.id.submit);
        assertEquals("请输入正确的手机号", MineTestSupport.toast());
        MineTestSupport.type(add, R.id.edt_user_phone, "13900001111");
        // Tapping the region field opens a picker whose confirm button sets the region. Only then
        // does the second submit store the address and finish the screen.
        MineTestSupport.tap(add, R.id.edt_address);
        MineTestSupport.tapInDialog("确定");
        MineTestSupport.tap(add, R.id.submit);
        assertTrue(add.isFinishing());
        List<JsonObject> mine = AppTesting.store().where("addresses", row -> me.equals(Store.text(row, "userId")));
        assertEquals(1, mine.size());
        assertEquals("文三路1号", Store.text(mine.get(0), "address"));

        // The copy loses its id so the store gives it a new one, and its defaultFlag of 0 makes it
        // the address to promote.
        JsonObject second = mine.get(0).deepCopy();
        second.remove("id");
        second.addProperty("address", "文一路9号");
        second.addProperty("defaultFlag", 0);
        AppTesting.store().insert("addresses", second);
        // onRefresh reloads the list so the directly inserted copy shows as the second row.
        addresses.onRefresh(null);
        AppTesting.settle();
        RecyclerView list = addresses.findViewById(R.id.base_recycle_view);
        // Position 1 is the copy. Making it the default flips the flags of both stored rows, which
        // are read back through the same objects.
        MineTestSupport.tap(row(list, 1), R.id.img_default);
        assertEquals("设置成功", MineTestSupport.toast());
        assertEquals("1", Store.text(second, "defaultFlag"));
        assertEquals("0", Store.text(mine.get(0), "defaultFlag"));

        // Deleting that row leaves only the address entered through the form.
        MineTestSupport.tap(row(list, 1), R.id.txt_delete);
        assertEquals("删除成功", MineTestSupport.toast());
        assertEquals(1, AppTesting.store().where("addresses", row -> me.equals(Store.text(row, "userId"))).size());
    }

    @Test
    public void shippedOrderShowsItsAddressAndReceiptIsConfirmed() {
        String me = MineTestSupport.newUser("买家");
        // The order starts at FH0009.03, the status this test treats as shipped, so the right
        // button offers to confirm receipt.
        JsonObject order = order(me, "FH0009.03");
        MineTestSupport.login(me);
        OrderDetailActivity detail = detail(order);
        List<String> shown = MineTestSupport.shown(detail);
        assertTrue(shown.toString(), shown.contains("您的订单已发货，正在配送中"));
        // The address line is the province, city, area and street of the stored address, joined
        // without separators.
        assertTrue(shown.contains("浙江省杭州市西湖区文三路1号"));
        assertEquals("确认收货", MineTestSupport.text(detail, R.id.order_right));

        MineTestSupport.tap(detail, R.id.order_right);
        // Confirming with 是 moves the status to FH0009.04, and the same button then offers a
        // review.
        MineTestSupport.tapInDialog("是");
        assertEquals("FH0009.04", Store.text(order, "statusCode"));
        assertEquals("评价晒单", MineTestSupport.text(detail, R.id.order_right));
    }

    @Test
    public void receivedOrderIsReviewedWithPicturesAndTheReviewIsShown() {
        String me = MineTestSupport.newUser("写评价");
        JsonObject order = order(me, "FH0009.04");
        MineTestSupport.login(me);
        OrderDetailActivity detail = detail(order);
        MineTestSupport.tap(detail, R.id.order_right);
        AddAppraiseActivity review = screens.next(detail, AddAppraiseActivity.class);
        RatingBar stars = review.findViewById(R.id.rating_bar);
        // The rating listener is called directly as a user change of 5 stars, the way a touch on
        // the bar would report it.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
        MineTestSupport.type(review, R.id.et_msg, "底料很香，下次还买");
        // Adds two pictures, which the stored review keeps as two image paths.
        MineTestSupport.pickPictures(review, 188, 2);
        MineTestSupport.tap(review, R.id.tv_bootom);
        AppTesting.settle();
        assertTrue(review.isFinishing());
        assertEquals("FH0009.05", Store.text(order, "statusCode"));

        // The detail screen is reloaded with onReload so it fetches the new status before the
        // centre button is checked for view review.
        detail.onReload();
        AppTesting.settle();
        assertEquals("查看评价", MineTestSupport.text(detail, R.id.order_center));
        MineTestSupport.tap(detail, R.id.order_center);
        AppraiseDetailActivity mine = screens.next(detail, AppraiseDetailActivity.class);
        List<String> shown = MineTestSupport.shown(mine);
        assertTrue(shown.toString(), shown.contains("好评"));
        assertTrue(shown.contains("底料很香，下次还买"));
        JsonObject kept = AppTesting.store().first("mallReviews", "orderId", Store.text(order, "id"));
        assertEquals(2, kept.getAsJsonArray("imagePathList").size());
    }

    @Test
    public void refundIsAppliedForWithAReasonAndTakenBack() {
        String me = MineTestSupport.newUser("要退款");
        JsonObject order = order(me, "FH0009.02");
        MineTestSupport.login(me);
        OrderDetailActivity detail = detail(order);
        // At status FH0009.02 the centre button leads to the refund form.
        MineTestSupport.tap(detail, R.id.order_center);
        ApplyReturnDetailActivity apply = screens.next(detail, ApplyReturnDetailActivity.class);
        MineTestSupport.tap(apply, R.id.tv_bootom);
        // Submitting before a reason is chosen is refused with a toast. Confirming the reason
        // dialog without changes picks 不想要了.
        assertEquals("请选择退款原因", MineTestSupport.toast());
        MineTestSupport.tap(apply, R.id.tv_reason);
        MineTestSupport.tapInDialog("确定");
        MineTestSupport.tap(apply, R.id.tv_bootom);
        assertTrue(apply.isFinishing());
        assertEquals("FH0009.06", Store.text(order, "statusCode"));
        JsonObject refund = AppTesting.store().first("mallRefunds", "orderId", Store.text(order, "id"));
        assertEquals("不想要了", Store.text(refund, "reason"));
        // The refund amount is the order's whole paid price, 79.8.
        assertEquals("79.8", Store.text(refund, "refundPrice"));

        detail.onReload();
        AppTesting.settle();
        // While the refund is pending, with the order at FH0009.06, the right button reads 申请中 and
        // opens the refund's progress.
        assertEquals("申请中", MineTestSupport.text(detail, R.id.order_right));
        MineTestSupport.tap(detail, R.id.order_right);
        ReturnOrderDetailActivity progress = screens.next(detail, ReturnOrderDetailActivity.class);
        assertTrue(MineTestSupport.shown(progress).contains("商家处理中"));
        // Taking the refund back sets the refund to FH0010.07 and returns the order to FH0009.02,
        // the status it had before the request.
        MineTestSupport.tap(progress, R.id.order_right);
        assertEquals("FH0010.07", Store.text(refund, "statusCode"));
        assertEquals("FH0009.02", Store.text(order, "statusCode"));
        assertTrue(MineTestSupport.shown(progress).contains("退款关闭"));
    }

    @Test
    public void orderListFiltersByStatusAndConfirmsReceipt() {
        String me = MineTestSupport.newUser("看订单");
        order(me, "FH0009.02");
        JsonObject shipped = order(me, "FH0009.03");
        MineTestSupport.login(me);
        // The order-type extra opens the list on its 待收货 tab.
        OrderManageActivity orders = screens.open(OrderManageActivity.class, new Intent(AppTesting.context(), OrderManageActivity.class)
                .putExtra("orderType", com.wb.base.manager.BaseEnumManager.OrderType.待收货));
        // Keeps the fragment the pager marks as visible, which is the 待收货 page.
        OrderListFragment toReceive = null;
        for (androidx.fragment.app.Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                toReceive = (OrderListFragment) fragment;
            }
        }
        // Of the two orders, only the FH0009.03 one is expected in this tab, so it is row 0 and
        // shows 已发货.
        View row = row(toReceive.getView().findViewById(R.id.swipe_target), 0);
        assertTrue(AppTesting.texts(row).toString(), AppTesting.texts(row).contains("已发货"));
        // Tapping the row's status and answering 是 confirms receipt from the list, moving the
        // order to FH0009.04.
        MineTestSupport.tap(row, R.id.txt_status);
        MineTestSupport.tapInDialog("是");
        assertEquals("FH0009.04", Store.text(shipped, "statusCode"));
    }
}
