/*
 * Checks the console home screen: with the owner logged in, the header fills from the server's
 * store row and the tiles open their screens. The other tests build ShopMainActivity straight from
 * an intent carrying a StoreInfoModel with business type 3, the value the type screen returns for
 * the self-run choice. For those stores the function grid is shorter, 8 tiles instead of 17. Tile
 * clicks are checked by the class named in the next started intent rather than by opening that
 * screen.
 */
package com.garvetra.app_user.ui.shop.main;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.OWNER;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.shop.employee.EmployeeManageActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.GiftPackageBookingVerificationActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.LocalLifeOrderActivity;
import com.garvetra.app_user.ui.shop.store.StoreInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The console home after the owner's SMS login: the store's header from the server, the
 * function tiles of its business type, and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleHomeJobTest {

    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(OWNER);


    @Test
    public void showsTheStoreAndOpensItsFunctions() {
        ShopMainActivity home = console.start();
        TextView name = home.findViewById(R.id.text_brand_name);
        // Only the name is waited on; the other header fields are asserted right after, so they
        // must be filled by the same time.
        waitFor(() -> "城南小馆".equals(name.getText().toString()));
        assertEquals("行业类型：餐饮 中餐 家常菜", ((TextView) home.findViewById(R.id.text_trade_type)).getText().toString());
        assertEquals("直营店", ((TextView) home.findViewById(R.id.text_trade_object)).getText().toString());
        // The wallet amount is shown with two decimals.
        assertEquals("1288.50", ((TextView) home.findViewById(R.id.text_user_wallet)).getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.text_user_product)).getText().toString());

        RecyclerView functions = home.findViewById(R.id.function_list);
        // The logged-in store's type yields 17 tiles; compare 8 for business type 3 below.
        assertEquals(17, functions.getAdapter().getItemCount());
        // The grid is laid out so its tiles exist as children before they are read and clicked.
        functions.measure(0, 0);
        functions.layout(0, 0, 1000, 5000);
        // Tile 13 is 员工管理.
        assertEquals("员工管理", ((TextView) functions.getChildAt(12).findViewById(R.id.txt_function_name)).getText().toString());
        functions.getChildAt(12).performClick();
        assertEquals(EmployeeManageActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Clicking the header opens the store profile screen.
        home.findViewById(R.id.layout_user_info).performClick();
        assertEquals(StoreInfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSelfRunStoreHasTheShortMenu() {
        StoreInfoModel store = new StoreInfoModel();
        // Business type 3 is set on an otherwise empty model, and only the tile count is checked.
        store.setBusinessType(3);
        RecyclerView functions = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("store", store)).setup().get().findViewById(R.id.function_list);
        assertEquals(8, functions.getAdapter().getItemCount());
    }

    @Test
    public void aSelfRunStoreOpensItsLifeOrdersAndGiftPackageRedemption() {
        StoreInfoModel store = new StoreInfoModel();
        store.setBusinessType(3);
        ShopMainActivity home = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent().putExtra("store", store)).setup().get();
        RecyclerView functions = home.findViewById(R.id.function_list);
        functions.measure(0, 0);
        functions.layout(0, 0, 1000, 5000);
        // Tiles 2 and 5 are 本地生活券单 and 商圈大礼包核销.
        functions.getChildAt(1).performClick();
        assertEquals(LocalLifeOrderActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        functions.getChildAt(4).performClick();
        assertEquals(GiftPackageBookingVerificationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
