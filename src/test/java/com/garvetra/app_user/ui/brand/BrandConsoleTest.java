/*
 * Drives the brand-account screens under Robolectric against an in-process test backend. Each test
 * opens a screen through the ConsoleTestSupport helpers, waits for backend replies to render, and
 * asserts on views or on rows in the store. The backend is started once per class, and the console
 * rule then logs in a fixed brand phone number with the brand app type. Some tests first put rows
 * into store tables so the screens they open can read them. The last test sets a device location
 * before building the franchisee dialog.
 */
package com.garvetra.app_user.ui.brand;

import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.next;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.STORE;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.confirmPicker;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.open;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.pickPhoto;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.row;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.activity.EventManagementActivity;
import com.garvetra.app_user.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_user.ui.brand.goods.GoodsManageActivity;
import com.garvetra.app_user.ui.brand.mine.BrandCodeActivity;
import com.garvetra.app_user.ui.brand.store.BrandInfoActivity;
import com.garvetra.app_user.ui.brand.store.StoreActivity;
import com.garvetra.app_user.ui.brand.store.UserMetaExtraActivity;
import com.garvetra.app_user.ui.brand.store.fragment.StoreTypeFragment;
import com.garvetra.app_user.ui.dynamic.DynamicActivity;
import com.garvetra.app_user.ui.dynamic.dialog.FranchiseeVideoDialog;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.google.gson.JsonObject;
import com.wb.base.manager.BaseEnumManager;

