/*
 * Robolectric tests of the mall from search to review, driven through the app's screens against
 * the shared backend Store. Before each test a new buyer is created with a verified name, a
 * payment password, 100 in the wallet and a default address, then logged in, and the user's
 * details are loaded. Tests read and change the Store's rows directly to arrange cases and check
 * results. Checkout goes through checkout() and pay(): the first opens the order screen and waits
 * for its preview and address, and the second picks a payment way in one dialog and enters a
 * password in the next. After each test, pending replies are settled and drained.
 */
package com.garvetra.app_user.ui.client.shop;

import static com.garvetra.app_user.testing.AppTesting.idle;
import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.brand.BrandTests.login;
import static com.garvetra.app_user.ui.brand.BrandTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.model.GoodsInfoModel;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.brand.goods.GoodsAllCommentListActivity;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.brand.SearchBrandGoodsActivity;
import com.garvetra.app_user.ui.client.brand.SearchBrandGoodsFragment;
import com.garvetra.app_user.ui.client.home.search.AllSearchActivity;
import com.garvetra.app_user.ui.client.home.search.SearchActivity;
import com.garvetra.app_user.ui.client.home.search.SearchStoreFragment;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.client.mine.order.AddAppraiseActivity;
import com.garvetra.app_user.ui.client.mine.order.OrderDetailActivity;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_user.ui.client.shop.store.StoreGoodsFragment;
import com.garvetra.app_user.ui.client.shop.store.StoreTrendsFragment;
import com.garvetra.app_user.ui.goods.ui.fragment.GoodsDetailsCommentTabFragment;
import com.garvetra.app_user.ui.goods.ui.fragment.GoodsDetailsTabFragment;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall: a store found by search with its goods, trends and a search of its own goods, choosing
 * a sku and quantity into the cart or to buy at once, the cart, placing and paying an order (only
 * the wallet balance with the payment password pays) with a claimed coupon, and the buyer's review
 * among the goods' comments.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * The backend Store shared by every test; its rows are changed in place to arrange cases.
     */
    private static Store store;
    /**
     * The user id made for the current test; wallet() and cart() filter by it.
     */
    private String buyer;

    @BeforeClass
    public static void startBackend() {
        store = AppTesting.store();
    }

    /** Replies still on their way land before the next test starts. */
    @After
    public void settle() {
        AppTesting.settle(100);
        AppTesting.drainRequests();
    }

    /** A logged-in buyer with a verified name, a payment password, 100 in the wallet and an address. */
    @Before
    public void startApp() {
        // The order matters: the user row must exist before its fields are set, and login comes
        // after, so getUserInfo below fetches a user that already has the flag, the password and
        // the balance.
        BrandTests.startApp();
        buyer = newUser();
        JsonObject user = store.first("users", "userId", buyer);
        user.addProperty("completeAuth", "1");
        user.addProperty("payPassword", "123456");
        wallet().addProperty("balance", 100);
        JsonObject address = new JsonObject();
        address.addProperty("userId", buyer);
        address.addProperty("receiveName", "王五");
        address.addProperty("receivePhone", "13900001111");
        address.addProperty("provinceName", "四川省");
        address.addProperty("cityName", "成都市");
        address.addProperty("areaName", "锦江区");
        address.addProperty("address", "春熙路2号");
        address.addProperty("defaultFlag", 1);
        store.insert("addresses", address);
        login(buyer);
        // A one-element array lets the callback lambda record that the details arrived, since a
        // local boolean could not be changed from inside it.
        boolean[] loaded = new boolean[1];
        CommonApiHelper.getInstance().getUserInfo(RuntimeEnvironment.getApplication(), () -> loaded[0] = true);
        waitUntil("the user's details", () -> loaded[0]);
    }

    /**
     * Returns the buyer's wallet row, creating and storing one with no balance if none exists.
     * Callers change the returned object, for example by setting the balance to 50, and expect the
     * backend to see the change, so the row is used in place.
     */
    private JsonObject wallet() {
        JsonObject wallet = store.first("wallets", "userId", buyer);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", buyer);
            store.insert("wallets", wallet);
        }
        return wallet;
    }

    /**
     * Queried anew on each call, so a waitUntil around it sees rows the app adds or removes.
     */
    private List<JsonObject> cart() {
        return store.where("shopCarts", row -> buyer.equals(Store.text(row, "userId")));
    }

    /** The native goods page of the item, hosted as the screens that show it host it. */
    private static GoodsDetailsTabFragment goodsPage(String goodsId) {
        // Hosts the goods-page fragment in a bare activity and returns it once the goods name is
        // non-empty, which shows that the goods' details have arrived.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoodsDetailsTabFragment page = GoodsDetailsTabFragment.getInstance(goodsId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitUntil("the goods is shown", () -> ((TextView) page.getView().findViewById(R.id.tv_goods_name)).getText().length() > 0);
        return page;
    }

    /** The screen's fragment of the type (the first one), or null. */
    @Test
    public void aStoreFoundBySearchShowsItsGoodsTrendsAndSearchesItsOwnGoods() {
        // Starts from the main screen's search icon; each AppTesting.next step returns the screen
        // that the previous one started.
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = AppTesting.next(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("川味");
        search.findViewById(R.id.search_search).performClick();
        AllSearchActivity results = AppTesting.next(search);
        ((ViewPager) results.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        idle();
        SearchStoreFragment stores = AppTesting.fragment(results, SearchStoreFragment.class);
        waitUntil("the stores found", () -> rows(stores.mRecyclerView) > 0);
        AppTesting.tapRow(stores.mRecyclerView, 0);
        StoreDetailActivity page = AppTesting.next(results);
        waitUntil("the brand", () -> "川味小馆".contentEquals(((TextView) page.findViewById(R.id.txt_store_name)).getText()));
        // The store page shows the store's score as a whole number followed by 分.
        assertEquals("4分", ((TextView) page.findViewById(R.id.txt_score)).getText().toString());
        StoreGoodsFragment goods = AppTesting.fragment(page, StoreGoodsFragment.class);
        // The goods fragment's list is null until its view is made, so the wait checks for it
        // first. The two goods found must both be this store's.
        waitUntil("its goods", () -> goods.mRecyclerView != null && rows(goods.mRecyclerView) == 2);
        assertTrue(shows(goods.mRecyclerView, "川味火锅底料 500g") && shows(goods.mRecyclerView, "手工牛油 1kg"));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        idle();
        StoreTrendsFragment trends = AppTesting.fragment(page, StoreTrendsFragment.class);
        waitUntil("the trends", () -> trends.mRecyclerView != null && rows(trends.mRecyclerView) == 6);
        RecyclerView pictures = AppTesting.row(trends.mRecyclerView, 0).findViewById(R.id.grid_recyclerView);
        assertEquals(3, rows(pictures));

        page.findViewById(R.id.et_search).performClick();
        SearchBrandGoodsActivity own = AppTesting.next(page);
        SearchBrandGoodsFragment found = AppTesting.fragment(own, SearchBrandGoodsFragment.class);
        waitUntil("the store's goods", () -> found.mRecyclerView != null && rows(found.mRecyclerView) == 2);
        // The tissue belongs to another store, so it must not appear in this store's own-goods
        // search.
        assertTrue(shows(found.mRecyclerView, "手工牛油 1kg") && !shows(found.mRecyclerView, "抽纸 24包"));
    }

    /** The search of a store's own goods finds the goods whose name holds the typed text. */
    @Test
    public void aStoresOwnGoodsSearchUsesTheTypedText() {
        // Before typing, the search lists both of the store's goods. The keyword 牛油 narrows them
        // to the one whose name contains it.
        SearchBrandGoodsFragment found = ownGoodsSearch();
        waitUntil("the store's goods", () -> found.mRecyclerView != null && rows(found.mRecyclerView) == 2);
        searchOwnGoods(found, "牛油");
        waitUntil("only the goods named so", () -> rows(found.mRecyclerView) == 1);
        assertTrue(shows(found.mRecyclerView, "手工牛油 1kg"));
    }

    /** After a second page of the store's goods, a new search shows its own first page. */
    @Test
    public void aNewSearchOfTheStoresGoodsStartsAtItsFirstPage() {
        List<String> added = new ArrayList<>();
        // Ten copies of goods 91001, with new ids and names, raise the store's goods to 12. That
        // is more than the 10 rows of one page, so a second page exists.
        for (int i = 0; i < 10; i++) {
            JsonObject goods = store.first("mallGoods", "id", "91001").deepCopy();
            goods.addProperty("id", store.nextId());
            goods.addProperty("name", "火锅蘸料 " + i);
            store.insert("mallGoods", goods);
            added.add(Store.text(goods, "id"));
        }
        try {
            SearchBrandGoodsFragment found = ownGoodsSearch();
            waitUntil("the first page", () -> found.mRecyclerView != null && rows(found.mRecyclerView) == 10);
            // Loading more appends the remaining two rows, giving 10 + 2 = 12.
            found.onLoadMore(found.refreshLayout);
            waitUntil("the second page", () -> rows(found.mRecyclerView) == 12);
            searchOwnGoods(found, "牛油");
            // One row after the new search shows that the filtered results replaced the 12 rows
            // instead of being added to them.
            waitUntil("only the goods named so", () -> rows(found.mRecyclerView) == 1);
        } finally {
            // The copies are removed by the ids recorded, leaving the store with its original
            // goods for the other tests.
            store.delete("mallGoods", row -> added.contains(Store.text(row, "id")));
        }
    }

    /** The goods search of the store 90001, opened from its page. */
    private static SearchBrandGoodsFragment ownGoodsSearch() {
        // Opens the page of store 90001 as a brand and waits for its name before tapping the
        // search box, which starts the own-goods search screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("query_id", "90001").putExtra("isBrand", true);
        StoreDetailActivity page = open(StoreDetailActivity.class, intent);
        waitUntil("the brand", () -> "川味小馆".contentEquals(((TextView) page.findViewById(R.id.txt_store_name)).getText()));
        page.findViewById(R.id.et_search).performClick();
        return AppTesting.fragment(AppTesting.next(page), SearchBrandGoodsFragment.class);
    }

    /** Types the text into the search box and presses the keyboard's search key. */
    private static void searchOwnGoods(SearchBrandGoodsFragment found, String text) {
        EditText box = found.getActivity().findViewById(R.id.et_search);
        box.setText(text);
        // Sending IME_ACTION_SEARCH to the box acts as the keyboard's search key.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aChosenSkuAndQuantityGoIntoTheCartOrStraightToTheOrder() {
        GoodsDetailsTabFragment page = goodsPage("91001");
        // Add-to-cart opens the sku sheet, which is found as the dialog that holds the buy_count
        // view.
        page.getView().findViewById(R.id.tv_add_shop_car).performClick();
        waitUntil("the sku sheet", () -> BrandTests.dialogWith(R.id.buy_count) != null);
        Dialog sheet = BrandTests.dialogWith(R.id.buy_count);
        RecyclerView skus = sheet.findViewById(R.id.recyclerview);
        // Row 1 is the second sku, 91102, and one tap on plus raises the count from 1 to 2, so the
        // cart row must hold that sku with a count of 2.
        AppTesting.tapRow(skus, 1);
        sheet.findViewById(R.id.buy_jia).performClick();
        assertEquals("2", ((TextView) sheet.findViewById(R.id.buy_count)).getText().toString());
        sheet.findViewById(R.id.submit).performClick();
        waitUntil("added", () -> cart().size() == 1);
        assertEquals("91102", Store.text(cart().get(0), "skuId"));
        assertEquals("2", Store.text(cart().get(0), "buyCount"));

        BrandTests.pause(1100);
        // Buying at once with the sheet's defaults starts checkout without a cart row. The started
        // intent carries one line of the first sku, 91101, with a quantity of 1.
        page.getView().findViewById(R.id.tv_buy).performClick();
        waitUntil("the sku sheet", () -> BrandTests.dialogWith(R.id.buy_count) != null);
        BrandTests.dialogWith(R.id.buy_count).findViewById(R.id.submit).performClick();
        Intent order = started(page.getActivity());
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The goods extra is a serializable list of GoodsInfoModel lines, and only its first line
        // is checked.
        GoodsInfoModel line = ((ArrayList<GoodsInfoModel>) order.getSerializableExtra("goods")).get(0);
        assertEquals("91001", line.getGoodsId());
        assertEquals("91101", line.getSpecsId());
        assertEquals("1", line.getNum());
    }

    /**
     * Puts a cart row for the buyer straight into the Store, without going through the goods page.
     */
    private void putInCart(String goodsId, String skuId, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("userId", buyer);
        line.addProperty("goodsId", goodsId);
        line.addProperty("skuId", skuId);
        line.addProperty("buyCount", count);
        store.insert("shopCarts", line);
    }

    @Test
    public void theCartChangesQuantitiesTotalsTheChosenAndDeletes() {
        // Both lines are expected under one store row in the cart, while the title counts the two
        // lines.
        putInCart("91001", "91101", 1);
        putInCart("91002", "91103", 2);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class));
        RecyclerView stores = cart.findViewById(R.id.base_recycle_view);
        waitUntil("the cart", () -> rows(stores) == 1);
        assertEquals("购物车(2)", ((TextView) cart.findViewById(R.id.center_title)).getText().toString());
        RecyclerView goods = AppTesting.laidOut(stores).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        View first = AppTesting.laidOut(goods).findViewHolderForAdapterPosition(0).itemView;
        // The plus button raises the first line from 1 to 2. The new count is awaited first in the
        // stored row and then, with its own wait, in the row's text.
        first.findViewById(R.id.iv_add).performClick();
        waitUntil("one more", () -> "2".equals(Store.text(cart().get(0), "buyCount")));
        waitUntil("the row shows it", () -> "2".contentEquals(((TextView) AppTesting.laidOut(goods)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count)).getText()));

        idle();
        // Selecting all counts both lines at their current quantities for the total.
        cart.findViewById(R.id.txt_select_all).performClick();
        // 2 × 39.9 + 2 × 59.0
        assertEquals(197.8, Double.parseDouble(((TextView) cart.findViewById(R.id.tv_amount)).getText().toString()), 0.001);
        // The right title switches the cart to editing, where the delete button removes every
        // chosen line, leaving no cart rows in the Store and none in the list.
        cart.findViewById(R.id.right_title).performClick();
        idle();
        cart.findViewById(R.id.txt_delete).performClick();
        waitUntil("deleted", () -> cart().isEmpty());
        waitUntil("the cart empties", () -> rows(stores) == 0);
    }

    /** The 特辣 sku has 50 in stock: 49 in the cart can still become 50. */
    @Test
    public void theLastUnitInStockCanBeAddedToTheCart() {
        putInCart("91001", "91102", 49);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class));
        RecyclerView stores = cart.findViewById(R.id.base_recycle_view);
        waitUntil("the cart", () -> rows(stores) == 1);
        RecyclerView goods = AppTesting.laidOut(stores).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        // One tap on plus from 49 must be accepted and reach exactly 50, the whole stock.
        AppTesting.laidOut(goods).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        waitUntil("the last one added", () -> "50".equals(Store.text(cart().get(0), "buyCount")));
    }

    /** Opens checkout for 2 × the 微辣 sku (79.80) and pays with the way and password given. */
    private OrderActivity checkout() {
        // One line of 2 × goods 91001 in sku 91101, so the expected total is 2 × 39.9 = 79.8. The
        // kill and spike flags are passed as 0.
        ArrayList<GoodsInfoModel> goods = new ArrayList<>();
        GoodsInfoModel line = new GoodsInfoModel();
        line.setGoodsId("91001");
        line.setSpecsId("91101");
        line.setNum("2");
        goods.add(line);
        return checkout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("goods", goods).putExtra("killFlag", 0).putExtra("spikeFlag", 0));
    }

    /** Opens checkout from the intent, once its preview and address are shown. */
    private static OrderActivity checkout(Intent intent) {
        OrderActivity order = open(OrderActivity.class, intent);
        // A non-empty total shows that the preview reply arrived, and the buyer's name in the
        // address field shows that the default address was loaded.
        waitUntil("the preview and address", () -> ((TextView) order.findViewById(R.id.txt_order_total)).getText().length() > 0
                && "王五".contentEquals(((TextView) order.findViewById(R.id.txt_user_name)).getText()));
        return order;
    }

    private static void pay(OrderActivity order, int way, String password) {
        // Taps the pay button, ticks the given way in the payment dialog and submits, then types
        // the password into the pad dialog and submits it. Settling afterwards lets the payment
        // reply be handled. The outcome is not checked, so a failed payment leaves the order
        // screen open for another try.
        order.findViewById(R.id.txt_pay_money).performClick();
        waitUntil("the payment ways", () -> BrandTests.dialogWith(R.id.radio_group) != null);
        Dialog ways = BrandTests.dialogWith(R.id.radio_group);
        ((RadioButton) ways.findViewById(way)).setChecked(true);
        ways.findViewById(R.id.submit).performClick();
        waitUntil("the password pad", () -> BrandTests.dialogWith(R.id.edt_password) != null);
        Dialog pad = BrandTests.dialogWith(R.id.edt_password);
        ((EditText) pad.findViewById(R.id.edt_password)).setText(password);
        pad.findViewById(R.id.submit).performClick();
        AppTesting.settle(100);
    }

    @Test
    public void theTotalOfGoodsFromTwoStoresShowsTheExactSum() {
        ArrayList<GoodsInfoModel> goods = new ArrayList<>();
        // Each array holds a goods id, a sku id and a quantity; the two goods come from two
        // different stores.
        for (String[] sku : new String[][]{{"91001", "91101", "1"}, {"91004", "91105", "2"}}) {
            GoodsInfoModel line = new GoodsInfoModel();
            line.setGoodsId(sku[0]);
            line.setSpecsId(sku[1]);
            line.setNum(sku[2]);
            goods.add(line);
        }
        // 39.9 + 2 × 29.9, which adds up as doubles to 99.69999999999999.
        OrderActivity order = checkout(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("goods", goods));
        // Both the goods amount and the order total show 99.7, not the raw double sum.
        assertEquals("¥99.7", ((TextView) order.findViewById(R.id.txt_goods_money)).getText().toString());
        assertEquals("99.7", ((TextView) order.findViewById(R.id.txt_order_total)).getText().toString());
    }

    @Test
    public void anOrderPaidFromTheBalanceIsPaidAndOpensTheSuccessPage() {
        OrderActivity order = checkout();
        // The balance pays 79.8 of the 100 set up, leaving 20.2, and the order is stored at
        // FH0009.02.
        assertEquals("79.8", ((TextView) order.findViewById(R.id.txt_order_total)).getText().toString());
        assertTrue(shows(order.findViewById(R.id.txt_address), "春熙路2号"));
        assertEquals("提交订单", ((TextView) order.findViewById(R.id.txt_pay_money)).getText().toString());
        pay(order, R.id.radio_balance_pay, "123456");
        waitUntil("paid", () -> order.isFinishing());
        // The screen finishes once paid. The success page is read from the intent it started and
        // then opened to check its two buttons.
        Intent success = started(order);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity done = open(PaySuccessActivity.class, success);
        assertTrue(shows(done.getWindow().getDecorView(), "查看订单") && shows(done.getWindow().getDecorView(), "完成"));
        List<JsonObject> orders = store.where("mallOrders", row -> buyer.equals(Store.text(row, "userId")));
        assertEquals(1, orders.size());
        assertEquals("FH0009.02", Store.text(orders.get(0), "statusCode"));
        assertEquals(20.2, wallet().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aCouponClaimedOnTheGoodsAndChosenAtCheckoutComesOffThePricePaid() {
        GoodsDetailsTabFragment page = goodsPage("91001");
        View goods = page.getView();
        // The coupon row is shown only once the goods' coupons have loaded.
        waitUntil("its coupons", () -> goods.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        goods.findViewById(R.id.ll_coupon).performClick();
        waitUntil("the coupon list", () -> BrandTests.dialogWith(R.id.swipe_target) != null);
        RecyclerView coupons = BrandTests.dialogWith(R.id.swipe_target).findViewById(R.id.swipe_target);
        // The second coupon: 5 off this goods.
        AppTesting.row(coupons, 1).findViewById(R.id.tv_actionn).performClick();
        // The claim is confirmed by a stored coupon row for the buyer before buying.
        waitUntil("claimed", () -> !store.where("userCoupons", row -> buyer.equals(Store.text(row, "userId"))).isEmpty());

        BrandTests.pause(1100);
        goods.findViewById(R.id.tv_buy).performClick();
        waitUntil("the sku sheet", () -> BrandTests.dialogWith(R.id.buy_count) != null);
        // Buying at once with the default quantity of 1 gives a goods price of 39.9.
        BrandTests.dialogWith(R.id.buy_count).findViewById(R.id.submit).performClick();
        OrderActivity order = checkout(started(page.getActivity()));
        order.findViewById(R.id.txt_select_coupon).performClick();
        waitUntil("the coupons to choose", () -> BrandTests.dialogWith(R.id.recyclerview_list) != null);
        Dialog choose = BrandTests.dialogWith(R.id.recyclerview_list);
        // Ticks the first coupon that can be used here and closes the chooser, which then shows
        // the 5 off.
        AppTesting.row(choose.findViewById(R.id.recyclerview_list), 0).findViewById(R.id.iv_checkbox).performClick();
        choose.findViewById(R.id.iv_close).performClick();
        assertEquals("-¥5", ((TextView) order.findViewById(R.id.txt_coupon_money)).getText().toString());

        BrandTests.pause(1100);
        pay(order, R.id.radio_balance_pay, "123456");
        waitUntil("paid", () -> order.isFinishing());
        JsonObject paid = store.first("mallOrders", "userId", buyer);
        // 39.9 − 5 = 34.9 is paid, and the wallet drops from 100 to 65.1.
        assertEquals("34.9", Store.text(paid, "payPrice"));
        assertEquals(65.1, wallet().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aBuyersReviewOfTheirOrderLeadsTheGoodsComments() {
        OrderActivity order = checkout();
        pay(order, R.id.radio_balance_pay, "123456");
        waitUntil("paid", () -> order.isFinishing());
        // The success page's see-order button starts the order's detail screen, whose intent is
        // opened below.
        PaySuccessActivity success = AppTesting.next(order);
        success.findViewById(R.id.txt_see_order).performClick();
        Intent seeOrder = started(success);
        // The store ships it.
        store.first("mallOrders", "userId", buyer).addProperty("statusCode", "FH0009.03");
        OrderDetailActivity detail = open(OrderDetailActivity.class, seeOrder);
        AppTesting.settle();
        MineTestSupport.tap(detail, R.id.order_right);
        MineTestSupport.tapInDialog("是");
        MineTestSupport.tap(detail, R.id.order_right);
        AddAppraiseActivity review = AppTesting.next(detail);
        RatingBar stars = review.findViewById(R.id.rating_bar);
        // Four stars, a text and one picture make up the review.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        ((EditText) review.findViewById(R.id.et_msg)).setText("回购第三次了");
        MineTestSupport.pickPictures(review, 188, 1);
        MineTestSupport.tap(review, R.id.tv_bootom);
        waitUntil("reviewed", () -> review.isFinishing());

        // The goods' comment tab is hosted in its own bare activity. The new review must be its
        // first row, under the name 用户 followed by the buyer's id.
        GoodsDetailsCommentTabFragment comments = GoodsDetailsCommentTabFragment.getInstance("91001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        RecyclerView tab = comments.getView().findViewById(R.id.swipe_target);
        waitUntil("the review first on the comment tab", () -> rows(tab) > 0 && shows(AppTesting.row(tab, 0), "回购第三次了"));
        assertTrue(shows(AppTesting.row(tab, 0), "用户" + buyer));
        // The all-comments screen for the same goods must also list the review first, with the
        // same name and text.
        GoodsAllCommentListActivity all = open(GoodsAllCommentListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsAllCommentListActivity.class).putExtra(GoodsAllCommentListActivity.RESULT_GOODS_ID, "91001"));
        RecyclerView list = all.findViewById(R.id.swipe_target);
        waitUntil("the review first in all comments", () -> rows(list) > 0 && shows(AppTesting.row(list, 0), "回购第三次了"));
        assertEquals("用户" + buyer, ((TextView) AppTesting.row(list, 0).findViewById(R.id.tv_comment_name)).getText().toString());
        assertEquals("回购第三次了", ((TextView) AppTesting.row(list, 0).findViewById(R.id.tv_comment_desc)).getText().toString());
    }

    @Test
    public void otherWaysAWrongPasswordOrTooLittleBalanceLeaveTheOrderUnpaid() {
        OrderActivity order = checkout();
        // Three failing tries on one order: a way other than the balance, the balance with a wrong
        // password, and the balance with the right password but only 50, less than the 79.8 due.
        pay(order, R.id.radio_wxpay, "123456");
        pay(order, R.id.radio_balance_pay, "654321");
        wallet().addProperty("balance", 50);
        pay(order, R.id.radio_balance_pay, "123456");
        // None of the tries may finish the screen. Every stored order of the buyer stays at
        // FH0009.01, and the wallet keeps its 50.
        assertTrue(!order.isFinishing());
        for (JsonObject row : store.where("mallOrders", row -> buyer.equals(Store.text(row, "userId")))) {
            assertEquals("FH0009.01", Store.text(row, "statusCode"));
        }
        assertEquals(50, wallet().get("balance").getAsDouble(), 0.001);
    }
}
