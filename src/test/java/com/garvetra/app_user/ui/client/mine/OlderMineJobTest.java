/*
 * Robolectric tests that log a user in, open one of the older user-area screens through a shared
 * MineTestSupport, act on it with taps and dialogs, and then check both the texts the screen shows
 * and the rows left in the backend Store. Before each test the backend is reset through
 * AppTesting.backend(). After each test the helper closes every screen it opened, so no screen or
 * data from one test is seen by the next. List texts are read only after the private helpers force
 * a layout, because a RecyclerView that has not been laid out has no child rows to read.
 */
package com.garvetra.app_user.ui.client.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.mine.collect.CollectListActivity;
import com.garvetra.app_user.ui.client.mine.coupon.CouponListActivity;
import com.garvetra.app_user.ui.client.mine.coupon.CouponListFragment;
import com.garvetra.app_user.ui.client.mine.giftbag.GiftActivity;
import com.garvetra.app_user.ui.client.mine.star.StarHomeActivity;
import com.garvetra.app_user.ui.client.mine.star.promotion.PromotionGoodsActivity;
import com.garvetra.app_user.ui.client.mine.star.promotion.PromotionGoodsDetailActivity;
import com.garvetra.app_user.ui.user.fans.FansListActivity;
import com.garvetra.app_user.ui.user.fans.PersonListFragment;
import com.google.gson.JsonObject;
import com.wb.base.enums.PageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Store;

