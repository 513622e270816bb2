/*
 * Robolectric tests that drive the goods screens against the backend Store. One test opens the
 * activity through its static intent factory, two host fragments in a bare AppCompatActivity, and
 * one fills the payment coupon dialog directly from models built with Gson. Replies arrive
 * asynchronously, so the tests poll with waitUntil before reading views. The Store is fetched once
 * per class so the coupon test can check that a claim reached the backend, not only the screen.
 * The brand app is started before each test, and pending replies are settled and drained after
 * each.
 */
package com.garvetra.app_user.ui.goods;

import static com.garvetra.app_user.testing.AppTesting.open;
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
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponModel;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.brand.goods.GoodsAllVideoListActivity;
import com.garvetra.app_user.ui.client.shop.ShopCarActivity;
import com.garvetra.app_user.ui.goods.dialog.PaySelectCouponDialog;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.goods.ui.fragment.GoodsDetailsCommentTabFragment;
import com.garvetra.app_user.ui.goods.ui.fragment.GoodsDetailsTabFragment;
import com.google.gson.Gson;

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
import java.util.Arrays;
import java.util.List;

/**
 * A brand's goods page (the body is the H5 detail page) and its share, and the native goods page
 * of the mall: prices, sales, videos, and claiming its coupon; its comment tab's cart button.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {
    /**
     * Shared by every test in the class, but only the coupon-claim test reads it, to look for the
     * new user's row in userCoupons.
     */
    private static Store store;

    @BeforeClass
    public static void startBackend() {
        // Fetched once, because it is static and set in @BeforeClass, which runs before any test's
        // @Before.
        store = AppTesting.store();
    }

    /** Replies still on their way land before the next test starts. */
    @After
    public void settle() {
        // Settling runs before draining, so late replies land while the app is still up and only
        // what remains is drained.
        AppTesting.settle(100);
        AppTesting.drainRequests();
    }

    @Before
    public void startApp() {
        BrandTests.startApp();
    }

    @Test
    public void aBrandsGoodsPageShowsTheGoodsAndShares() {
        // Opened through the page's own static getIntent factory with goods id 90401, so the test
        // uses the same extras the app passes.
        GoodsDetailsActivity page = open(GoodsDetailsActivity.class,
                GoodsDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "90401"));
        // The title fills only when the goods reply arrives, so every field is read after this
        // wait.
        waitUntil("the goods", () -> page.title.getText().length() > 0);
        assertEquals("川味火锅底料", page.title.getText().toString());
        assertEquals("¥39.9", page.price.getText().toString());
        assertTrue(shows(page.goodsTagView, "招牌"));
        // Tapping share must raise a dialog; Robolectric's ShadowDialog records the latest one,
        // which must be the ShareBottomDialog and showing.
        page.goodsShareView.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareBottomDialog && share.isShowing());
    }

    @Test
    public void theNativeGoodsPageShowsPricesVideosAndClaimsItsCoupon() {
        // A fresh logged-in user lets the claimed coupon be found in the store by that user's id
        // alone.
        String user = newUser();
        login(user);
        // The fragment has no activity of its own, so a bare AppCompatActivity hosts it; commitNow
        // attaches it synchronously, so getView is non-null on the next lines.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoodsDetailsTabFragment page = GoodsDetailsTabFragment.getInstance("91001");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        waitUntil("the goods", () -> ((TextView) view.findViewById(R.id.tv_goods_name)).getText().length() > 0);
        // The price view's id comes from the base module's R, not the app's; the expected text is
        // a low-high range.
        assertEquals("39.90-42.90", ((TextView) view.findViewById(com.wb.base.R.id.tv_price)).getText().toString());
        assertEquals("销量：120", ((TextView) view.findViewById(R.id.tv_sales)).getText().toString());
        assertEquals("视频展示(1)", ((TextView) view.findViewById(R.id.tv_video_count)).getText().toString());
        // Coupons load after the goods, so the coupon row gets its own wait until it turns
        // visible.
        waitUntil("its coupons", () -> view.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);

        view.findViewById(R.id.ll_coupon).performClick();
        // The click returns no reference to the dialog, so the dialog is found by the list it
        // contains.
        waitUntil("the coupon list", () -> BrandTests.dialogWith(R.id.swipe_target) != null);
        Dialog coupons = BrandTests.dialogWith(R.id.swipe_target);
        RecyclerView list = coupons.findViewById(R.id.swipe_target);
        // laidOut forces a layout pass so position 0 has a view holder; tapping its action view
        // claims the first coupon.
        AppTesting.laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_actionn).performClick();
        // Success is checked in the backend: any userCoupons row whose userId equals this user's
        // id.
        waitUntil("claimed", () -> !store.where("userCoupons", row -> user.equals(Store.text(row, "userId"))).isEmpty());

        view.findViewById(R.id.txt_all_video).performClick();
        // started reads the intent the fragment asked its host to start; it must target the video
        // list and carry the same goods id, 91001.
        Intent videos = started(host);
        assertEquals(GoodsAllVideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("91001", videos.getStringExtra("goodsId"));
    }

    @Test
    public void theCouponChoiceAtPaymentShowsEachCouponAndTheOneTapped() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is tested on its own, fed two coupons parsed from JSON, the second arriving
        // with checked set.
        PaySelectCouponDialog dialog = new PaySelectCouponDialog(host);
        Gson gson = new Gson();
        dialog.setData(Arrays.asList(
                gson.fromJson("{id:'1',couponPrice:'5',description:'满50可用',endTime:'2030-06-30',status:0}", CouponModel.class),
                gson.fromJson("{id:'2',couponPrice:'10',description:'满100可用',endTime:'2030-12-31',status:0,checked:true}", CouponModel.class)));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.swipe_target);
        // Row texts come out in view order: couponPrice with a ￥ prefix, then the description,
        // then the end time.
        assertEquals("[￥5, 满50可用, 2030-06-30]", AppTesting.texts(AppTesting.row(list, 0)).toString());
        assertEquals("[￥10, 满100可用, 2030-12-31]", AppTesting.texts(AppTesting.row(list, 1)).toString());
        assertEquals("[false, true]", checked(list));
        // After the tap only row 0 is checked, so choosing one coupon clears the other.
        AppTesting.click(AppTesting.row(list, 0).findViewById(R.id.iv_checkbox));
        assertEquals("[true, false]", checked(list));
    }

    /** Whether each row of the coupon list shows its box checked. */
    private static String checked(RecyclerView list) {
        List<Boolean> out = new ArrayList<>();
        // Rows are read by index up to AppTesting.rows, and each iv_checkbox view is cast to
        // Checkable, so that view must implement it.
        for (int i = 0; i < AppTesting.rows(list); i++) {
            out.add(((Checkable) AppTesting.row(list, i).findViewById(R.id.iv_checkbox)).isChecked());
        }
        // Returned as List.toString, for example "[false, true]", so callers compare strings.
        return out.toString();
    }

    @Test
    public void theCommentTabsCartButtonOpensTheCart() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoodsDetailsCommentTabFragment page = GoodsDetailsCommentTabFragment.getInstance("91001");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The click comes right after commitNow with no wait for any reply, so the cart opens
        // whether or not the goods have loaded.
        page.getView().findViewById(R.id.details_cart).performClick();
        assertEquals(ShopCarActivity.class.getName(), started(host).getComponent().getClassName());
    }
}
