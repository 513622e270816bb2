/*
 * Tests the older brand recommendation fragment by hosting it in a plain AppCompatActivity and
 * adding it with commitNow, so its view exists immediately. Each test then polls with waitUntil
 * until the lists have rows before checking texts, visibility, or the activity a tap starts.
 * Before each test the app is reset to logged out, and after each test pending replies are settled
 * and then drained. The backend is started once for the class.
 */
package com.garvetra.app_user.ui.client.brand;

import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.client.brand.fragment.BrandRecommendFragment;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The older brand tab: the banners, the live and the recommended brands, and the brands
 * of the categories; a brand opens its store page.
 */
@RunWith(RobolectricTestRunner.class)
public class GenABrandTabTest {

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
        BrandTests.startApp();
    }

    @Test
    public void theTabShowsLiveRecommendedAndCategoryBrands() {
        // A single category is passed to the factory here, while the other tests pass an empty
        // list.
        ClassifyModel food = new ClassifyModel();
        food.setName("餐饮");
        BrandRecommendFragment tab = BrandRecommendFragment.getBrandRecommendFragment(new ArrayList<>(Collections.singletonList(food)));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.getView();
        // Waits for all three lists at once: the category brands, the recommended brands and the
        // live brands.
        waitUntil("the brands", () -> rows(tab.mRecyclerView) > 0 && rows(view.findViewById(R.id.recommend_brand_list)) > 0
                && rows(view.findViewById(R.id.recycle_liveIng)) > 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_live).getVisibility());
        // Live and recommended brands show their introduction.
        assertTrue(shows(view.findViewById(R.id.recycle_liveIng), "新中式茶饮"));
        assertTrue(shows(view.findViewById(R.id.recommend_brand_list), "专注川味火锅二十年"));
        assertTrue(shows(tab.mRecyclerView, "火锅先生"));
        // Tapping the first recommended brand is expected to start the store detail page.
        tapRow(view.findViewById(R.id.recommend_brand_list), 0);
        Intent page = started(host);
        assertEquals(StoreDetailActivity.class.getName(), page.getComponent().getClassName());
    }

    /** A further page of the category brands leaves the recommended brands as they are. */
    @Test
    public void aFurtherPageKeepsTheRecommendedBrands() {
        BrandRecommendFragment tab = BrandRecommendFragment.getBrandRecommendFragment(new ArrayList<>());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView recommended = tab.getView().findViewById(R.id.recommend_brand_list);
        waitUntil("the brands", () -> rows(tab.mRecyclerView) > 0 && rows(recommended) > 0);
        // Loads the next page of category brands directly, and draining delivers its reply before
        // the checks that follow.
        tab.onLoadMore(tab.refreshLayout);
        AppTesting.drainRequests();
        // After the further page, the recommended section must still be visible and still show its
        // brand.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.layout_recommend).getVisibility());
        assertTrue(shows(recommended, "专注川味火锅二十年"));
    }

    /** The tab's live brands page opens and takes an investment amount. */
    @Test
    public void theLiveBrandsPageOpensAndTakesAnAmount() {
        BrandRecommendFragment tab = BrandRecommendFragment.getBrandRecommendFragment(new ArrayList<>());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The more link on the live section starts the live brands screen, which next(host)
        // returns.
        tab.getView().findViewById(R.id.tv_live_more).performClick();
        BrandLiveActivity live = AppTesting.next(host);
        // Lets the screen's first replies arrive before the amount control is used.
        AppTesting.settle(100);
        live.findViewById(R.id.jine).performClick();
        AppTesting.idle();
        // The amount picker is a dialog, and dialogWith finds the latest shown one holding the
        // list. Tapping its last row is expected to put text containing 以上 on the amount control.
        RecyclerView amounts = BrandTests.dialogWith(R.id.recyclerview_list).findViewById(R.id.recyclerview_list);
        tapRow(amounts, rows(amounts) - 1);
        assertTrue(shows(live.findViewById(R.id.jine), "以上"));
    }
}
