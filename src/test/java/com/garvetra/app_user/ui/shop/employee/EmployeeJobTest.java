/*
 * Runs as the store owner in the shop console, through a ConsoleTestSupport rule that logs that
 * phone in before each test. The first test reads the employee list, then opens the invitee and
 * income screens from the intents that the first employee's row starts. The second test hosts a
 * pending-income fragment directly and reads its total.
 */
package com.garvetra.app_user.ui.shop.employee;

import static com.garvetra.app_user.ui.shop.ConsoleTestSupport.OWNER;
import static com.garvetra.app_user.testing.AppTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.ConsoleTestSupport;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.shop.employee.fragment.SettlementIncomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's employees, the users one of them invited, and the commission settled and
 * still pending.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobTest {

    @Rule
    public final ConsoleTestSupport console = new ConsoleTestSupport(OWNER);

    @Test
    public void employeesTheirInviteesAndIncome() {
        EmployeeManageActivity manage = Robolectric.buildActivity(EmployeeManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.base_recycle_view);
        // Two employees come back; measuring and layout follow so that getChildAt has rows to
        // return.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView count = list.getChildAt(0).findViewById(R.id.txt_invite_count);
        assertEquals("2人", count.getText().toString());
        assertEquals("567.70元", ((TextView) list.getChildAt(0).findViewById(R.id.txt_total_price)).getText().toString());

        list.getChildAt(0).findViewById(R.id.layout_invite_count).performClick();
        Intent invited = shadowOf(manage).getNextStartedActivity();
        // The intent is checked for the employee id 72002 and then used as it is to build the
        // invitee screen.
        assertEquals("72002", invited.getStringExtra(IntentHelper.KEYWORD));
        EmployeeInviteCountActivity invitees = Robolectric.buildActivity(EmployeeInviteCountActivity.class, invited).setup().get();
        RecyclerView users = invitees.findViewById(R.id.swipe_target);
        waitFor(() -> users.getAdapter().getItemCount() == 2);
        // The subtitle shows the invitee count as a bare number, the same as the row's 2人.
        assertEquals("2", ((TextView) invitees.findViewById(R.id.top_subtitle_tv)).getText().toString());

        list.getChildAt(0).findViewById(R.id.layout_income).performClick();
        EmployeeIncomeByInvitedActivity income = Robolectric.buildActivity(EmployeeIncomeByInvitedActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The income screen's first fragment is the settled-income one, and its total is polled
        // because it loads by request.
        SettlementIncomeFragment settled = (SettlementIncomeFragment) income.getSupportFragmentManager().getFragments().get(0);
        TextView total = settled.getView().findViewById(R.id.top_subtitle_tv);
        waitFor(() -> "5.50".equals(total.getText().toString()));
    }

    @Test
    public void pendingIncomeOfTheWholeStore() {
        // The arguments are passed as they stand; the title asserted below shows which view they
        // give.
        SettlementIncomeFragment pending = SettlementIncomeFragment.newInstance(2, 1, null);
        EmployeeIncomeByInvitedActivity host = Robolectric.buildActivity(EmployeeIncomeByInvitedActivity.class,
                new Intent().putExtra(IntentHelper.DATA, 1)).setup().get();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pending).commitNow();
        TextView total = pending.getView().findViewById(R.id.top_subtitle_tv);
        waitFor(() -> "4.00".equals(total.getText().toString()));
        assertEquals("待结算金额(元)", ((TextView) pending.getView().findViewById(R.id.top_title_tv)).getText().toString());
    }
}
