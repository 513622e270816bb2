/*
 * Exercises the store's local-life coupon screens under Robolectric against the in-memory backend
 * held by the ConsoleTestSupport rule. Tests seed rows into shopLifeOrders or shopLifeCoupons,
 * open a screen from a console tile or straight from an intent, and check both the widgets and the
 * row the app wrote back. The scan helper replaces camera input: it clicks the order's bottom
 * button, builds the scanner from the intent that click started, feeds it a code and hands its
 * result back to the order screen. A test that scans must therefore have the order screen built
 * and loaded first. Dialogs, pickers and image selection are driven through Robolectric shadows.
 */
package com.garvetra.app_user.ui.shop.localLife;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.OWNER;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.STORE;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.confirmPicker;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.row;
import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.tile;
import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.idleFor;
import static com.garvetra.app_user.testing.AppTesting.settle;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.AddLocalLifeActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.LocalLifeActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.LocalLifeOrderDetailActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The store's local-life coupons, from the console home after the owner's SMS login:
 * adding one of a local-life category, setting its commission; and redeeming a buyer's coupon by
 * scanning its code from the order.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalLifeJobTest {

    /**
     * Rule for the owner account; console.store holds the tables seeded here and console.start
     * opens the console home.
     */
    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(OWNER);

    /** Scans the code on the order screen: the scanner hands the code back through the result path. */
    private static void scan(LocalLifeOrderDetailActivity detail, String code) {
        // The bottom button starts the scanner for a result; the started intent is taken from the
        // shadow and must name ScanQRActivity.
        detail.findViewById(R.id.bottom_btn).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ScanQRActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanner is built from that same intent so it gets whatever extras the order screen
        // put in.
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class, scanner.intent).setup().get();
        // The scanner accepts a code read twice in a row.
        scan.onScanQRCodeSuccess(code);
        scan.onScanQRCodeSuccess(code);
        // After the code is read, the scanner must have set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Results are not passed between these activities automatically, so the scanner's result
        // intent is delivered to the order screen by hand, paired with the original request
        // intent.
        shadowOf(detail).receiveResult(scanner.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
    }

    @Test
    public void redeemsTheBuyersCouponByScan() {
        // The order's code field is what a scanned code must equal for the status to change.
        JsonObject order = row("orderId", "9130001", "liftId", "76001", "storeId", STORE, "userId", "72014",
                "specsName", "双人", "number", 1, "price", 99.0, "couponPrice", 0.0, "payPrice", 99.0,
                "status", "FH0012.01", "code", "LC9130001", "orderTime", "2099-01-01 10:00:00", "payTime", "2099-01-01 10:01:00");
        console.store.table("shopLifeOrders").add(order);
        // The order screen is opened directly, given only the order id under IntentHelper.KEYWORD.
        LocalLifeOrderDetailActivity detail = Robolectric.buildActivity(LocalLifeOrderDetailActivity.class,
                new Intent().putExtra(IntentHelper.KEYWORD, "9130001")).setup().get();
        TextView result = detail.findViewById(R.id.order_result_tv);
        // The result text appearing shows the order has loaded before any scan is made.
        waitFor(() -> "待用户使用".equals(result.getText().toString()));
        assertEquals("LC9130001", ((TextView) detail.findViewById(R.id.order_num_tv)).getText().toString());

        // LC0000000 differs from the order's code LC9130001; settle lets the request finish, and
        // the status must still be the seeded FH0012.01.
        scan(detail, "LC0000000");
        settle();
        assertEquals("FH0012.01", Store.text(order, "status"));

        // The matching code moves the stored status from FH0012.01 to FH0012.02.
        scan(detail, "LC9130001");
        waitFor(() -> "FH0012.02".equals(Store.text(order, "status")));
    }

    @Test
    public void showsTheRedemptionAnswer() {
        console.store.table("shopLifeOrders").add(row("orderId", "9130002", "liftId", "76001", "storeId", STORE, "userId", "72014",
                "specsName", "双人", "number", 1, "price", 99.0, "couponPrice", 0.0, "payPrice", 99.0,
                "status", "FH0012.01", "code", "LC9130002", "orderTime", "2099-01-01 10:00:00", "payTime", "2099-01-01 10:01:00"));
        LocalLifeOrderDetailActivity detail = Robolectric.buildActivity(LocalLifeOrderDetailActivity.class,
                new Intent().putExtra(IntentHelper.KEYWORD, "9130002")).setup().get();
        TextView result = detail.findViewById(R.id.order_result_tv);
        waitFor(() -> "待用户使用".equals(result.getText().toString()));

        scan(detail, "LC0000000");
        // A mismatched code yields the toast 券码与订单不符, and the result text is left as it was.
        waitFor(() -> "券码与订单不符".equals(ShadowToast.getTextOfLatestToast()));
        scan(detail, "LC9130002");
        // After the matching scan the screen's result text changes to 待用户评价.
        waitFor(() -> "待用户评价".equals(result.getText().toString()));
    }

    @Test
    public void setsACouponsCommission() {
        // A coupon with type 0 and price 50.0; type is later checked to become 1 once a commission
        // is set.
        JsonObject coupon = row("liftId", "9130101", "storeId", STORE, "name", "测试券", "imagePath", "", "price", 50.0,
                "originalPrice", 80.0, "stock", 10, "type", 0, "validityStartTime", "2024-01-01 00:00",
                "validityEndTime", "2030-12-31 23:59", "gmtCreate", "2099-12-31 23:59:59");
        console.store.table("shopLifeCoupons").add(coupon);
        LocalLifeActivity coupons = tile(console.start(), "本地生活券");
        RecyclerView list = coupons.findViewById(R.id.swipe_target);
        // The count is waited on through the adapter, then the list is laid out so the first child
        // can be read.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // A coupon without a commission shows 设置 in this field, and clicking it opens the
        // commission dialog.
        TextView setting = list.getChildAt(0).findViewById(R.id.txt_joinMerchantNumber);
        assertEquals("设置", setting.getText().toString());
        setting.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_first)).setText("60");
        ((EditText) dialog.findViewById(R.id.et_second)).setText("3");
        // Worked case: 60 plus 3 is 63, above the price of 50, so the submit is refused with a
        // toast and the coupon keeps type 0.
        dialog.findViewById(R.id.bt_submit).performClick();
        // The commission must stay below the price.
        waitFor(() -> "佣金之和必须低于现价".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.text(coupon, "type"));
        ((EditText) dialog.findViewById(R.id.et_first)).setText("5");
        // With the first field at 5 the sum is 5 plus 3, 8, below 50, so the dialog closes, type
        // becomes 1 and oneCommission is stored as 5.
        dialog.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("1", Store.text(coupon, "type"));
        assertEquals("5", Store.text(coupon, "oneCommission"));
        // The list reloads a moment after the change is announced.
        idleFor(200);
        // Each attempt lays the list out again, since the reload rebinds its rows; the first row's
        // field must then read 佣金商品.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
            return "佣金商品".equals(((TextView) list.getChildAt(0).findViewById(R.id.txt_joinMerchantNumber)).getText().toString());
        });
    }

    @Test
    public void listsACouponsPriceToTheCent() {
        console.store.table("shopLifeCoupons").add(row("liftId", "9130102", "storeId", STORE, "name", "晨间早餐券", "imagePath", "",
                "price", 19.9, "originalPrice", 39.0, "stock", 10, "type", 0, "validityStartTime", "2024-01-01 00:00",
                "validityEndTime", "2030-12-31 23:59", "gmtCreate", "2099-12-30 09:00:00"));
        LocalLifeActivity coupons = tile(console.start(), "本地生活券");
        RecyclerView list = coupons.findViewById(R.id.swipe_target);
        waitFor(() -> shows(list, "晨间早餐券"));
        // The stored price 19.9 must appear with two decimals, as 19.90.
        assertTrue(shows(list, "19.90"));
    }

    @Test
    public void addsACouponWithItsPicture() throws Exception {
        LocalLifeActivity coupons = tile(console.start(), "本地生活券");
        // tv_right starts the add screen for a result, and that screen is built from the started
        // intent.
        coupons.findViewById(R.id.tv_right).performClick();
        AddLocalLifeActivity add = Robolectric.buildActivity(AddLocalLifeActivity.class,
                shadowOf(coupons).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView images = add.findViewById(R.id.image_list);
        // The image list is laid out so its first cell, the add-image cell, exists as a child.
        images.measure(0, 0);
        images.layout(0, 0, 1000, 1000);
        images.getChildAt(0).findViewById(R.id.iv_add_image).performClick();
        // A five-byte file is written in the cache directory so the path handed back by the
        // selector exists on disk.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "coupon.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // The picker result carries one LocalMedia whose path and compressed path both name that
        // file, delivered as the selector's RESULT_OK.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) add.findViewById(R.id.et_name)).setText("周末早午餐券");
        // confirmPicker accepts whatever the category picker shows; the stored row is later
        // checked for levelOneId 71203.
        click(add.findViewById(R.id.txt_select_type));
        confirmPicker();
        ((EditText) add.findViewById(R.id.et_repertory)).setText("30");
        ((EditText) add.findViewById(R.id.et_original_price)).setText("88");
        ((EditText) add.findViewById(R.id.et_price)).setText("59.9");
        ((TextView) add.findViewById(R.id.tv_start_time)).setText("2030-01-01 00:00");
        ((TextView) add.findViewById(R.id.tv_end_time)).setText("2030-06-30 23:59");
        ((TextView) add.findViewById(R.id.tv_use)).setText("周末可用");
        // Commit saves the coupon; the screen then finishes with RESULT_OK.
        add.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The saved row is found by its name; get(0) throws if no row was written.
        JsonObject coupon = console.store.where("shopLifeCoupons", row -> "周末早午餐券".equals(Store.text(row, "name"))).get(0);
        assertEquals(STORE, Store.text(coupon, "storeId"));
        assertEquals("59.9", Store.text(coupon, "price"));
        assertEquals("71203", Store.text(coupon, "levelOneId"));
        // The stored image path must still contain the file name used above.
        assertTrue(Store.text(coupon, "imagePath").contains("coupon"));
    }
}
