/*
 * Robolectric tests that open the older life screens straight from intents, or host LifeFragment
 * in a bare AppCompatActivity, against a backend set up once per class. They cover the tab's
 * categories, nearby rows and gift list; a life coupon and its full review list; and the
 * three-level area picker and its search. They also open several screens that only need to start,
 * and feed the coupon order adapter an order built with Gson. LifeTests starts the app before each
 * test, and pending requests are drained after each.
 */
package com.garvetra.app_user.ui.life;

import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.laidOut;
import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.texts;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.OrderAdapter;
import com.garvetra.app_user.bean.OrderModel;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.client.life.AllGiftActivity;
import com.garvetra.app_user.ui.client.life.AppraiseListActivity;
import com.garvetra.app_user.ui.client.life.ChooseCityActivity;
import com.garvetra.app_user.ui.client.life.CouponDetailsActivity;
import com.garvetra.app_user.ui.client.life.CouponOrderActivity;
import com.garvetra.app_user.ui.client.life.DiscountActivity;
import com.garvetra.app_user.ui.client.life.SpreeDetailActivity;
import com.garvetra.app_user.ui.client.life.fragment.LifeFragment;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.user.goodsDiscountCoupon.activity.UserBusinessCircleGiftPackageListActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The older (Gen A) life screens, which nothing reaches and which open from their own intents (the
 * life tab in a plain host): the tab with its district gift packages, a life coupon with its
 * reviews, all its reviews, and the province / city / district picker.
 */
@RunWith(RobolectricTestRunner.class)
public class GenALifeTest {

    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    @Before
    public void startApp() {
        LifeTests.startApp();
    }

    @After
    public void drainRequests() {
        AppTesting.drainRequests();
    }

    @Test
    public void theOlderLifeTabRefreshesAndListsTheGiftPackages() {
        // Where the older main screen last located the device.
        BDLocation here = new BDLocation();
        here.setLatitude(31.1905);
        here.setLongitude(121.4365);
        here.setProvince("上海市");
        here.setCity("上海市");
        here.setCountry("徐汇区");
        // The location is set on AppContext before the tab is created, so it is already in place
        // when the tab first loads.
        AppContext.getInstance().setBdLocation(here);
        LifeTests.login(MineTestSupport.newUser("老用户"));
        LifeFragment tab = new LifeFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.getView();
        // onRefresh is called directly with the refresh layout, with no swipe gesture, to start
        // the load.
        tab.onRefresh(view.findViewById(R.id.refreshLayout));
        RecyclerView categories = view.findViewById(R.id.recycle_menu);
        // Waiting for exactly two categories, not just for an adapter, keeps the test from reading
        // the list before the reply fills it.
        waitUntil("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2);
        assertEquals("[食品, 日用]", texts(laidOut(categories)).toString());
        // The base list holds 15 rows after one refresh, the same count the next test expects
        // after two.
        assertEquals(15, ((RecyclerView) view.findViewById(R.id.base_recycle_view)).getAdapter().getItemCount());
        waitUntil("the banner", () -> view.findViewById(R.id.life_xbanner).getVisibility() == View.VISIBLE);

        click(view.findViewById(R.id.tv_look_all));
        // The look-all tap only starts an intent, so that intent is opened as a real activity to
        // check its rows.
        UserBusinessCircleGiftPackageListActivity gifts = open(UserBusinessCircleGiftPackageListActivity.class, started(host));
        View list = gifts.findViewById(R.id.swipe_target);
        waitUntil("the running gift package", () -> shows(list, "美食狂欢礼包"));
        // The running package must be listed with its circle, price 48 and sales 3, while 开春大礼包
        // must not be listed.
        assertTrue(shows(list, "黄龙商圈") && shows(list, "48") && shows(list, "销量：3"));
        assertFalse(shows(list, "开春大礼包"));
    }

    @Test
    public void aSecondRefreshKeepsOneScreenOfNearbyRows() {
        // An empty BDLocation with no coordinates is enough for the tab to load.
        AppContext.getInstance().setBdLocation(new BDLocation());
        LifeFragment tab = new LifeFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.getView();
        tab.onRefresh(view.findViewById(R.id.refreshLayout));
        tab.onRefresh(view.findViewById(R.id.refreshLayout));
        // A second refresh must replace rows, not append them: both lists stay at 15 rather than
        // growing to 30.
        assertEquals(15, ((RecyclerView) view.findViewById(R.id.base_recycle_view)).getAdapter().getItemCount());
        assertEquals(15, ((RecyclerView) view.findViewById(R.id.recycle_near)).getAdapter().getItemCount());
    }

    @Test
    public void aLifeCouponShowsItsDetailAndReviews() {
        // The coupon goes in as the couponId extra, 2001.
        CouponDetailsActivity coupon = open(CouponDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponDetailsActivity.class).putExtra("couponId", "2001"));
        View content = coupon.findViewById(android.R.id.content);
        waitUntil("the coupon", () -> shows(content, "老街火锅100元代金券"));
        assertTrue(shows(content, "8.0折") && shows(content, "老街火锅(徐汇店)") && shows(content, "剩余：50"));
        RecyclerView reviews = coupon.findViewById(R.id.rv_list);
        // The detail screen shows two reviews, while the full list opened next has three.
        waitUntil("the first reviews", () -> reviews.getAdapter().getItemCount() == 2);

        click(coupon.findViewById(R.id.tv_evaluate_more));
        AppraiseListActivity all = open(AppraiseListActivity.class, started(coupon));
        RecyclerView list = all.findViewById(R.id.swipe_target);
        waitUntil("every review", () -> list.getAdapter().getItemCount() == 3);
        // The first check lays the list out so its rows exist; the second check reuses that
        // layout.
        assertTrue(shows(laidOut(list), "第二次买了") && shows(list, "城南小馆"));
    }

