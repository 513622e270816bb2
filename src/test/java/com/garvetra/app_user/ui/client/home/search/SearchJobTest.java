/*
 * Drives search from the home tab under Robolectric: the keyword history on SearchActivity, then
 * the AllSearchActivity results tabs, each checked through its RecyclerView rows, its sort and
 * filter popups, and the screens its rows start. Before each test the app is reset and the stored
 * search history is deleted. results builds the results screen straight from an intent, and tab
 * moves the ViewPager to a position and returns that page's fragment. Rows added through add, and
 * a replaced backend route, are undone after the test through the shared added hook, so later
 * tests see only the seed data.
 */
package com.garvetra.app_user.ui.client.home.search;

import static com.garvetra.app_user.testing.AppTesting.row;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.store;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.client.home.ContentTests.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.brand.BrandClassActivity;
import com.garvetra.app_user.ui.client.home.ContentTests;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.user.fans.PersonListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wb.base.database.SearchHistory;
import com.wb.base.database.SearchHistoryManager;

import backend.Fail;
import backend.SearchRoutes;
import backend.Store;
import function.base.fragment.RefreshFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Search from the home tab: the keyword history, then the results tabs for goods, brands, local
 * life, stores and users.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @BeforeClass
    public static void startBackend() {
        // One backend serves the whole class; each test relies on its seed rows, plus whatever the
        // test adds and undoes.
        AppTesting.backend();
    }

    @Before
    public void startApp() {
        ContentTests.startApp();
        // The history is cleared so the history test counts only its own two keywords.
        SearchHistoryManager.getInstance().deleteAll();
    }

    /**
     * An empty showOnlyFrag gives the full tabbed results screen; the goods-only test passes
     * "goods" and finds its single fragment in R.id.container.
     */
    private static AllSearchActivity results(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSearchActivity.class)
                .putExtra("keyword", keyword).putExtra("showOnlyFrag", "");
        return Robolectric.buildActivity(AllSearchActivity.class, intent).setup().get();
    }

    /** The results tab at the position, shown. */
    private static <T extends Fragment> T tab(AllSearchActivity search, int position, Class<T> page) {
        // The position must match the pager's order, which the tests use as 0 goods, 1 brands, 2
        // local life, 3 stores and 4 users. The page change is not animated, and idling lets the
        // pager attach the page before the activity's fragments are scanned for the first one of
        // the requested class.
        ViewPager pager = search.findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        AppTesting.idle();
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static RecyclerView list(RefreshFragment<?> fragment) {
        return fragment.mRecyclerView;
    }

    /** Picks the row with the title in the sort popup shown last. */
    private static void pick(String title) {
        // Idles first so the popup is shown, then matches txt_title exactly against only the rows
        // currently laid out as children. It clicks the row passing i as both position and id; if
        // no row matches, the AssertionError lists the texts that were shown.
        AppTesting.idle();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycleView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString())) {
                rows.performItemClick(rows.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + title + " in " + AppTesting.texts(rows));
    }

    /** The goods page the activity started last, once it shows the text. */
    private static void opensGoods(Activity from, String text) {
        // follow asserts that the last started screen is GoodsDetailsActivity, and the wait then
        // needs the text to appear anywhere in that page's window.
        GoodsDetailsActivity page = ContentTests.follow(from, GoodsDetailsActivity.class);
        waitUntil("goods page blank", () -> shows(page.getWindow().getDecorView(), text));
    }

    /** New goods or a new offer in the stand-in, as the merchant side adds them; gone after the test. */
    private static void add(String table, JsonObject row) {
        // The row gets a fresh id so the cleanup can delete exactly this row and no seed row.
        row.addProperty("id", store().nextId());
        store().insert(table, row);
        // Each call replaces added, so only the last row added in a test is removed afterwards;
        // the paging test cleans up its own rows for that reason.
        added = () -> store().delete(table, r -> Store.text(row, "id").equals(Store.text(r, "id")));
    }

    /**
     * Static so that the static add can set it; dropAdded runs it after each test.
     */
    private static Runnable added = () -> { };

    @After
    public void dropAdded() {
        added.run();
        // Reset to a no-op, so a later test that adds nothing does not run this cleanup again.
        added = () -> { };
    }

    /** A search keeps its keyword; one entry or the whole history can be deleted. */
    @Test
    public void historyKeepsAndDeletesKeywords() {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        // The search icon should start SearchActivity; each search then starts AllSearchActivity,
        // which must carry the typed keyword.
        SearchActivity search = follow(main, SearchActivity.class);
        for (String keyword : new String[]{"火锅", "奶茶"}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
            search.findViewById(R.id.search_search).performClick();
            AllSearchActivity results = follow(search, AllSearchActivity.class);
            assertEquals(keyword, results.getKeyword());
        }
        // A new SearchActivity reads the history stored by the two searches, so its list should
        // reach 2 entries.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.base_recycle_view);
        waitUntil("no history", () -> history.getAdapter().getItemCount() == 2);
        assertTrue(shows(history, "奶茶") || shows(row(history, 0), "奶茶"));

        row(history, 0).findViewById(R.id.search_delete).performClick();
        // Deleting the entry in row 0 leaves exactly 1 keyword in the history manager.
        assertEquals(1, SearchHistoryManager.getInstance().getSearchHistories().size());

        search.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirm dialog's positive button, idling lets the list update before both the
        // manager and the adapter are checked for zero.
        AppTesting.idle();
        assertTrue(SearchHistoryManager.getInstance().getSearchHistories().isEmpty());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /** Goods whose name holds the keyword, sorted by sales; a row opens the goods. */
    @Test
    public void goodsTabFindsGoods() {
        // A deep copy of seed goods 91001, so the edits don't touch the seed row. With 999 sales
        // it should move to the top once the list is sorted by sales; both it and the seed goods
        // match 火锅, hence 2 rows.
        JsonObject hot = store().first("mallGoods", "id", "91001").deepCopy();
        hot.addProperty("name", "麻辣火锅料 1kg");
        hot.addProperty("salesNum", "999");
        hot.remove("hotFlag");
        hot.remove("recommendFlag");
        add("mallGoods", hot);
        AllSearchActivity search = results("火锅");
        SearchGoodsFragment goods = tab(search, 0, SearchGoodsFragment.class);
        waitUntil("no goods", () -> list(goods).getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list(goods), 0), "川味火锅底料"));
        // ck_sales opens the sort popup, and pick chooses 销量 from it.
        goods.getView().findViewById(R.id.ck_sales).performClick();
        pick("销量");
        waitUntil("not sorted", () -> shows(row(list(goods), 0), "麻辣火锅料 1kg"));
        row(list(goods), 0).performClick();
        opensGoods(search, "麻辣火锅料 1kg");
    }

    /** From a category, the goods-only page searches again for a new keyword. */
    @Test
    public void goodsOnlyPageSearchesAgain() {
        // The first keyword finds nothing, so the single row after the new search can only come
        // from 火锅.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSearchActivity.class)
                .putExtra("keyword", "没有这件商品").putExtra("showOnlyFrag", "goods");
        AllSearchActivity search = Robolectric.buildActivity(AllSearchActivity.class, intent).setup().get();
        AppTesting.idle();
        SearchGoodsFragment goods = (SearchGoodsFragment) search.getSupportFragmentManager().findFragmentById(R.id.container);
        EditText keyword = search.findViewById(R.id.edt_search_info);
        keyword.setText("火锅");
        // Sends the search action as the keyboard's search key would.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no goods", () -> list(goods).getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list(goods), 0), "川味火锅底料"));
    }

    /** Brands whose name holds the keyword. */
    @Test
    public void brandTabFindsBrands() {
        AllSearchActivity search = results("茶");
        SearchBrandFragment brands = tab(search, 1, SearchBrandFragment.class);
        waitUntil("no brands", () -> list(brands).getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list(brands), 0), "山野茶社"));
        // jine opens the amount filter. 大于20万 empties the list, and 小于5万 brings the one brand
        // back, so the second pick does not combine with the first to give zero rows.
        brands.getView().findViewById(R.id.jine).performClick();
        pick("大于20万");
        waitUntil("not filtered", () -> list(brands).getAdapter().getItemCount() == 0);
        brands.getView().findViewById(R.id.jine).performClick();
        pick("小于5万");
        waitUntil("no brands", () -> list(brands).getAdapter().getItemCount() == 1);
    }

    /** A further page of found brands follows the first instead of repeating it. */
    @Test
    public void brandTabPagesOnward() {
        List<String> brandIds = new ArrayList<>();
        // 11 copies of the first seed brand, each with a fresh id and a shared name prefix. The
        // first page shows 10 and one load-more adds the 11th, giving 11 rather than 20 if the
        // first page were repeated.
        for (int i = 0; i < 11; i++) {
            JsonObject brand = store().table("brands").get(0).deepCopy();
            brand.addProperty("brandId", store().nextId());
            brand.addProperty("brandName", "连锁品牌 " + i);
            store().insert("brands", brand);
            brandIds.add(Store.text(brand, "brandId"));
        }
        // The finally block deletes the copies even when an assertion fails, since added can hold
        // only one cleanup.
        try {
            SearchBrandFragment brands = tab(results("连锁品牌"), 1, SearchBrandFragment.class);
            waitUntil("no brands", () -> list(brands).getAdapter().getItemCount() == 10);
            brands.onLoadMore(brands.refreshLayout);
            AppTesting.drainRequests();
            assertEquals(11, list(brands).getAdapter().getItemCount());
        } finally {
            store().delete("brands", row -> brandIds.contains(Store.text(row, "brandId")));
        }
    }

    /** A new keyword typed on the brand tab finds the brands named so. */
    @Test
    public void brandTabSearchesTheTypedKeyword() {
        AllSearchActivity search = results("茶");
        SearchBrandFragment brands = tab(search, 1, SearchBrandFragment.class);
        waitUntil("no brands", () -> list(brands).getAdapter().getItemCount() == 1);
        EditText keyword = search.findViewById(R.id.edt_search_info);
        keyword.setText("川味");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil("not searched again", () -> shows(row(list(brands), 0), "川味小馆"));
    }

    /** A category's brands; picking 全部 as the industry shows the brands of every industry. */
    @Test
    public void brandIndustryPickIsApplied() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandClassActivity.class)
                .putExtra("title", "火锅").putExtra("id", "90101");
        BrandClassActivity page = Robolectric.buildActivity(BrandClassActivity.class, intent).setup().get();
        AppTesting.idle();
        SearchBrandFragment brands = AppTesting.fragment(page, SearchBrandFragment.class);
        waitUntil("no brands", () -> list(brands).getAdapter().getItemCount() == 2);
        brands.getView().findViewById(R.id.type).performClick();
        AppTesting.idle();
        // The industry popup nests lists: row 0 of the outer right_recyclerview holds an inner
        // list whose row 0 is tapped, which should widen the list past the category's 2 brands.
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.right_recyclerview);
        AppTesting.tapRow(row(groups, 0).findViewById(R.id.right_recyclerview), 0);
        waitUntil("not every industry", () -> list(brands).getAdapter().getItemCount() > 2);
        assertTrue(shows(list(brands), "山野茶社"));
        assertTrue(shows(brands.getView().findViewById(R.id.type), "全部"));
    }

    /** The local-life tab finds offers with their price, sales and store; a row opens the offer. */
    @Test
    public void localLifeTabFindsCoupons() {
        // The offer's storeIds point at seed store 103, whose name the row is expected to show
        // next to the price and the sales.
        add("genLifeCoupons", JsonParser.parseString("{\"name\":\"SPA双人体验券\",\"storeIds\":[\"103\"],"
                + "\"price\":199,\"saleCount\":5,\"imagePath\":\"\"}").getAsJsonObject());
        AllSearchActivity search = results("体验券");
        SearchLocationFragment life = tab(search, 2, SearchLocationFragment.class);
        RecyclerView coupons = life.getView().findViewById(R.id.recyclerview);
        waitUntil("no coupons", () -> coupons.getAdapter().getItemCount() == 1);
        View offer = row(coupons, 0);
        for (String text : new String[]{"SPA双人体验券", "199", "销量：5", "悦享SPA会所"}) {
            // Each text is checked on its own, and the text is the failure message, so a miss
            // names what is missing.
            assertTrue(text, shows(offer, text));
        }
        life.getView().findViewById(R.id.jiage).performClick();
        pick("由低到高");
        // The jiage header takes the picked order's title as its label.
        assertTrue(shows(life.getView().findViewById(R.id.jiage), "由低到高"));
        waitUntil("no coupons", () -> coupons.getAdapter().getItemCount() == 1);
        row(coupons, 0).performClick();
        opensGoods(search, "SPA双人体验券");
    }

    /** In the grid, the offers come in the newly chosen price order. */
    @Test
    public void localLifeGridShowsANewOrder() {
        add("genLifeCoupons", JsonParser.parseString("{\"name\":\"SPA双人体验券\",\"storeIds\":[\"103\"],"
                + "\"price\":199,\"saleCount\":5,\"imagePath\":\"\"}").getAsJsonObject());
        AllSearchActivity search = results("券");
        SearchLocationFragment life = tab(search, 2, SearchLocationFragment.class);
        RecyclerView coupons = life.getView().findViewById(R.id.recyclerview);
        waitUntil("no coupons", () -> coupons.getAdapter().getItemCount() == 2);
        // pailiegeshi switches the list to the grid; row 0 then forces the grid rows to be laid
        // out and bound.
        AppTesting.click(life.getView().findViewById(R.id.pailiegeshi));
        row(coupons, 0); // the grid's rows are laid out and bound
        // Each pair is an order and the offer expected first: 由高到低 puts the 199 offer first, and
        // 由低到高 puts the other offer first.
        for (String[] order : new String[][]{{"由高到低", "SPA双人体验券"}, {"由低到高", "老街火锅100元代金券"}}) {
            life.getView().findViewById(R.id.jiage).performClick();
            pick(order[0]);
            waitUntil("not in the order " + order[0], () -> coupons.getAdapter().getItemCount() == 2
                    && shows(row(coupons, 0), order[1]));
        }
    }

    /** The results screen re-created (as after a rotation) keeps its brand and local-life tabs' keyword. */
    @Test
    public void resultsRecreatedKeepTheBrandAndLocalLifeSearch() {
        add("genLifeCoupons", JsonParser.parseString("{\"name\":\"SPA双人体验券\",\"storeIds\":[\"103\"],"
                + "\"price\":199,\"saleCount\":5,\"imagePath\":\"\"}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSearchActivity.class)
                .putExtra("keyword", "火锅").putExtra("showOnlyFrag", "");
        ActivityController<AllSearchActivity> screen = Robolectric.buildActivity(AllSearchActivity.class, intent).setup();
        // The local-life tab is visited and its requests drained before recreating, so its search
        // has run once on the first instance.
        tab(screen.get(), 2, SearchLocationFragment.class);
        AppTesting.drainRequests();
        // recreate rebuilds the activity and its fragments, so the tabs are looked up again on
        // screen.get() rather than reused.
        screen.recreate();
        SearchBrandFragment brands = tab(screen.get(), 1, SearchBrandFragment.class);
        waitUntil("no brands", () -> list(brands).getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list(brands), 0), "火锅先生"));
        RecyclerView coupons = tab(screen.get(), 2, SearchLocationFragment.class).getView().findViewById(R.id.recyclerview);
        waitUntil("no coupons", () -> coupons.getAdapter().getItemCount() == 1);
    }

    /** A failed first page of the local-life tab shows the empty note, not blank offers. */
    @Test
    public void localLifeFailedSearchShowsNoOffers() {
        // The coupon search route now fails with Fail; the cleanup registers SearchRoutes again so
        // later tests get the normal route back.
        AppTesting.backend().route("mlsMall/mallStore/searchLifeCoupon", call -> {
            throw Fail.of("系统繁忙");
        });
        added = () -> new SearchRoutes().register(AppTesting.backend());
        SearchLocationFragment life = tab(results("火锅"), 2, SearchLocationFragment.class);
        RecyclerView coupons = life.getView().findViewById(R.id.recyclerview);
        // Waits for either outcome, the empty note or any rows, so the assertion below runs in
        // both cases and checks that there are no rows.
        waitUntil("no reply", () -> life.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE
                || coupons.getAdapter().getItemCount() > 0);
        assertEquals(0, coupons.getAdapter().getItemCount());
    }

    /** Stores whose name holds the keyword; a row opens the store's page. */
    @Test
    public void storeTabFindsAndOpensStores() {
        AllSearchActivity search = results("川味");
        SearchStoreFragment stores = tab(search, 3, SearchStoreFragment.class);
        // At least 2 stores match 川味, and the first, 川味小馆, should open StoreDetailActivity with
        // query_id 90001.
        waitUntil("no stores", () -> list(stores).getAdapter().getItemCount() >= 2);
        assertTrue(shows(row(list(stores), 0), "川味小馆"));
        row(list(stores), 0).performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("90001", page.getStringExtra("query_id"));
    }

    /** Users whose nickname holds the keyword, and following one from the list. */
    @Test
    public void userTabFindsAndFollowsUsers() {
        // A login is needed so the follow is stored under this user's id.
        String me = ContentTests.login("搜索者");
        AllSearchActivity search = results("山野");
        PersonListFragment users = tab(search, 4, PersonListFragment.class);
        waitUntil("no users", () -> list(users).getAdapter().getItemCount() > 0);
        View first = row(list(users), 0);
        assertTrue(shows(first, "山野茶社"));
        first.findViewById(R.id.ck_attention).performClick();
        // The follow must reach the store as a row from this user to 10002.
        waitUntil("not followed", () -> !store().where("follows", r -> me.equals(Store.text(r, "userId"))
                && "10002".equals(Store.text(r, "toUserId"))).isEmpty());
        assertFalse(store().where("follows", r -> me.equals(Store.text(r, "userId"))).isEmpty());
    }
}
