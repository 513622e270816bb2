/*
 * Exercises the user-side brand zone under Robolectric. Each test starts from the main activity's
 * brand tab or opens a brand page directly, and the screens read from the shared in-process store.
 * Each test begins logged out through BrandTests.startApp and waits for asynchronous replies with
 * waitUntil before asserting. Navigation is followed by reading the intent a screen started and
 * opening that activity with it. The follow and franchise tests log in users made with newUser,
 * then count the rows written to the follows and joinApplies tables.
 */
package com.garvetra.app_user.ui.brand;

import static com.garvetra.app_user.testing.AppTesting.idle;
import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.texts;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.brand.BrandTests.login;
import static com.garvetra.app_user.ui.brand.BrandTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.activity.BrandCenterActivity;
import com.garvetra.app_user.ui.brand.activity.BrandListActivity;
import com.garvetra.app_user.ui.brand.activity.BrandLiveListActivity;
import com.garvetra.app_user.ui.brand.activity.BrandSearchActivity;
import com.garvetra.app_user.ui.brand.activity.SearchBrandListActivity;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandDynamicListFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandGoodsListFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandListFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandLiveListFragment;
import com.garvetra.app_user.ui.brand.view.BrandJoinApplyDialog;
import com.garvetra.app_user.ui.brand.view.filter.SimpleFilterView;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.view.search.SearchView;
import com.garvetra.app_user.view.web.WebViewActivity;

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

