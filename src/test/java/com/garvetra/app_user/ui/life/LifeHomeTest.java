/*
 * Drives the local-life tab and the screens it opens, under Robolectric, against the test backend
 * that is started once for the class. Each test first resets the app with LifeTests.startApp. It
 * may place the device with locateAt, whose address the LifeGeocoder shadow hands back. It then
 * builds the main activity through tab and polls with waitUntil, because requests finish
 * asynchronously. An intent a tap starts is read from the launching activity with started and
 * built by hand with open, and a picker's result goes back through receiveResult. Pending requests
 * are drained after each test so none reaches the next one.
 */
package com.garvetra.app_user.ui.life;

import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.fragment;
import static com.garvetra.app_user.testing.AppTesting.laidOut;
import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.texts;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.life.LifeTests.locateAt;
import static com.garvetra.app_user.ui.life.LifeTests.login;
import static com.garvetra.app_user.ui.life.LifeTests.paidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.client.mine.coupon.CouponActivity;
import com.garvetra.app_user.ui.client.mine.coupon.CouponDetailActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderDetailActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.UseOrderListFragment;
import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.activity.LifeCitySelectActivity;
import com.garvetra.app_user.ui.life.activity.LifeSearchActivity;
import com.garvetra.app_user.ui.life.activity.LifeSearchResultActivity;
import com.garvetra.app_user.ui.life.activity.LocationActivity;
import com.garvetra.app_user.ui.life.activity.RecommendTicketListActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.life.activity.StoreListActivity;
import com.garvetra.app_user.ui.life.activity.fragment.GoodsTicketListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.SearchGoodsTicketListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.StoreListFragment;
import com.garvetra.app_user.ui.life.view.CitySelectView;
import com.garvetra.app_user.view.search.SearchView;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The local-life tab of the main screen: the located city's home (banners, categories, the gift,
 * super-value tickets, stores by category), choosing another city, a category's stores, following
 * a store, search, the recommended tickets and their city; and, from the Mine tab, the stores a
 * voucher or a life order serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LifeGeocoder.class)
public class LifeHomeTest {
    /**
     * Set by tab, which builds a new main activity each time it is called; helpers read its
     * current fragment, and its started intents come from it.
     */
    private UserMainActivity main;

    /**
     * The backend is static and lives for the whole class, so data a test inserts must be removed
     * by that test, as the paging test does in its finally block.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /**
     * Clears any login, grants the location permissions, drops the old location client and empties
     * the geocoder's addresses, so a test that never calls locateAt has no located address.
     */
    @Before
    public void startApp() {
        LifeTests.startApp();
    }

    /**
     * Lets requests that are still in flight finish here rather than during the next test.
     */
    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    /** Opens the main screen and taps the local-life tab; returns the tab's view. */
    private View lifeTab() {
        return tab(R.id.tab_life);
    }

    /** Opens the main screen and taps the tab; returns the tab's view. */
    private View tab(int tabId) {
        // setup() runs the activity through create, start and resume, so the tab buttons exist
        // before the click.
        main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        click(main.findViewById(tabId));
        // Runs the work posted by the tab switch so the current fragment has its view before
        // getView reads it.
        AppTesting.idle();
        return main.getCurrentFragment().getView();
    }

    private static String city(View tab) {
        return ((TextView) tab.findViewById(R.id.tv_city)).getText().toString();
    }

