/*
 * Counts how often BaseFragment calls onSupportVisible while the test adds, hides and shows a
 * minimal fragment and pauses and resumes its activity. The expected sequence is one call when the
 * fragment is added and none on a resume while it is hidden. After that, one call comes when it is
 * shown and one more on a resume while it is visible.
 */
package com.sytelio.basic.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.wb.base.R;
import com.wb.base.delegate.BaseFragmentDelegateImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * onSupportVisible, on which tabs reload, comes each time the fragment comes into view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentTest {

    /**
     * View holder type for the fragment; it names the same layout the fragment uses.
     */
    public static class TabVH extends BasicViewHolder {
        public TabVH(View rootView) {
            super(rootView);
        }

        @Override
        protected int initLayoutId() {
            return R.layout.fragment_near_discount_list;
        }
    }

    public static class CountingFragment extends BaseFragment<TabVH> {
        /**
         * Calls to onSupportVisible so far, read directly by the test.
         */
        int visible;

        @Override
        protected BaseFragmentDelegate initDelegate() {
            return new BaseFragmentDelegateImpl();
        }

        @Override
        protected int initLayoutId() {
            return R.layout.fragment_near_discount_list;
        }

        @Override
        protected void initDatas() {
        }

        @Override
        protected void initEvents() {
        }

        @Override
        protected void onSupportVisible() {
            // The base behaviour still runs; only the counter is added after it.
            super.onSupportVisible();
            visible++;
        }
    }

    @Test
    public void supportVisibleOnResumeAndOnShowOnly() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        CountingFragment fragment = new CountingFragment();
        // commitNow runs the transaction synchronously, so the count can be checked at once;
        // adding to a resumed activity gives the first call.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.visible);

        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        // A resume while the fragment is hidden must not count.
        controller.pause().resume();
        assertEquals(1, fragment.visible);

        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // Showing the fragment counts once, taking the total from 1 to 2.
        assertEquals(2, fragment.visible);

        controller.pause().resume();
        // A resume while it is visible counts again, giving 3.
        assertEquals(3, fragment.visible);
    }
}