/**
 * The brand tab of the main screen (banners, categories, live and popular brands, brands by
 * category), searching brands, a category's brands with the filter bar, a brand's home page with
 * its goods, posts and follow, and applying to franchise a brand.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandZoneTest {
    /**
     * Kept for the row checks in the follow and application tests.
     */
    private static Store store;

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

    @Before
    public void startApp() {
        // Resets the token and user info before each test, so every test starts logged out unless
        // it logs in itself.
        BrandTests.startApp();
    }

    /**
     * Builds and fully sets up the main activity, then taps the brand tab. idle lets the work the
     * click posted run, so callers see the brand tab as the current fragment.
     */
    private static UserMainActivity brandTab() {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tab_brand).performClick();
        idle();
        return main;
    }

    /** The (first) brand list the screen shows, once it is there. */
    private static BrandListFragment list(FragmentManager manager) {
        // A one-element array lets the lambda record what it finds, because a lambda cannot assign
        // a local variable.
        BrandListFragment[] found = new BrandListFragment[1];
        waitUntil("the brand list", () -> {
            for (Fragment fragment : manager.getFragments()) {
                // Only the first match with a created view is kept. A fragment whose view does not
                // exist yet is passed over and picked up on a later poll.
                if (found[0] == null && fragment instanceof BrandListFragment && fragment.getView() != null) {
                    found[0] = (BrandListFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void brandTabShowsTheBrandZone() {
        UserMainActivity main = brandTab();
        View tab = main.getCurrentFragment().getView();
        // Three category rows mark the zone as loaded; the banner, live, hot and tab checks that
        // follow do not wait again.
        waitUntil("the zone is drawn", () -> rows(tab.findViewById(R.id.categoryGridView)) == 3);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.x_banner).getVisibility());
        assertTrue(shows(tab.findViewById(R.id.brandLiveView), "山野茶社新品试饮"));
        assertTrue(shows(tab.findViewById(R.id.hotBrandView), "火锅先生"));
        // The category tabs are read as a list of their texts, in display order.
        assertEquals("[餐饮, 茶饮, 零售, 教育]", texts(tab.findViewById(R.id.smart_tab_layout)).toString());
        // The brand list is one of the tab fragment's child fragments, shown under the first
        // category, 餐饮.
        BrandListFragment food = list(main.getCurrentFragment().getChildFragmentManager());
        waitUntil("the first category's brands", () -> rows(food.mRecyclerView) == 2);
        assertTrue(shows(food.mRecyclerView, "川味小馆") && shows(food.mRecyclerView, "火锅先生"));

        // The live view's more link starts the full live list; started(main) gives the intent it
        // fired.
        tab.findViewById(R.id.brandLiveView).findViewById(R.id.more).performClick();
        BrandLiveListActivity lives = open(BrandLiveListActivity.class, started(main));
        BrandLiveListFragment all = (BrandLiveListFragment) lives.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // mRecyclerView stays null until the fragment creates its view, so it is checked before
        // counting rows.
        waitUntil("every brand live", () -> all.mRecyclerView != null && rows(all.mRecyclerView) == 2);
    }

    @Test
    public void searchFindsBrandsByKeyword() {
        UserMainActivity main = brandTab();
        View tab = main.getCurrentFragment().getView();
        ((SearchView) tab.findViewById(R.id.searchView)).getEditText().performClick();
        BrandSearchActivity search = open(BrandSearchActivity.class, started(main));
        // Setting the keyword and tapping tv_right submits the search, and the search screen is
        // expected to start the result list.
        search.searchView.getEditText().setText("茶");
        search.findViewById(R.id.tv_right).performClick();
        Intent intent = started(search);
        assertEquals(SearchBrandListActivity.class.getName(), intent.getComponent().getClassName());

        SearchBrandListActivity result = open(SearchBrandListActivity.class, intent);
        // On the search result screen the brand filter bar is hidden.
        assertEquals(View.GONE, result.brandFilterView.getVisibility());
        BrandListFragment brands = list(result.getSupportFragmentManager());
        // The keyword 茶 matches only the tea brand.
        waitUntil("the brands found", () -> rows(brands.mRecyclerView) == 1);
        assertTrue(shows(brands.mRecyclerView, "山野茶社"));
    }

    @Test
    public void aCategoryListsItsBrandsAndTheFeeFilterNarrowsThem() {
        UserMainActivity main = brandTab();
        View tab = main.getCurrentFragment().getView();
        waitUntil("the categories", () -> rows(tab.findViewById(R.id.categoryGridView)) == 3);
        // Taps the first category, 餐饮, whose list has two brands and leaves out the tea brand.
        tapRow(tab.findViewById(R.id.categoryGridView), 0);
        BrandListActivity food = open(BrandListActivity.class, started(main));
        BrandListFragment brands = list(food.getSupportFragmentManager());
        waitUntil("the category's brands", () -> rows(brands.mRecyclerView) == 2);
        assertFalse(shows(brands.mRecyclerView, "山野茶社"));

        // 50~100万: only the brand whose fee range reaches it.
        SimpleFilterView fee = food.findViewById(R.id.fee_filter);
        // The options are taken from createContentView and clicked directly, with each child cast
        // to TextView.
        ViewGroup items = (ViewGroup) fee.createContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Only the option whose text is exactly 50~100万 is clicked; contentEquals compares the
            // CharSequence without converting it.
            if ("50~100万".contentEquals(((TextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
        waitUntil("the narrowed list", () -> rows(brands.mRecyclerView) == 1);
        assertTrue(shows(brands.mRecyclerView, "火锅先生"));
    }

    @Test
    public void aBrandPageShowsTheBrandItsGoodsAndCanBeFollowed() {
        UserMainActivity main = brandTab();
        BrandListFragment food = list(main.getCurrentFragment().getChildFragmentManager());
        waitUntil("the brands", () -> rows(food.mRecyclerView) == 2);
        // Tapping row 0 is expected to start the brand page. The intent is checked first and then
        // used to open the page.
        tapRow(food.mRecyclerView, 0);
        Intent intent = started(main);
        assertEquals(BrandCenterActivity.class.getName(), intent.getComponent().getClassName());
        BrandCenterActivity page = open(BrandCenterActivity.class, intent);
        // The name is filled in by a reply, so non-empty text marks the page as drawn.
        waitUntil("the brand is drawn", () -> page.tVBrandName.getText().length() > 0);
        assertEquals("川味小馆", page.tVBrandName.getText().toString());
        assertEquals("[主页, 商品, 动态]", texts(page.smartTabLayout).toString());

        // Position 1 is the goods tab. tab() selects it and returns the fragment of the given
        // type.
        BrandGoodsListFragment list = tab(page, 1, BrandGoodsListFragment.class);
        waitUntil("the brand's goods", () -> list.mRecyclerView != null && rows(list.mRecyclerView) == 2);
        // A price of 59 is expected to be shown as ¥59.0.
        assertTrue(shows(list.mRecyclerView, "川味火锅底料") && shows(list.mRecyclerView, "¥59.0"));

        // 动态: the brand's own posts only, not everyone's.
        BrandDynamicListFragment posts = tab(page, 2, BrandDynamicListFragment.class);
        waitUntil("the brand's posts", () -> posts.mRecyclerView != null && rows(posts.mRecyclerView) == 1);
        assertTrue(shows(posts.mRecyclerView, "春熙路店新品上线"));

        // Following needs a login. A fresh user keeps follows made in other tests out of the count
        // checked below.
        String fan = newUser();
        login(fan);
        page.attention.performClick();
        // The follow button hides once the follow succeeds. After that, exactly one follows row
        // must link this fan to user 90001.
        waitUntil("followed", () -> page.attention.getVisibility() == View.GONE);
        assertEquals(1, store.where("follows", row -> fan.equals(Store.text(row, "userId"))
                && "90001".equals(Store.text(row, "toUserId"))).size());
    }

    /** The page's tab at the position, once shown. */
    private static <T extends Fragment> T tab(BrandCenterActivity page, int position, Class<T> type) {
        // idle lets the page change settle, so the tab's fragment is in the manager before the
        // loop searches it.
        page.viewPager.setCurrentItem(position);
        idle();
        // Returns the first fragment of the given type, not the fragment at that position.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Dialog applyDialog() {
        // Scans from the oldest shown dialog. Only a join-apply dialog that is still showing is
        // returned, so one dismissed earlier is skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BrandJoinApplyDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aUserWithFranchiseDetailsAppliesAndAnotherIsSentToTheForm() {
        // User 10001 is expected to have franchise details on file, so the tap opens the
        // application dialog. The brand page is opened directly for brand 90002.
        login("10001");
        BrandCenterActivity page = open(BrandCenterActivity.class, BrandCenterActivity.getIntent(RuntimeEnvironment.getApplication(), "90002"));
        waitUntil("the brand is drawn", () -> page.brandJoinViewBox.getVisibility() == View.VISIBLE);
        page.brandJoinView.performClick();
        waitUntil("the application dialog", () -> applyDialog() != null);
        Dialog dialog = applyDialog();
        // The dialog's text is expected to carry the applicant's name from those details.
        assertTrue(((TextView) dialog.findViewById(R.id.content)).getText().toString().contains("张三"));
        dialog.findViewById(R.id.apply_btn).performClick();
        // The dialog closing marks the application as sent. After that, exactly one joinApplies
        // row must tie user 10001 to brand 90002.
        waitUntil("applied", () -> !dialog.isShowing());
        assertEquals(1, store.where("joinApplies", row -> "10001".equals(Store.text(row, "appUserId"))
                && "90002".equals(Store.text(row, "brandId"))).size());

        // A new user has no franchise details, so the same tap sends them to the web form instead.
        String other = newUser();
        login(other);
        // A second tap within a second of the first is taken as a double tap and ignored.
        BrandTests.pause(1100);
        page.brandJoinView.performClick();
        // The start may be recorded on the activity or on the application, so both places are
        // checked.
        waitUntil("the form opens", () -> shadowOf(page).peekNextStartedActivity() != null
                || shadowOf(page.getApplication()).peekNextStartedActivity() != null);
        Intent form = started(page);
        assertEquals(WebViewActivity.class.getName(), form.getComponent().getClassName());
        // The form URL carries the new user's id and the brand id as query parameters.
        assertTrue(form.getStringExtra("url").contains("joinus?appUserId=" + other + "&brandId=90002"));
    }
}