/**
 * The older screens of the user's area, opened from their own intents: the coupon centre,
 * collected goods, the older fan list, the star promoter's home and goods
 * library and the gift bags.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMineJobTest {
    /**
     * Opens and tracks the screens of one test; close() later asks this same instance to finish
     * them all, so every screen must be opened through it.
     */
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void backend() {
        // Runs before each test, so each test starts from the backend's initial data plus the
        // users it creates itself.
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /**
     * Walks the activity's fragments in manager order and returns the match at the given
     * zero-based index among fragments of the type. Because the && stops early, seen only counts
     * fragments of the type: with index 1 the first matching fragment is skipped and the second is
     * returned.
     */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity screen, Class<T> type, int index) {
        int seen = 0;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && seen++ == index) {
                return type.cast(fragment);
            }
        }
        // Fewer than index + 1 matches fail the test here instead of handing back null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns the texts under the root's list after measuring it and laying it out on a 1080 by
     * 6000 pixel area. The layout makes the list create and bind its child rows, and the tall area
     * lets it bind more rows than one phone screen would.
     */
    private static List<String> rows(View root) {
        RecyclerView list = root.findViewById(R.id.base_recycle_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return AppTesting.texts(list);
    }

    @Test
    public void couponCentreClaimsAnAllGoodsCoupon() {
        String me = MineTestSupport.newUser("领券");
        MineTestSupport.login(me);
        CouponListActivity centre = screens.open(CouponListActivity.class);
        ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppTesting.settle();
        CouponListFragment allGoods = null;
        // Keeps the fragment whose user-visible hint is set, which is the page the pager shows. If
        // several hints were set, the last one in manager order would win.
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                allGoods = (CouponListFragment) fragment;
            }
        }
        List<String> shown = rows(allGoods.getView());
        assertTrue(shown.toString(), shown.contains("立即领取"));
        MineTestSupport.find(allGoods.getView(), "立即领取").performClick();
        AppTesting.settle();
        assertEquals("领取成功", MineTestSupport.toast());
        // One coupon row for this new user proves that the single tap claimed exactly one coupon.
        assertEquals(1, AppTesting.store().where("userCoupons", row -> me.equals(Store.text(row, "userId"))).size());
        // After the claim, the same coupon row offers to be used instead of claimed.
        assertTrue(rows(allGoods.getView()).contains("立即使用"));
    }

    @Test
    public void collectedGoodsAreListedAndDeleted() {
        String me = MineTestSupport.newUser("收藏商品");
        JsonObject collect = new JsonObject();
        collect.addProperty("userId", me);
        collect.addProperty("linkId", "91001");
        AppTesting.store().insert("collects", collect);
        MineTestSupport.login(me);
        CollectListActivity collects = screens.open(CollectListActivity.class);
        // The collect row links goods 91001, so the list shows that goods' name from the store.
        assertTrue(rows(collects.getWindow().getDecorView()).contains("川味火锅底料 500g"));
        // The order matters: the title-bar action switches the list to editing so the select-all
        // and delete controls work, and the rows leave the store only once the confirm dialog is
        // answered.
        MineTestSupport.tap(collects, R.id.txt_right_function);
        MineTestSupport.tap(collects, R.id.tv_all_select);
        MineTestSupport.tap(collects, R.id.tv_delete);
        MineTestSupport.tapInDialog("确定");
        assertEquals(0, AppTesting.store().where("collects", row -> me.equals(Store.text(row, "userId"))).size());
    }

    @Test
    public void olderFanListShowsTheUsersFans() {
        String me = MineTestSupport.newUser("老版主页");
        String fan = MineTestSupport.newUser("老粉丝");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", fan);
        follow.addProperty("toUserId", me);
        AppTesting.store().insert("follows", follow);
        MineTestSupport.login(me);
        // The extras ask for the fans of the given user. The follow row inserted above points from
        // the second user to this one, so the second user is expected in the list.
        FansListActivity fans = screens.open(FansListActivity.class, new Intent(AppTesting.context(), FansListActivity.class)
                .putExtra("pageType", PageType.Ta的粉丝).putExtra("userId", me));
        PersonListFragment people = fragment(fans, PersonListFragment.class, 0);
        assertTrue(rows(people.getView()).contains("老粉丝"));
    }

    @Test
    public void starPromoterSeesTheTotalsAndAddsGoodsToTheLibrary() {
        // The shared USER's earnings shown here come from the backend's starting data, not from
        // rows this test inserts.
        MineTestSupport.login(MineTestSupport.USER);
        StarHomeActivity home = screens.open(StarHomeActivity.class);
        List<String> shown = MineTestSupport.shown(home);
        assertTrue(shown.toString(), shown.contains("42.50(元)"));
        assertTrue(shown.contains("13.95(元)"));

        PromotionGoodsActivity hall = screens.open(PromotionGoodsActivity.class);
        RecyclerView goods = AppTesting.laidOut(hall.findViewById(R.id.base_recycle_view));
        // Tapping the first goods in the hall starts the detail screen. screens.next returns the
        // screen the hall started, and the add button is tapped on it.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        MineTestSupport.tap(screens.next(hall, PromotionGoodsDetailActivity.class), R.id.txt_add_goods);
        assertEquals(1, AppTesting.store().where("userGoods", row -> MineTestSupport.USER.equals(Store.text(row, "userId"))).size());
    }

    @Test
    public void aSecondTapTakesTheGoodsOutOfTheLibraryAgain() {
        String me = MineTestSupport.newUser("商品库");
        MineTestSupport.login(me);
        PromotionGoodsActivity hall = screens.open(PromotionGoodsActivity.class);
        RecyclerView goods = AppTesting.laidOut(hall.findViewById(R.id.base_recycle_view));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        PromotionGoodsDetailActivity detail = screens.next(hall, PromotionGoodsDetailActivity.class);
        MineTestSupport.tap(detail, R.id.txt_add_goods);
        assertEquals(1, AppTesting.store().where("userGoods", row -> me.equals(Store.text(row, "userId"))).size());
        // The same button toggles: a second tap removes the only goods row again, and its label
        // returns to the add text.
        MineTestSupport.tap(detail, R.id.txt_add_goods);
        assertEquals(0, AppTesting.store().where("userGoods", row -> me.equals(Store.text(row, "userId"))).size());
        assertEquals("加入商品库", MineTestSupport.text(detail, R.id.txt_add_goods));
    }

    @Test
    public void theHallSearchListsOnlyTheGoodsNamedByTheKeyword() {
        MineTestSupport.login(MineTestSupport.USER);
        PromotionGoodsActivity hall = screens.open(PromotionGoodsActivity.class);
        // Both goods are checked as present first, so the missing hotpot base after the search is
        // due to the keyword 桂花 and not to an empty list.
        assertTrue(rows(hall.getWindow().getDecorView()).containsAll(List.of("川味火锅底料 500g", "手工桂花糕礼盒")));
        MineTestSupport.type(hall, R.id.et_search, "桂花");
        MineTestSupport.tap(hall, R.id.tv_search);
        List<String> shown = rows(hall.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("手工桂花糕礼盒"));
        assertFalse(shown.contains("川味火锅底料 500g"));
    }

    @Test
    public void giftBagsOfTheUserAreListed() {
        MineTestSupport.login(MineTestSupport.USER);
        GiftActivity bags = screens.open(GiftActivity.class);
        // The gift bag listed here comes from the shared USER's starting data.
        assertTrue(rows(bags.getWindow().getDecorView()).contains("人民路吃喝玩乐大礼包"));
    }
}
