/*
 * Opens a store's detail page against the shared test backend and follows what its taps start.
 * Each test resets the app in startApp and waits with waitUntil for asynchronous loads. The find
 * and withText helpers walk the view tree to reach rows that have no ids. Appraises are read,
 * replied to, deleted and written through the login helper. A ticket purchase is followed up to
 * the point where no payment app is installed, and the orders in the backend store are counted
 * before and after.
 */
package com.garvetra.app_user.ui.life;

import static com.garvetra.app_user.testing.AppTesting.click;
import static com.garvetra.app_user.testing.AppTesting.fragment;
import static com.garvetra.app_user.testing.AppTesting.laidOut;
import static com.garvetra.app_user.testing.AppTesting.open;
import static com.garvetra.app_user.testing.AppTesting.shows;
import static com.garvetra.app_user.testing.AppTesting.started;
import static com.garvetra.app_user.testing.AppTesting.tapRow;
import static com.garvetra.app_user.testing.AppTesting.texts;
import static com.garvetra.app_user.testing.AppTesting.waitUntil;
import static com.garvetra.app_user.ui.life.LifeTests.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.activity.GoodsTicketOrderConfirmActivity;
import com.garvetra.app_user.ui.life.activity.OtherShoppingListActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingAppraiseDetailsActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingAppraisePublishActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingPhotoActivity;
import com.garvetra.app_user.ui.life.activity.fragment.ShoppingAppraiseCommentListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.ShoppingAppraiseListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.ShopingPhotoListFragment;
import com.garvetra.app_user.ui.life.view.GrouponExpansionListView;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseCommentMoreBtn;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.google.gson.JsonObject;

import java.util.List;

