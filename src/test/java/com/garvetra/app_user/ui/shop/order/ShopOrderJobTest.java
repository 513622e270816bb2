/*
 * Drives the store's goods orders, goods search and after-sales screens under Robolectric against
 * the backend tables the ConsoleTestSupport rule holds. The order helper seeds a shopOrders row
 * for the logged-in store with a given id, status code and order time, and refund rows are seeded
 * beside it in shopRefunds. The tests act through the screens and assert the status codes the app
 * wrote to both rows. submit fills a dialog's first field and presses its submit button, a step
 * shared by the shipping and the refusal dialogs. Screens reached by a click are checked through
 * the started intent and then built from it.
 */
package com.garvetra.app_user.ui.shop.order;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.OWNER;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.STORE;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.row;
import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.next;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.brand.goods.GoodsManageActivity;
import com.garvetra.app_user.ui.shop.main.ShopMainActivity;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the console home after the owner's SMS login, the store finds its goods, ships a
 * paid order from its order list, and answers refund requests.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobTest {

    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(OWNER);

    /**
     * orderNo is derived from the id, so 9129001 gives SO-T9129001, the value the detail intent is
     * checked against. Goods, price, pay time and refundExStatus are the same for every seeded
     * order.
     */
    private JsonObject order(String id, String status, String time) {
        JsonObject order = row("id", id, "orderNo", "SO-T" + id, "storeId", STORE, "userId", "72014", "statusCode", status,
                "refundExStatus", "FH0009.02", "goodsId", "73003", "num", 1, "payPrice", 28.0, "deliveryFee", 0.0,
                "couponPrice", 0.0, "orderTime", time, "payTime", "2099-01-01 10:05:00");
        console.store.table("shopOrders").add(order);
        return order;
    }

    /**
     * Fills et_first with the given text, which may be empty, and presses bt_submit without
     * waiting.
     */
    private static void submit(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_first)).setText(text);
        dialog.findViewById(R.id.bt_submit).performClick();
    }

    @Test
    public void shipsAnOrderFromTheList() {
        // The late order time makes this the newest order, and its status FH0009.02 is the one
        // shown with 确认发货.
        JsonObject order = order("9129001", "FH0009.02", "2099-12-31 23:59:59");
        ShopOrderManageActivity manage = tile(console.start(), "商品订单");
        // The first tab: all orders.
        waitFor(() -> !manage.getSupportFragmentManager().getFragments().isEmpty());
        // The first fragment is the all-orders tab; its list is found inside that fragment's view.
        RecyclerView list = manage.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // The newest order is first: the one just made, waiting for shipping.
        TextView status = list.getChildAt(0).findViewById(R.id.txt_status);
        assertEquals("确认发货", status.getText().toString());
        // The status label opens the shipping dialog, and the waybill number is typed into its
        // first field.
        status.performClick();
        submit(ShadowDialog.getLatestDialog(), "SF9129001");
        // Shipping moves statusCode from FH0009.02 to FH0009.03 and stores the typed text as
        // waybillNumber.
        waitFor(() -> "FH0009.03".equals(Store.text(order, "statusCode")));
        assertEquals("SF9129001", Store.text(order, "waybillNumber"));

        // A row click starts the detail screen, which is then built from that intent.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(manage).getNextStartedActivity();
        assertEquals("SO-T9129001", detail.getStringExtra("orderNo"));
        ShopOrderDetailActivity shown = Robolectric.buildActivity(ShopOrderDetailActivity.class, detail).setup().get();
        RecyclerView messages = shown.findViewById(R.id.rv_msg);
        // The shipped order's detail lists four messages and offers 查看物流.
        waitFor(() -> messages.getAdapter().getItemCount() == 4);
        assertEquals("查看物流", ((TextView) shown.findViewById(R.id.order_right)).getText().toString());
    }

    @Test
    public void findsTheStoresGoodsByName() {
        ShopMainActivity home = console.start();
        // The product count in the header reaches 3 before the goods list is opened, and that list
        // shows the same three rows.
        waitFor(() -> "3".equals(((TextView) home.findViewById(R.id.text_user_product)).getText().toString()));
        click(home.findViewById(R.id.ll_product));
        GoodsManageActivity goods = next(home);
        RecyclerView list = goods.findViewById(R.id.base_recycle_view);
        waitFor(() -> rows(list) == 3);
        click(goods.findViewById(R.id.nav_right_icon));
        waitFor(() -> BrandTests.dialogWith(R.id.search_submit) != null);
        Dialog search = BrandTests.dialogWith(R.id.search_submit);
        ((EditText) search.findViewById(R.id.edt_goods_name)).setText("酱鸭");
        click(search.findViewById(R.id.search_submit));
        // Searching 酱鸭 narrows three rows to one, 手工酱鸭, so a name containing the text matches.
        waitFor(() -> rows(list) == 1);
        assertEquals("手工酱鸭", ((TextView) AppTesting.row(list, 0).findViewById(R.id.tv_goodsName)).getText().toString());
    }

    @Test
    public void agreesToARefund() {
        // The order sits in FH0009.06 while its refund, type 1, is pending as FH0010.01.
        JsonObject order = order("9129002", "FH0009.06", "2099-01-01 10:00:00");
        JsonObject refund = row("id", "9129002", "orderId", "9129002", "orderNo", "SO-T9129002", "storeId", STORE,
                "refundType", 1, "statusCode", "FH0010.01", "price", 28.0, "refundPrice", 28.0, "reason", "不想要了",
                "applyTime", "2099-12-31 23:59:59");
        console.store.table("shopRefunds").add(refund);
        ShopReturnOrderListActivity returns = tile(console.start(), "商品售后订单");
        RecyclerView list = returns.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Clicking the refund row starts the detail screen, built here from the started intent.
        list.getChildAt(0).performClick();
        ShopReturnOrderDetailActivity detail = Robolectric.buildActivity(ShopReturnOrderDetailActivity.class,
                shadowOf(returns).getNextStartedActivity()).setup().get();
        TextView agree = detail.findViewById(R.id.order_right);
        waitFor(() -> "同意退款".equals(agree.getText().toString()));
        agree.performClick();
        // Agreeing sets the refund to FH0010.02 and the order to FH0009.07; the message title
        // reads 退款成功 once done.
        waitFor(() -> "退款成功".equals(((TextView) detail.findViewById(R.id.tv_message_title)).getText().toString()));
        assertEquals("FH0010.02", Store.text(refund, "statusCode"));
        assertEquals("FH0009.07", Store.text(order, "statusCode"));
    }

    @Test
    public void refusingAReturnNeedsAReasonAndRestoresTheOrder() {
        // A type 2 refund on an order in FH0009.06; the detail screen is opened directly with
        // checkSource 1 and the order id.
        JsonObject order = order("9129003", "FH0009.06", "2099-01-01 10:00:00");
        JsonObject refund = row("id", "9129003", "orderId", "9129003", "orderNo", "SO-T9129003", "storeId", STORE,
                "refundType", 2, "statusCode", "FH0010.01", "price", 28.0, "refundPrice", 28.0, "reason", "破损",
                "applyTime", "2099-01-03 10:00:00");
        console.store.table("shopRefunds").add(refund);
        ShopReturnOrderDetailActivity detail = Robolectric.buildActivity(ShopReturnOrderDetailActivity.class,
                new Intent().putExtra("checkSource", 1).putExtra("orderId", "9129003")).setup().get();
        TextView refuse = detail.findViewById(R.id.order_center);
        waitFor(() -> "取消退货".equals(refuse.getText().toString()));
        refuse.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // An empty reason is refused: the dialog stays open and the refund keeps FH0010.01.
        submit(dialog, "");
        assertTrue(dialog.isShowing());
        assertEquals("FH0010.01", Store.text(refund, "statusCode"));
        // With a reason the refund becomes FH0010.04, the reason is stored as rejectApplyReason,
        // and the order returns to FH0009.02, the status a freshly seeded order starts in.
        submit(dialog, "包装完好，不符合退货条件");
        waitFor(() -> "FH0010.04".equals(Store.text(refund, "statusCode")));
        assertEquals("包装完好，不符合退货条件", Store.text(refund, "rejectApplyReason"));
        assertEquals("FH0009.02", Store.text(order, "statusCode"));
    }
}