    @Test
    public void theAreaPickerFollowsProvinceCityAndDistrict() {
        ChooseCityActivity picker = open(ChooseCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class));
        RecyclerView provinces = picker.findViewById(R.id.province_recyclerview);
        RecyclerView cities = picker.findViewById(R.id.city_recyclerview);
        RecyclerView districts = picker.findViewById(R.id.area_recyclerview);
        waitUntil("the provinces", () -> provinces.getAdapter().getItemCount() == 3);
        // Tapping the third province (index 2) fills its cities and also selects the first one, so
        // the districts show 西湖区 for 杭州市 without a second tap.
        tapRow(provinces, 2);
        assertEquals("[杭州市, 宁波市]", texts(laidOut(cities)).toString());
        assertEquals("[西湖区]", texts(laidOut(districts)).toString());
        // Tapping the second city (index 1, 宁波市) replaces the districts with its own.
        tapRow(cities, 1);
        assertEquals("[海曙区]", texts(laidOut(districts)).toString());
    }

    @Test
    public void theAreaPickerListsEachMatchingProvinceOnce() {
        ChooseCityActivity picker = open(ChooseCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class));
        RecyclerView provinces = picker.findViewById(R.id.province_recyclerview);
        waitUntil("the provinces", () -> provinces.getAdapter().getItemCount() == 3);
        android.widget.EditText search = picker.findViewById(R.id.et_search);
        search.setText("宁波");
        // The search runs on the IME search action, not on text change, so each setText is
        // followed by onEditorAction.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // 宁波 yields one province row; 市 then appears in several names yet yields three rows, one
        // per province, not one per match.
        waitUntil("one province", () -> provinces.getAdapter().getItemCount() == 1);
        search.setText("市");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waiting for a count other than 1 avoids reading the result left by the previous search.
        waitUntil("the matching provinces", () -> provinces.getAdapter().getItemCount() != 1);
        assertEquals(3, provinces.getAdapter().getItemCount());
    }

    @Test
    public void theOlderGiftAndDiscountScreensOpen() {
        Context context = RuntimeEnvironment.getApplication();
        DiscountActivity nearby = open(DiscountActivity.class,
                new Intent(context, DiscountActivity.class).putExtra("EXTRA_KEY_JUMP_TYPE", DiscountActivity.NEARBY_DISCOUNT));
        // The nearby variant is chosen by the jump-type extra, and the category with its count,
        // 美食(3), must appear in the window.
        assertTrue(shows(nearby.getWindow().getDecorView(), "美食(3)"));
        // These screens are only opened; the test asks nothing more of them than that each one
        // starts.
        open(AllGiftActivity.class, new Intent(context, AllGiftActivity.class));
        open(SpreeDetailActivity.class, new Intent(context, SpreeDetailActivity.class));
        open(CouponOrderActivity.class, new Intent(context, CouponOrderActivity.class));
    }

    @Test
    public void aCouponOrderRowListsTheGoodsOfItsOwnOrder() {
        CouponOrderActivity pay = open(CouponOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponOrderActivity.class));
        RecyclerView orders = pay.findViewById(R.id.order_recyclerview);
        OrderModel order = new Gson().fromJson("{\"businessName\":\"山野茶社\",\"orderGoodsInfoList\":"
                + "[{\"goodsName\":\"明前龙井\",\"goodsAttrName\":\"250g\",\"num\":2,\"price\":30.0}]}", OrderModel.class);
        ((OrderAdapter) orders.getAdapter()).setList(List.of(order));
        assertTrue(shows(orders, "山野茶社"));
        assertTrue(shows(orders, "明前龙井"));
    }
}