import backend.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The brand console of the brand account 川味小馆, logged in by SMS code: its profile and
 * home, its goods, its activities with the stores that took them up, its
 * live-commerce invitation code, direct and franchise stores and dynamics; and the franchise
 * stores a brand's video lists, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandConsoleTest {

    /**
     * Class-level setup runs before the per-test rule, so the backend exists by the time the
     * console rule logs in.
     */
    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /**
     * The assertions below look up this account's rows by userId 90001. The second argument picks
     * the brand app type, which opens the brand screens.
     */
    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport("13900090001", BaseEnumManager.AppType.BRADN.type);

    /** Replies still on their way land before the next test starts. */
    @After
    public void settle() {
        // Settling first lets replies already in flight arrive, and draining afterwards clears
        // what is still queued. Without this order, a late reply could update a screen belonging
        // to the next test.
        AppTesting.settle(100);
        AppTesting.drainRequests();
    }

    @Test
    public void completesItsProfileAndSeesItOnItsHome() {
        BrandInfoActivity profile = open(BrandInfoActivity.class);
        EditText name = profile.findViewById(R.id.edt_user_name);
        // The profile form is filled from a reply, so the name and the three labels must be
        // present before editing; otherwise the reply could overwrite the new name.
        waitFor(() -> "川味小馆".equals(name.getText().toString()));
        waitFor(() -> ((android.view.ViewGroup) profile.findViewById(R.id.label)).getChildCount() == 3);
        name.setText("川味小馆总店");
        click(profile.findViewById(R.id.txt_select_life));
        // Confirming the picker without moving it yields the three-level path asserted on the next
        // line.
        confirmPicker();
        assertEquals("美食 火锅 川味火锅", ((TextView) profile.findViewById(R.id.txt_select_life)).getText().toString());
        click(profile.findViewById(R.id.button_next));

        UserMetaExtraActivity pictures = next(profile);
        // The image grid's first row holds the add button. Each pickPhoto call fills one picture
        // slot before completion is tapped.
        pickPhoto(pictures, AppTesting.row(pictures.findViewById(R.id.image_list), 0).findViewById(R.id.iv_add_image));
        pickPhoto(pictures, pictures.findViewById(R.id.iv_license));
        pickPhoto(pictures, pictures.findViewById(R.id.iv_card_front));
        pickPhoto(pictures, pictures.findViewById(R.id.iv_card_back));
        click(pictures.findViewById(R.id.button_complete));
        // Completion is asynchronous. The next activity starting is taken as the sign the
        // submission has gone through, so the store row is read only after that.
        waitFor(() -> shadowOf(pictures).peekNextStartedActivity() != null);
        // The profile row is found by the brand's userId. Status 10 is the value the submission is
        // expected to leave in it.
        JsonObject applied = console.store.first("brandProfiles", "userId", "90001");
        assertEquals("川味小馆总店", Store.text(applied, "businessName"));
        assertEquals("10", Store.text(applied, "status"));

        BrandMainActivity home = next(pictures);
        waitFor(() -> "川味小馆总店".equals(((TextView) home.findViewById(R.id.text_brand_name)).getText().toString()));
        // The home's trade-type line is expected to differ from the three picked levels: it has
        // two names and ends with a trailing space.
        assertEquals("行业类型：餐饮 火锅 ", ((TextView) home.findViewById(R.id.text_trade_type)).getText().toString());
    }

    @Test
    public void listsItsGoods() {
        BrandMainActivity home = open(BrandMainActivity.class);
        // Waits for the home's product count of 2, matching the two goods rows checked in the list
        // below.
        waitFor(() -> "2".equals(((TextView) home.findViewById(R.id.text_user_product)).getText().toString()));
        click(home.findViewById(R.id.ll_product));
        GoodsManageActivity goods = next(home);
        RecyclerView list = goods.findViewById(R.id.base_recycle_view);
        waitFor(() -> rows(list) == 2);
        assertTrue(shows(list, "川味火锅底料 500g") && shows(list, "手工牛油 1kg"));
    }

    @Test
    public void seesTheStoresThatTookUpItsSeckill() {
        // Added at index 0 of the table, and the test then expects it as the list's first row.
        // Status is an int here, while the record below uses the string "2".
        console.store.table("brandActivities").add(0, row("id", "9131201", "businessId", "90001", "kind", "seckill",
                "name", "周年庆牛油礼盒", "imagePath", "", "levelOneName", "食品", "minPrice", "59", "maxPrice", "59",
                "minSeckillPrice", "39", "maxSeckillPrice", "39", "seckillTime", "2030-07-01 20:00", "status", 2));
        // One record links store STORE to the seckill through activityId, which gives the joined
        // count of 1 asserted below.
        console.store.table("shopActivityRecords").add(row("id", "9131202", "activityId", "9131201", "storeId", STORE,
                "kind", "seckill", "status", "2", "goodsName", "周年庆牛油礼盒"));
        EventManagementActivity events = tile(open(BrandMainActivity.class), "活动管理");
        // Fragment 0 of the manager's list is taken as the seckill tab, and fragment 2 further
        // down as the life-service tab; the manager's fragment order decides which is which.
        View seckill = events.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = seckill.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list) > 0);
        View first = AppTesting.row(list, 0);
        assertEquals("周年庆牛油礼盒", ((TextView) first.findViewById(R.id.name)).getText().toString());
        TextView joined = first.findViewById(R.id.txt_joinMerchantNumber);
        assertEquals("应答加盟商数:1家", joined.getText().toString());
        // The third tab is checked without switching to it, so its content must load while the
        // first tab is current.
        View life = events.getSupportFragmentManager().getFragments().get(2).getView();
        waitFor(() -> shows(life, "品牌联名下午茶券"));

        // Tapping the joined-count text opens the list of stores that took up the seckill, which
        // should hold only the one linked store.
        click(joined);
        JoinStoreActivity stores = next(events);
        RecyclerView joinedStores = stores.findViewById(R.id.base_recycle_view);
        waitFor(() -> rows(joinedStores) == 1);
        assertEquals("共1家门店", ((TextView) stores.findViewById(R.id.txt_store_count)).getText().toString());
        assertTrue(shows(joinedStores, "城南小馆"));
    }

    @Test
    public void theBrandCodeIsShown() {
        BrandCodeActivity code = tile(open(BrandMainActivity.class), "品牌商码");
        // The same code, BR90001, identifies the brand in the franchisee-video test below.
        waitUntil("the code", () -> "BR90001".contentEquals(((TextView) code.findViewById(R.id.txt_brand_code)).getText()));
    }

    @Test
    public void theDirectAndFranchiseStoresAreListed() {
        StoreActivity stores = tile(open(BrandMainActivity.class), "直营/加盟店");
        // Both counts appear in the tab titles, and the wait ends only when both have been filled
        // in.
        waitUntil("both counts", () -> shows(stores.findViewById(R.id.tabLayout), "直营店(1)")
                && shows(stores.findViewById(R.id.tabLayout), "加盟店(2)"));
        // The second fragment is the franchise tab. Its row count should match the count of 2 in
        // its title.
        StoreTypeFragment franchise = (StoreTypeFragment) stores.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = franchise.getView().findViewById(R.id.swipe_target);
        assertEquals(2, rows(list));
    }

    @Test
    public void itsDynamicsAreCounted() {
        // A video of the brand's that is still in review; the seed holds one image-text post of it.
        console.store.insert("dynamics", row("userId", "90001", "dynamicType", "FH0018.02", "auditState", "FH0019.01",
                "content", "新店开业", "playUrl", "", "cover", "", "duration", "15", "publishTime", System.currentTimeMillis(),
                "viewCount", 0));
        // The video counts even though it is still in review, so the video tab shows 1 next to the
        // image-text tab's 1.
        DynamicActivity dynamics = tile(open(BrandMainActivity.class), "动态");
        waitUntil("the counts", () -> shows(dynamics.findViewById(R.id.tabLayout), "视频作品(1)")
                && shows(dynamics.findViewById(R.id.tabLayout), "图文作品(1)"));
    }

    @Test
    public void aBrandsVideoListsItsFranchiseStores() {
        // Where the device was last located (in Xi'an).
        BDLocation here = new BDLocation();
        here.setLatitude(34.22);
        here.setLongitude(108.95);
        // The location is stored before the dialog is built, so the order checked below is based
        // on it.
        AppContext.getInstance().setBdLocation(here);
        // A plain host activity is enough here, since the dialog is given only the host and the
        // brand code.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FranchiseeVideoDialog dialog = new FranchiseeVideoDialog(host, "BR90001");
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.swipe_target);
        waitUntil("the franchisees", () -> rows(list) == 2);
        // Only the first laid-out row's position is checked, and it must be the Xi'an store; the
        // Hangzhou store only has to appear somewhere in the list.
        assertTrue(AppTesting.texts(AppTesting.laidOut(list)).get(0).equals("川味小馆西安店") && shows(list, "川味小馆杭州店"));
    }
}