    /** The store list of the category page the tab shows, or null. */
    private static StoreListFragment storeList(Fragment host, String categoryId) {
        // Category pages are child fragments of the tab's fragment, so its child manager is
        // searched; the first page whose categoryId matches is returned, and null comes back while
        // none has been added yet.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof StoreListFragment && categoryId.equals(((StoreListFragment) fragment).categoryId)) {
                return (StoreListFragment) fragment;
            }
        }
        return null;
    }

    private static boolean listsStore(Fragment host, String categoryId, String store) {
        StoreListFragment list = storeList(host, categoryId);
        // A missing page counts as not listed, so waitUntil keeps polling until the page exists
        // and shows the store.
        return list != null && shows(list.mRecyclerView, store);
    }

    @Test
    public void lifeTabShowsTheLocatedCitysHome() {
        // Latitude, longitude and the district code "310104"; the shadow geocoder returns that
        // code in the address extras.
        locateAt(31.1905, 121.4365, "310104");
        View tab = lifeTab();
        // The city label fills in only after the location is resolved, hence the wait.
        waitUntil("the city is located", () -> "上海市".equals(city(tab)));
        waitUntil("the home is drawn", () -> shows(tab.findViewById(R.id.homeBigGiftView), "徐汇商圈大礼包"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.x_banner).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.middle_banner_box).getVisibility());
        // The grid holds four categories, one more than the three that get a store page below.
        assertEquals(4, ((RecyclerView) tab.findViewById(R.id.categoryGridView)).getAdapter().getItemCount());
        View recommend = tab.findViewById(R.id.overflowRecommendView);
        assertTrue(shows(recommend, "火锅双人餐") && shows(recommend, "精油SPA 90分钟"));
        // Only the categories with stores in the city get a page.
        assertEquals("[美食, 休闲娱乐, 亲子]", texts(tab.findViewById(R.id.smart_tab_layout)).toString());
        // Category "11" is the food page; waiting on one of its stores means the page exists and
        // has loaded.
        waitUntil("the stores are listed", () -> listsStore(main.getCurrentFragment(), "11", "老街火锅(静安店)"));
        StoreListFragment food = storeList(main.getCurrentFragment(), "11");
        // Two food stores are listed for the located city.
        assertEquals(2, food.mRecyclerView.getAdapter().getItemCount());
        assertTrue(shows(food.mRecyclerView, "老街火锅(徐汇店)"));
    }

    @Test
    public void choosingAnotherCityReloadsTheHome() {
        locateAt(31.1905, 121.4365, "310104");
        View tab = lifeTab();
        waitUntil("the city is located", () -> "上海市".equals(city(tab)));
        click(tab.findViewById(R.id.tv_city));
        // The intent the city label's tap started from main; it is reused below as the request the
        // result answers.
        Intent request = started(main);
        assertEquals(LocationActivity.class.getName(), request.getComponent().getClassName());

        LocationActivity picker = open(LocationActivity.class, request);
        // The picker locates the device itself and shows "上海市" before any search is typed.
        waitUntil("the picker locates the city", () -> "上海市".equals(picker.tv_address.getText().toString()));
        picker.editText.requestFocus();
        picker.editText.setText("北京");
        // Typing "北京" narrows the search list to a single row.
        waitUntil("the search finds the city", () -> picker.searchRecyclerView.getAdapter().getItemCount() == 1);
        tapRow(picker.searchRecyclerView, 0);
        // Tapping the row finishes the picker with a result intent.
        assertTrue(picker.isFinishing());

        // Activities built by hand get no results from the framework, so the picker's result
        // intent is handed to main as the answer to the same request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitUntil("the chosen city is shown", () -> "北京市".equals(city(tab)));
        // The chosen city is saved in the app preferences with the id "1".
        assertEquals("1", AppContext.getInstance().getAppPref().getCityId());
        // The food page reloads for the new city and lists its store.
        waitUntil("its stores are listed", () -> listsStore(main.getCurrentFragment(), "11", "胡同涮肉"));
    }

    @Test
    public void withoutALocationTheHomeOfEveryCityIsShown() {
        // locateAt is not called, so the geocoder has no address to return.
        View tab = lifeTab();
        // Without a location the label reads "上海", unlike the located "上海市".
        waitUntil("the fixed city label", () -> "上海".equals(city(tab)));
        // The saved city id stays empty, and stores of every city are listed.
        assertEquals("", AppContext.getInstance().getAppPref().getCityId());
        waitUntil("stores of every city", () -> listsStore(main.getCurrentFragment(), "11", "胡同涮肉"));
        // Both cities' food stores appear together on the one page.
        assertTrue(listsStore(main.getCurrentFragment(), "11", "老街火锅(徐汇店)"));
    }

    @Test
    public void aCategoryOpensItsStores() {
        locateAt(31.1905, 121.4365, "310104");
        View tab = lifeTab();
        // Only the adapter's presence is awaited, since the tap below just needs a row to exist.
        waitUntil("the home is drawn", () -> ((RecyclerView) tab.findViewById(R.id.categoryGridView)).getAdapter() != null);
        // Taps the second category, at position 1.
        tapRow(tab.findViewById(R.id.categoryGridView), 1);
        Intent intent = started(main);
        // The tapped position travels to the store list as the "index" extra.
        assertEquals(1, intent.getIntExtra("index", -1));

        StoreListActivity stores = open(StoreListActivity.class, intent);
        // The store list opens on the page at that index.
        assertEquals(1, stores.viewPager.getCurrentItem());
        StoreListFragment fun = null;
        // Finds the page of category "12" among the activity's own fragments; if several match,
        // the last one found is kept.
        for (Fragment fragment : stores.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreListFragment && "12".equals(((StoreListFragment) fragment).categoryId)) {
                fun = (StoreListFragment) fragment;
            }
        }
        // Copied into a local that is never reassigned, so the lambda below can capture it.
        StoreListFragment list = fun;
        waitUntil("the category's stores", () -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        assertTrue(shows(list.mRecyclerView, "悦享SPA会所"));
        tapRow(list.mRecyclerView, 0);
        Intent store = started(stores);
        assertEquals(ShoppingDetailActivity.class.getName(), store.getComponent().getClassName());
        // The tapped store's id reaches the detail page as the "shoppingId" extra.
        assertEquals("103", store.getStringExtra("shoppingId"));
    }

    @Test
    public void searchFindsStoresAndTickets() {
        locateAt(31.1905, 121.4365, "310104");
        View tab = lifeTab();
        waitUntil("the city is located", () -> "上海市".equals(city(tab)));
        // Tapping the search box does not take input in place; it starts the search activity.
        click(((SearchView) tab.findViewById(R.id.searchView)).getEditText());
        LifeSearchActivity search = open(LifeSearchActivity.class, started(main));
        search.searchView.getEditText().setText("火锅");
        click(search.findViewById(R.id.search));
        Intent intent = started(search);
        // The search carries the located city's id, "897", on to the results screen.
        assertEquals("897", intent.getStringExtra("cityId"));
        // The search screen finishes itself once it has started the results.
        assertTrue(search.isFinishing());

        LifeSearchResultActivity result = open(LifeSearchResultActivity.class, intent);
        View pages = result.viewPager;
        waitUntil("stores and tickets found", () -> shows(pages, "老街火锅(静安店)") && shows(pages, "火锅双人餐"));
        // The spa store does not match the keyword "火锅".
        assertFalse(shows(pages, "悦享SPA会所"));
        // The keyword is kept in the search history.
        LifeSearchActivity again = open(LifeSearchActivity.class, new Intent(main, LifeSearchActivity.class));
        assertTrue(shows(again.historyKeyWordView, "火锅"));
    }

    @Test
    public void aTicketListReloadedAfterPagingShowsTheFirstPageAgain() {
        // Inserts twelve copies of ticket 1001, named 翻页套餐1 to 翻页套餐12, so one keyword matches more
        // than a single page.
        Store store = AppTesting.store();
        for (int i = 1; i <= 12; i++) {
            // deepCopy keeps the stored row 1001 unchanged, and the id is removed so no copy
            // carries 1001's id.
            JsonObject ticket = store.first("lifeTickets", "id", "1001").deepCopy();
            ticket.remove("id");
            ticket.addProperty("name", "翻页套餐" + i);
            ticket.addProperty("superValue", false);
            store.insert("lifeTickets", ticket);
        }
        try {
            // The same paging check runs on two lists: the ticket page of the search results, and,
            // below, a bare GoodsTicketListFragment in a plain activity.
            LifeSearchResultActivity result = open(LifeSearchResultActivity.class,
                    LifeSearchResultActivity.getIntent(AppTesting.context(), "翻页套餐", "897"));
            pageThenReload(fragment(result, SearchGoodsTicketListFragment.class));

            GoodsTicketListFragment list = new GoodsTicketListFragment();
            list.setKeyword("翻页套餐");
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // commitNow creates the fragment's view at once, so pageThenReload can read its
            // recycler view.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
            pageThenReload(list);
        } finally {
            // The copies are deleted even when an assertion fails, because the backend outlives
            // this test.
            store.delete("lifeTickets", row -> Store.text(row, "name").startsWith("翻页套餐"));
        }
    }

    /** Loads the page after the first, then reloads with the keyword: the first page shows again. */
    private static void pageThenReload(GoodsTicketListFragment list) {
        // The first page shows twelve rows.
        waitUntil("the first page", () -> rows(list.mRecyclerView) == 12);
        // Calls the load-more handler directly, as a pull-up on the refresh layout would.
        list.onLoadMore(list.refreshLayout);
        // Lets the second page's request finish before the reload, so the reload cannot race it.
        AppTesting.drainRequests();
        // The keyword is set again before reload; the check is that the list goes back to twelve
        // rows starting with 翻页套餐1, rather than keeping the later page or adding to it.
        list.setKeyword("翻页套餐");
        list.reload();
        waitUntil("the first page again", () -> rows(list.mRecyclerView) == 12 && shows(list.mRecyclerView, "翻页套餐1"));
    }

    @Test
    public void recommendedTicketsOfTheCity() {
        locateAt(31.1905, 121.4365, "310104");
        View tab = lifeTab();
        waitUntil("the home is drawn", () -> shows(tab.findViewById(R.id.overflowRecommendView), "火锅双人餐"));
        // The "more" button inside the recommend block opens the full recommended list.
        click(tab.findViewById(R.id.overflowRecommendView).findViewById(R.id.more));
        RecommendTicketListActivity list = open(RecommendTicketListActivity.class, started(main));
        // Two super-value tickets are listed for the located city.
        waitUntil("the super-value tickets", () -> list.mRecyclerView.getAdapter().getItemCount() == 2);
        assertTrue(shows(list.mRecyclerView, "火锅双人餐") && shows(list.mRecyclerView, "精油SPA 90分钟"));
        // Tapping the first ticket starts its detail page.
        tapRow(list.mRecyclerView, 0);
        Intent ticket = started(list);
        assertEquals(GoodsTicketDetailsActivity.class.getName(), ticket.getComponent().getClassName());
    }
    @Test
    public void aCityPickedAboveTheRecommendedTicketsReloadsThem() {
        locateAt(31.1905, 121.4365, "310104");
        login(MineTestSupport.newUser("选城市"));
        View tab = lifeTab();
        waitUntil("the home is drawn", () -> shows(tab.findViewById(R.id.overflowRecommendView), "火锅双人餐"));
        click(tab.findViewById(R.id.overflowRecommendView).findViewById(R.id.more));
        RecommendTicketListActivity list = open(RecommendTicketListActivity.class, started(main));
        waitUntil("the super-value tickets", () -> shows(list.mRecyclerView, "火锅双人餐"));
        CitySelectView city = list.findViewById(R.id.citySelectView);
        // The city label above the list starts as "上海".
        assertEquals("上海", city.getText().toString());
        click(city);
        Intent request = started(list);

        LifeCitySelectActivity picker = open(LifeCitySelectActivity.class, request);
        // The adapter is set only after the cities load, so it is checked for null before its five
        // rows are counted.
        waitUntil("the cities are listed", () -> picker.recycleView.getAdapter() != null
                && picker.recycleView.getAdapter().getItemCount() == 5);
        // The second city in the list is picked.
        tapRow(picker.recycleView, 1);
        assertTrue(picker.isFinishing());
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The label changes as soon as the result arrives, before the list reloads.
        assertEquals("北京市", city.getText().toString());
        // The list reloads with the new city's ticket, and the Shanghai one is gone.
        waitUntil("the city's tickets", () -> shows(list.mRecyclerView, "涮肉四人餐"));
        assertFalse(shows(list.mRecyclerView, "火锅双人餐"));
        // CitySelectView.getCityId gives "1" for the picked city.
        assertEquals("1", CitySelectView.getCityId(list));
    }

    @Test
    public void aNewUserFollowsAStore() {
        locateAt(31.1905, 121.4365, "310104");
        // A new user is not yet a follower, so the follow button can be tapped.
        login(MineTestSupport.newUser("关注者"));
        lifeTab();
        waitUntil("the stores are listed", () -> listsStore(main.getCurrentFragment(), "11", "老街火锅(静安店)"));
        tapRow(storeList(main.getCurrentFragment(), "11").mRecyclerView, 1);
        ShoppingDetailActivity page = open(ShoppingDetailActivity.class, started(main));
        waitUntil("the store", () -> "老街火锅(静安店)".equals(page.shopping_name.getText().toString()));
        // The count is parsed from a label such as "0粉丝" by removing the "粉丝" suffix, giving 0.
        int fans = Integer.parseInt(page.fansCountView.getText().toString().replace("粉丝", ""));
        click(page.attention);
        waitUntil("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the follow toast the count is one higher and the follow button is hidden.
        assertEquals((fans + 1) + "粉丝", page.fansCountView.getText().toString());
        assertEquals(View.GONE, page.attention.getVisibility());
        // The store keeps the follower.
        tapRow(storeList(main.getCurrentFragment(), "11").mRecyclerView, 1);
        ShoppingDetailActivity again = open(ShoppingDetailActivity.class, started(main));
        waitUntil("the store again", () -> "老街火锅(静安店)".equals(again.shopping_name.getText().toString()));
        assertEquals((fans + 1) + "粉丝", again.fansCountView.getText().toString());
        assertEquals(View.GONE, again.attention.getVisibility());
    }

    @Test
    public void aVouchersStoresAreListed() {
        locateAt(31.1905, 121.4365, "310104");
        String me = MineTestSupport.newUser("用券人");
        // Gives the new user a paid order, which brings the voucher and the order the Mine tab
        // lists.
        paidOrder(me);
        login(me);
        // tab builds a new main activity showing the Mine tab; its coupon entry opens the voucher
        // list.
        click(tab(R.id.tab_mine).findViewById(R.id.layout_coupon));
        CouponActivity vouchers = open(CouponActivity.class, started(main));
        // The paid order leaves one usable voucher.
        waitUntil("the usable voucher", () -> rows(vouchers.mRecyclerView) == 1);
        tapRow(vouchers.mRecyclerView, 0);
        CouponDetailActivity detail = open(CouponDetailActivity.class, started(vouchers));
        // The detail states that the voucher is usable at a single store.
        waitUntil("the voucher's stores", () -> shows(detail.findViewById(android.R.id.content), "1家门店适用"));
        // Tapping the store count starts the store list that assertStoreListed checks.
        click(detail.findViewById(R.id.tv_shop_num));
        assertStoreListed(started(detail));
    }

    @Test
    public void aLifeOrdersStoresAreListed() {
        locateAt(31.1905, 121.4365, "310104");
        String me = MineTestSupport.newUser("下单人");
        paidOrder(me);
        login(me);
        click(tab(R.id.tab_mine).findViewById(R.id.tv_use));
        LifeOrderActivity orders = open(LifeOrderActivity.class, started(main));
        // The to-use page of the order list holds the paid order.
        RecyclerView toUse = fragment(orders, UseOrderListFragment.class).mRecyclerView;
        waitUntil("the order to use", () -> rows(toUse) == 1);
        tapRow(toUse, 0);
        LifeOrderDetailActivity detail = open(LifeOrderDetailActivity.class, started(orders));
        waitUntil("the order's stores", () -> shows(detail.findViewById(android.R.id.content), "1家门店适用"));
        click(detail.findViewById(R.id.tv_shop_num));
        assertStoreListed(started(detail));
    }

    /** The store list the intent opens shows the store, its address and how far it is. */
    private static void assertStoreListed(Intent intent) {
        // Written out in full because the imported StoreListActivity is a different class, from
        // the life package.
        com.garvetra.app_user.ui.client.mine.lifeorder.StoreListActivity stores = open(
                com.garvetra.app_user.ui.client.mine.lifeorder.StoreListActivity.class, intent);
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        // laidOut lays out the rows so texts reads them in order: the store's name, its address,
        // and its distance from the located device.
        assertEquals("[老街火锅(徐汇店), 上海市徐汇区漕溪北路100号, 距您73m]", texts(laidOut(list)).toString());
    }
}
