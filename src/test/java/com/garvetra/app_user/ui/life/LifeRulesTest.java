/*
 * Tests two ticket widgets on their own, each hosted in a bare Activity, with no backend involved.
 * CountView is inflated from the order-confirm layout, never attached to a window, and has its
 * bounds checked through toasts and its change listener. PanicBuyingExpansionListView is built in
 * code and fed three tickets, then fewer, to check when its toggle shows.
 */
package com.garvetra.app_user.ui.life;

import static com.garvetra.app_user.testing.AppTesting.click;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.view.CountView;
import com.garvetra.app_user.ui.life.view.PanicBuyingExpansionListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Rules the ticket screens rest on: the order count stays within 1..99, and a store's ticket list
 * shows its first few tickets until expanded.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeRulesTest {

    @Test
    public void theTicketCountStaysBetweenOneAndNinetyNine() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CountView countView = LayoutInflater.from(activity).inflate(R.layout.goods_ticket_order_confirm, null)
                .findViewById(R.id.CountView);
        // A one-element array, because a lambda cannot assign a local variable.
        int[] last = new int[1];
        countView.setOnCountChangedListener(count -> last[0] = count);
        // Setting the listener reports the current count at once, which is 1.
        assertEquals(1, last[0]);
        // At 1, minus shows a toast and leaves the count at 1.
        click(countView.findViewById(R.id.minus));
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, countView.getCount());
        click(countView.findViewById(R.id.add));
        assertEquals(2, last[0]);
        // setCount(99) also reports to the listener, so last moves from 2 to 99; add then shows
        // the upper-bound toast and the count stays at 99.
        countView.setCount(99);
        click(countView.findViewById(R.id.add));
        assertEquals("数量不能大于99", ShadowToast.getTextOfLatestToast());
        assertEquals(99, last[0]);
    }

    @Test
    public void ticketListShowsTheFirstTicketsUntilExpanded() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PanicBuyingExpansionListView list = new PanicBuyingExpansionListView(activity);
        // With two shown at first and three tickets, one stays hidden until "展开" is tapped.
        list.setMinShowCount(2);
        ArrayList<SimpleGoodsTicket> tickets = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SimpleGoodsTicket ticket = new SimpleGoodsTicket();
            ticket.couponName = "券" + i;
            tickets.add(ticket);
        }
        list.setData(tickets);
        // The title counts all three tickets, not only the shown ones.
        assertEquals("代金券（3）", list.titleTextView.getText().toString());
        assertEquals(2, list.container.getChildCount());
        assertEquals("展开", list.more.getText().toString());
        click(list.more);
        assertEquals(3, list.container.getChildCount());
        assertEquals("收起", list.more.getText().toString());
        click(list.more);
        assertEquals(2, list.container.getChildCount());

        // With two tickets or one, which is no more than the minimum, the toggle is hidden.
        list.setData(new ArrayList<>(tickets.subList(0, 2)));
        assertEquals(View.GONE, list.more.getVisibility());
        list.setData(new ArrayList<>(tickets.subList(0, 1)));
        assertEquals(View.GONE, list.more.getVisibility());
    }
}
