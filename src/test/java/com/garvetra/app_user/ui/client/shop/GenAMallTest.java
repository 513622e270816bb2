/*
 * Robolectric tests of the older mall screens, run against a backend started once for the whole
 * class. Fragments are placed in a bare AppCompatActivity by host(), and activities are opened
 * through AppTesting. Each check waits with waitUntil until the lists show what the backend's data
 * should produce. A screen that starts another screen is checked by reading the intent it started
 * and, where needed, opening that intent. After every test, pending replies are let in and drained
 * so that none of them reaches the next test.
 */
package com.garvetra.app_user.ui.client.shop;

import static com.garvetra.app_user.testing.AppTesting.idle;
import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.client.home.search.AllSearchActivity;
import com.garvetra.app_user.ui.client.home.search.SearchGoodsFragment;
import com.garvetra.app_user.ui.client.shop.fragment.FlashSaleFragment;
import com.garvetra.app_user.ui.client.shop.fragment.GoodsListFragment;
import com.garvetra.app_user.ui.client.shop.fragment.ShopGoodsListFragment;
import com.garvetra.app_user.ui.client.shop.store.LiveReplayActivity;
import com.garvetra.app_user.ui.client.shop.store.StoreLiveFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The older mall screens: the mall tab's recommended and hot goods, goods by category, the flash
 * sale by time slot, and a store's live replays.
 */
@RunWith(RobolectricTestRunner.class)
public class GenAMallTest {

    /**
     * Runs once for the class, so all tests share the backend's data, and a test that changes a
     * table must put it back.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /** Replies still on their way land before the next test starts. */
    @After
    public void settle() {
        AppTesting.settle(100);
        AppTesting.drainRequests();
    }

    @Before
    public void startApp() {
        // The app is started again before every test, while the backend is not.
        BrandTests.startApp();
    }

    /**
     * Sets up an empty AppCompatActivity and adds the fragment to its content view with commitNow,
     * so the fragment's view exists on return. idle then runs what the main looper has queued. The
     * host is returned so a test can read the intents it started.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    @Test
    public void theMallTabListsRecommendedAndHotGoods() {
        ShopGoodsListFragment tab = new ShopGoodsListFragment();
        host(tab);
        // The tab's child fragments are taken by position: the first is used as the recommended
        // list and the second as the hot list.
        GoodsListFragment recommended = (GoodsListFragment) tab.getChildFragmentManager().getFragments().get(0);
        GoodsListFragment hot = (GoodsListFragment) tab.getChildFragmentManager().getFragments().get(1);
        waitUntil("both lists", () -> shows(recommended.mRecyclerView, "手工牛油 1kg") && shows(hot.mRecyclerView, "抽纸 24包"));
        // These cross-checks show that the two lists load different goods, not the same list
        // twice.
        assertFalse(shows(recommended.mRecyclerView, "抽纸 24包"));
        assertFalse(shows(hot.mRecyclerView, "手工牛油 1kg"));
    }

    @Test
    public void aRecommendedGoodsShowsItsOriginalPriceAsTheOldPrice() {
        ShopGoodsListFragment tab = new ShopGoodsListFragment();
        host(tab);
        GoodsListFragment recommended = (GoodsListFragment) tab.getChildFragmentManager().getFragments().get(0);
        waitUntil("the recommended goods", () -> shows(recommended.mRecyclerView, "手工牛油 1kg"));
        RecyclerView list = AppTesting.laidOut(recommended.mRecyclerView);
        // Keeps the last laid-out row that shows the butter. If no row did, butter stays null and
        // the lookups below fail.
        View butter = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "手工牛油 1kg")) {
                butter = list.getChildAt(i);
            }
        }
        // The new price is the sale price and the old price is the original price, each shown with
        // ¥ and two decimals.
        assertEquals("¥59.00", ((TextView) butter.findViewById(R.id.tv_newPrice)).getText().toString());
        assertEquals("¥69.00", ((TextView) butter.findViewById(R.id.tv_oldPrice)).getText().toString());
    }

    @Test
    public void aSecondLevelCategoryOpensItsGoods() {
        ClassifyActivity classify = open(ClassifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class));
        RecyclerView right = classify.findViewById(R.id.right_recyclerview);
        // Once loaded, the right list holds the two children of the first category.
        waitUntil("the first category's children", () -> rows(right) == 2);
        assertTrue(shows(right, "调味品") && shows(right, "茶饮"));
        tapRow(right, 0);
        // The tap's intent is read without opening it, to check the target screen and its category
        // id 91602. It is then opened below.
        Intent search = started(classify);
        assertEquals(AllSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("91602", search.getStringExtra("cateId"));

        // 调味品 lists its goods only, not the other categories'.
        AllSearchActivity goods = open(AllSearchActivity.class, search);
        SearchGoodsFragment list = (SearchGoodsFragment) goods.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil("the category's goods", () -> rows(list.mRecyclerView) == 2);
        assertTrue(shows(list.mRecyclerView, "手工牛油 1kg") && !shows(list.mRecyclerView, "龙井奶茶礼盒"));
    }

    @Test
    public void noCategoriesLeaveTheCategoryPageEmpty() {
        // table gives the backend's own list, so clearing it empties the categories for the
        // screen. The copy is added back in finally because the backend is shared with the later
        // tests.
        List<JsonObject> categories = AppTesting.store().table("mallCategories");
        List<JsonObject> saved = new ArrayList<>(categories);
        categories.clear();
        try {
            ClassifyActivity classify = open(ClassifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class));
            // Draining lets the empty reply arrive before the list is counted.
            AppTesting.drainRequests();
            assertEquals(0, rows(classify.findViewById(R.id.right_recyclerview)));
        } finally {
            categories.addAll(saved);
        }
    }

    @Test
    public void theFlashSaleListsTheGoodsOfEachTimeSlot() {
        FlashSaleActivity sale = open(FlashSaleActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlashSaleActivity.class));
        // The pager's fragments appear only after the time slots load. The first fragment is taken
        // as the ten o'clock slot.
        waitUntil("the time slots", () -> sale.getSupportFragmentManager().getFragments().size() > 0);
        FlashSaleFragment ten = (FlashSaleFragment) sale.getSupportFragmentManager().getFragments().get(0);
        waitUntil("the ten o'clock goods", () -> ten.getView() != null && shows(ten.getView(), "龙井奶茶礼盒"));
        assertTrue(shows(ten.getView(), "68.00"));
    }

    @Test
    public void aStoreLiveOpensItsReplay() {
        StoreLiveFragment lives = new StoreLiveFragment();
        AppCompatActivity host = host(lives);
        // Six replays are expected from the backend's data. Tapping the first must start the
        // replay screen, whose intent is read from the host activity.
        waitUntil("the replays", () -> rows(lives.mRecyclerView) == 6);
        AppTesting.laidOut(lives.mRecyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LiveReplayActivity.class.getName(), started(host).getComponent().getClassName());
    }
}