import backend.Backend;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/**
 * A store's page and what opens from it: its tabs, album, call, navigation and share; its
 * appraises, their replies and writing one; a ticket's detail; buying a ticket, whose payment
 * finds no payment app and leaves the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePageTest {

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

    /**
     * The page is ready once its view pager has an adapter, which happens after the store loads.
     */
    private static ShoppingDetailActivity storePage(String storeId) {
        ShoppingDetailActivity page = open(ShoppingDetailActivity.class,
                ShoppingDetailActivity.getIntent(RuntimeEnvironment.getApplication(), storeId));
        waitUntil("the store is loaded", () -> page.viewPager.getAdapter() != null);
        return page;
    }

    /** The first shown view of the type under the view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first in child order and skips any view that is not VISIBLE, along with
        // its subtree, so hidden rows cannot match; returns null when nothing is found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView withText(View view, String text) {
        // Needs an exact text match, and unlike find it also looks inside hidden views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The appraise tab, with its list loaded. */
    private static ShoppingAppraiseListFragment appraiseTab(ShoppingDetailActivity page, int rows) {
        // Index 3 is the appraise tab in the tab order 首页, 商品, 动态, 评价, 商家.
        page.showViewPager(3);
        ShoppingAppraiseListFragment list = fragment(page, ShoppingAppraiseListFragment.class);
        // Waits for both the adapter and the expected row count, so callers can read every
        // appraise.
        waitUntil("the appraises are listed", () -> list.mRecyclerView.getAdapter() != null
                && list.mRecyclerView.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void storePageShowsTheStoreItsTabsAlbumCallNavigationAndShare() {
        // Store 101 has two appraises, no followers yet and one other branch.
        ShoppingDetailActivity page = storePage("101");
        assertEquals("老街火锅(徐汇店)", page.shopping_name.getText().toString());
        assertEquals("4.8", page.score.getText().toString());
        assertEquals("2条评论", page.comment_count.getText().toString());
        assertEquals("0粉丝", page.fansCountView.getText().toString());
        assertEquals("10:00-14:00,17:00-22:00", page.businessHours.getText().toString());
        assertEquals("[首页, 商品, 动态, 评价, 商家]", texts(page.smartTabLayout).toString());
        waitUntil("the home tab", () -> shows(page.viewPager, "100元代金券") && shows(page.viewPager, "火锅双人餐")
                && shows(page.viewPager, "其他1家分店") && shows(page.viewPager, "锅底很香，服务热情"));

        // The chain's other stores leave this one out.
        click((View) withText(page.viewPager, "其他1家分店").getParent());
        OtherShoppingListActivity others = open(OtherShoppingListActivity.class, started(page));
        View list = others.getWindow().getDecorView();
        waitUntil("the other store", () -> shows(list, "老街火锅(静安店)"));
        // The branch list leaves out the store it was opened from.
        assertFalse(shows(list, "老街火锅(徐汇店)"));

        // Tapping the first album image passes all three photos to the album screen.
        tapRow(page.storeAlbumGalleryView, 0);
        Intent album = started(page);
        assertEquals(ShoppingPhotoActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(3, album.getStringArrayListExtra("photoList").size());
        ShoppingPhotoActivity photos = open(ShoppingPhotoActivity.class, album);
        RecyclerView grid = fragment(photos, ShopingPhotoListFragment.class).getView().findViewById(R.id.rqRecyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());

        click(page.call_phone_btn);
        // The call button opens a dialog; tapping its number starts a dial intent with a tel: URI.
        TextView call = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phoneNum);
        assertEquals("呼叫 021-64000001", call.getText().toString());
        click(call);
        assertEquals("tel:021-64000001", started(page).getData().toString());

        click(page.findViewById(R.id.address_box));
        Intent map = started(page);
        assertEquals(WebViewActivity.class.getName(), map.getComponent().getClassName());
        // Tapping the address opens a web page whose url ends with the store's map guide path.
        assertTrue(map.getStringExtra("url").endsWith("map/guide?id=101"));

        click(page.shoppingDetailTitleBarView.findViewById(R.id.share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);

        // The goods tab at index 1 and the merchant tab at index 4 load their own content.
        page.showViewPager(1);
        waitUntil("the goods tab", () -> shows(page.viewPager, "代金券（1）"));
        page.showViewPager(4);
        waitUntil("the merchant tab", () -> shows(page.viewPager, "021-64000001"));
    }

    @Test
    public void appraisesOpenWithTheirRepliesAndTheUserReplies() {
        ShoppingDetailActivity page = storePage("101");
        // Store 101 lists two appraises.
        ShoppingAppraiseListFragment list = appraiseTab(page, 2);
        // Newest first, under the store's score; writing one needs a login.
        List<String> shown = texts(laidOut(list.mRecyclerView));
        // The list's texts appear in on-screen order, so the newer appraise must come first; the
        // list is printed if the check fails.
        assertTrue(shown.toString(), shown.indexOf("肥牛新鲜，下次还来") < shown.indexOf("锅底很香，服务热情"));
        assertTrue(shows(list.mRecyclerView, "2条评价"));
        // Nobody is logged in yet, so the write button starts VideoIntroActivity instead of the
        // editor.
        click(list.mRecyclerView.findViewById(R.id.write_btn));
        assertEquals(VideoIntroActivity.class.getName(), started(page).getComponent().getClassName());
        // Row 1 is the older appraise, id "5001".
        tapRow(list.mRecyclerView, 1);
        Intent intent = started(page);
        assertEquals("5001", intent.getStringExtra("commentId"));

        // The login comes before the detail opens, so the reply below is sent as user 73001.
        login("73001");
        ShoppingAppraiseDetailsActivity detail = open(ShoppingAppraiseDetailsActivity.class, intent);
        waitUntil("the appraise", () -> "锅底很香，服务热情".equals(detail.content.getText().toString()));
        waitUntil("its reply", () -> "评论（1）".equals(detail.commentCount.getText().toString()));
        ShoppingAppraiseCommentListFragment replies = (ShoppingAppraiseCommentListFragment)
                detail.getSupportFragmentManager().findFragmentById(R.id.commentListFragment);
        assertTrue(shows(replies.mRecyclerView, "同感，锅底确实香"));

        ((TextView) detail.shoppingAppraiseDetailSendView.findViewById(R.id.editText)).setText("谢谢推荐");
        click(detail.shoppingAppraiseDetailSendView.findViewById(R.id.send));
        waitUntil("the reply is listed", () -> "评论（2）".equals(detail.commentCount.getText().toString())
                && shows(replies.mRecyclerView, "谢谢推荐"));

        // Only the user's own reply offers "more", which deletes it.
        click(find(replies.mRecyclerView, ShoppingAppraiseCommentMoreBtn.class));
        // The first dialog item deletes the reply.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil("the reply is gone", () -> !shows(replies.mRecyclerView, "谢谢推荐"));
        assertTrue(shows(replies.mRecyclerView, "同感，锅底确实香"));
    }

    @Test
    public void writingTheFirstAppraiseOfAStoreListsIt() {
        // User 73002 is logged in, and store 102 has no appraise yet.
        login("73002");
        ShoppingDetailActivity page = storePage("102");
        page.showViewPager(3);
        ShoppingAppraiseListFragment list = fragment(page, ShoppingAppraiseListFragment.class);
        // The empty list still shows a write button; the wait needs its view and for the button to
        // be shown.
        waitUntil("no appraise yet", () -> list.getView() != null && list.getView().findViewById(R.id.write_btn) != null
                && list.getView().findViewById(R.id.write_btn).isShown());
        click(list.getView().findViewById(R.id.write_btn));
        ShoppingAppraisePublishActivity publish = open(ShoppingAppraisePublishActivity.class, started(page));
        assertEquals("老街火锅(静安店)", publish.shoppingName.getText().toString());
        // Publishing with no content is refused with a toast.
        click(publish.findViewById(R.id.publish));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        publish.content.setText("环境不错，上菜快");
        // The spend of 88 is listed as "¥88 / 人", and the anonymous flag lists the writer as
        // "匿名用户".
        publish.money.setText("88");
        publish.anonymous.setChecked(true);
        click(publish.findViewById(R.id.publish));
        waitUntil("published", publish::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The store's appraise list refreshes without reopening the page.
        waitUntil("the store lists it", () -> list.mRecyclerView.getAdapter().getItemCount() == 1
                && shows(list.mRecyclerView, "环境不错，上菜快"));
        assertTrue(shows(list.mRecyclerView, "匿名用户") && shows(list.mRecyclerView, "¥88 / 人"));
    }

    @Test
    public void aTicketShowsItsDetailBuyersAndStore() {
        ShoppingDetailActivity page = storePage("101");
        waitUntil("the home tab", () -> find(page.viewPager, GrouponExpansionListView.class) != null);
        // Taps the first ticket of the store's group-buy list on the home tab.
        click(find(page.viewPager, GrouponExpansionListView.class).container.getChildAt(0));
        Intent intent = started(page);
        assertEquals(GoodsTicketDetailsActivity.class.getName(), intent.getComponent().getClassName());

        GoodsTicketDetailsActivity ticket = open(GoodsTicketDetailsActivity.class, intent);
        View content = ticket.getWindow().getDecorView();
        waitUntil("the ticket", () -> shows(content, "9.2折") && shows(content, "领取后30天有效"));
        assertTrue(shows(content, "团购券详情"));
        assertTrue(shows(content, "· 精品肥牛") && shows(content, "（2份）"));
        assertTrue(shows(content, "1店通用"));
        // The buy button shows the price, ¥168.
        assertEquals("¥168 ｜ 抢购", ticket.buy_btn.getText().toString());
        waitUntil("who bought it", () -> shows(content, "城南小馆"));

        click(content.findViewById(R.id.share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
        click(ticket.shoppingIcon);
        // The store icon goes back to store 101.
        assertEquals("101", started(ticket).getStringExtra("shoppingId"));
    }

    @Test
    public void buyingATicketLeavesAnUnpaidOrderWhenNoPaymentAppIsThere() {
        login("73001");
        Store store = Backend.shared().store();
        // Counts user 73001's unpaid orders before buying, because the shared backend may already
        // hold some.
        int unpaid = store.where("virtualOrders", row -> "73001".equals(Store.text(row, "userId"))
                && "0".equals(Store.text(row, "payStatus"))).size();
        GoodsTicketDetailsActivity ticket = open(GoodsTicketDetailsActivity.class,
                GoodsTicketDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "1001", 2, "101"));
        waitUntil("the ticket", () -> ticket.buy_btn.getText().toString().contains("｜ 抢购"));
        click(ticket.buy_btn);
        GoodsTicketOrderConfirmActivity confirm = open(GoodsTicketOrderConfirmActivity.class, started(ticket));
        assertEquals("火锅双人餐", confirm.ticketTitle.getText().toString());
        // One tap on add makes the count 2, so the subtotal is 2 × 168 = 336.
        click(confirm.countView.findViewById(R.id.add));
        assertEquals("小计：¥336", confirm.total_price.getText().toString());

        // Alipay, the first way, is chosen.
        click(confirm.buy_btn);
        waitUntil("Alipay is not installed", () -> "未安装支付宝，请选择其它支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm screen stays open so another payment way can be chosen.
        assertFalse(confirm.isFinishing());
        List<JsonObject> orders = store.where("virtualOrders", row -> "73001".equals(Store.text(row, "userId"))
                && "0".equals(Store.text(row, "payStatus")));
        assertEquals(unpaid + 1, orders.size());
        // The last unpaid order found is taken as the new one: status "0", amount "336.00", and
        // exactly one pay charge that names its order number.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("0", Store.text(order, "orderStatus"));
        assertEquals("336.00", Store.text(order, "orderMoney"));
        assertEquals(1, store.where("payCharges", row -> Store.text(row, "orderSnList").contains(Store.text(order, "orderSn"))).size());

        // Choosing the second payment way and buying again creates one more unpaid order, making
        // two more than before.
        click(confirm.payWayView.getChildAt(1));
        click(confirm.buy_btn);
        waitUntil("WeChat is not installed", () -> "未安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unpaid + 2, store.where("virtualOrders", row -> "73001".equals(Store.text(row, "userId"))
                && "0".equals(Store.text(row, "payStatus"))).size());
    }
}
