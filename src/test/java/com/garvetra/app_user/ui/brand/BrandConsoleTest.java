package com.garvetra.app_user.ui.brand;

import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.rows;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.brand.BrandTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.brand.mine.BrandCodeActivity;
import com.garvetra.app_user.ui.brand.store.StoreActivity;
import com.garvetra.app_user.ui.brand.store.fragment.StoreTypeFragment;
import com.garvetra.app_user.ui.dynamic.dialog.FranchiseeVideoDialog;
import com.google.gson.Gson;

import model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The brand console of a brand account: its live-commerce invitation code and its direct and
 * franchise stores; and the franchise stores a brand's video lists, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandConsoleTest {

    @BeforeClass
    public static void startBackend() {
        AppTesting.backend();
    }

    /** Replies still on their way land before the next test starts. */
    @After
    public void settle() {
        AppTesting.settle(100);
    }

    /** The brand account 川味小馆 is logged in, as the console's login stores it. */
    @Before
    public void startApp() {
        BrandTests.startApp();
        login("90001");
        AppContext.getInstance().getAppPref().saveUserInfo(new Gson().fromJson("{\"businessId\":\"90001\"}", UserModel.class));
    }

    @Test
    public void theBrandCodeIsShown() {
        BrandCodeActivity code = open(BrandCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandCodeActivity.class));
        waitUntil("the code", () -> "BR90001".contentEquals(((TextView) code.findViewById(R.id.txt_brand_code)).getText()));
    }

    @Test
    public void theDirectAndFranchiseStoresAreListed() {
        StoreActivity stores = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        waitUntil("both counts", () -> shows(stores.findViewById(R.id.tabLayout), "直营店(1)")
                && shows(stores.findViewById(R.id.tabLayout), "加盟店(2)"));
        StoreTypeFragment franchise = (StoreTypeFragment) stores.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = franchise.getView().findViewById(R.id.swipe_target);
        assertEquals(2, rows(list));
    }

    @Test
    public void aBrandsVideoListsItsFranchiseStores() {
        // Where the device was last located (in Xi'an).
        BDLocation here = new BDLocation();
        here.setLatitude(34.22);
        here.setLongitude(108.95);
        AppContext.getInstance().setBdLocation(here);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FranchiseeVideoDialog dialog = new FranchiseeVideoDialog(host, "BR90001");
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.swipe_target);
        waitUntil("the franchisees", () -> rows(list) == 2);
        assertTrue(AppTesting.texts(AppTesting.laidOut(list)).get(0).equals("川味小馆西安店") && shows(list, "川味小馆杭州店"));
    }
}
