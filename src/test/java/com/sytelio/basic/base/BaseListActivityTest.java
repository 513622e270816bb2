/*
 * Drives a list screen built on BaseListActivity with the bank card layouts and the app's activity
 * delegate. setUp gives each test a freshly set-up activity. The tests then call setPullAction for
 * a refresh of page 1 or setPushAction for the next page, followed by setFill with a fake reply
 * from page(size). They check mData, mPage and the adapter's load-more state. Failures and the
 * loading, empty and network views are checked through the ll_layout_state container.
 */
package com.sytelio.basic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.model.ResponseModel;
import com.wb.base.R;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging and page states of a list screen on BaseListActivity with the app's delegate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListActivityTest {

    public static class ListVH extends BasicViewHolder {
        /**
         * Both views are looked up by id on the root view passed to the constructor, which uses
         * the layout named by initLayoutId.
         */
        RecyclerView swipe_target;
        SwipeToLoadLayout swipe_to_load_layout;

        public ListVH(ViewGroup rootView) {
            super(rootView);
            swipe_target = rootView.findViewById(R.id.swipe_target);
            swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
        }

        @Override
        protected int initLayoutId() {
            return R.layout.activity_bank_card_list;
        }
    }

    /**
     * Test screen: the init hooks wire the adapter, swipe layout and load-more listener, and
     * onReload only counts calls.
     */
    public static class ListActivity extends BaseListActivity<ListVH, String> {
        int reloads;

        @Override
        protected BaseActivityDelegate initDelegate() {
            return new BaseActivityDelegateImpl();
        }

        @Override
        protected int initLayoutId() {
            return R.layout.activity_bank_card_list;
        }

        @Override
        protected void initAdapter() {
            // The adapter is built over mData, so rows added by setFill are the adapter's rows.
            // convert binds nothing because only counts are checked.
            mAdapter = new CommonAdapter<String>(R.layout.activity_bank_card_list_item, mData) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                }
            };
            mVH.swipe_target.setAdapter(mAdapter);
        }

        @Override
        protected void initDatas() {
            // Sets the base class's swipe_to_load_layout field from the view holder.
            swipe_to_load_layout = mVH.swipe_to_load_layout;
        }

        @Override
        protected void initEvents() {
            // Reaching the end asks for the next page through the same setPushAction the tests
            // call directly.
            mAdapter.setOnMoreLoadListener(() -> {
                setPushAction();
            });
        }

        @Override
        public void onReload() {
            // Counted so the tests can assert that the network view's retry button calls this
            // method.
            reloads++;
        }
    }

    private ListActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    /**
     * Builds a successful reply (code 200) with size rows, "card 0", "card 1" and so on; a size of
     * 0 gives an empty page.
     */
    private static RSBaseList<String> page(int size) {
        RSBaseList<String> result = new RSBaseList<>();
        result.setCode(200);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            data.add("card " + i);
        }
        result.setData(data);
        return result;
    }

    /**
     * Container where the base class shows its loading, empty and network views.
     */
    private LinearLayout stateLayout() {
        return activity.findViewById(R.id.ll_layout_state);
    }

    @Test
    public void pagingStopsAtShortPage() {
        activity.setPullAction();
        // setFill takes the reply, the page number and the page size; a full page of 10 leaves
        // load-more enabled.
        activity.setFill(page(10), 1, 10);
        assertEquals(10, activity.mData.size());
        assertTrue(activity.mAdapter.getLoadMoreModule().isEnableLoadMore());

        activity.setPushAction();
        // setPushAction moves mPage from 1 to 2 before any reply arrives.
        assertEquals(2, activity.mPage);
        activity.setFill(page(10), 2, 10);
        assertEquals(20, activity.mData.size());
        assertTrue(activity.mAdapter.getLoadMoreModule().isEnableLoadMore());

        activity.setPushAction();
        // An empty next page turns load-more off and keeps the 20 rows already loaded.
        activity.setFill(page(0), 2, 10);
        assertFalse(activity.mAdapter.getLoadMoreModule().isEnableLoadMore());

        // A refresh replaces the list; a first page shorter than the page size ends paging.
        activity.setPullAction();
        // setPullAction resets mPage to 1.
        assertEquals(1, activity.mPage);
        activity.setFill(page(3), 1, 10);
        assertEquals(3, activity.mData.size());
        assertFalse(activity.mAdapter.getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void aRefreshRepliedAfterALoadMoreStartedReplacesTheRows() {
        activity.mData.add("placeholder");
        activity.setPullAction();
        activity.setPushAction();
        // The load-more was started after the refresh, and the reply carries page 3. Even so, the
        // placeholder is cleared and only the reply's one row is left, so the refresh's replace
        // wins over an append.
        activity.setFill(page(1), 3, 10);
        assertEquals(1, activity.mData.size());
    }

    @Test
    public void failedNextPageIsAskedAgain() {
        activity.setPullAction();
        activity.setFill(page(10), 1, 10);
        activity.setPushAction();
        // After a failed next page, mPage goes back from 2 to 1 so that the same page is asked
        // again. The load-more status becomes Fail and the 10 rows stay.
        activity.setListLoadFail();
        assertEquals(1, activity.mPage);
        assertEquals(LoadMoreStatus.Fail, activity.mAdapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(10, activity.mData.size());
    }

    @Test
    public void stateLayoutShowsLoadingContentEmptyAndNetworkWithRetry() {
        // The 开始 state shows the container with a single child, the loading view; the 成功 state
        // hides it.
        activity.setStateLayout(new ResponseModel(ResponseModel.State.开始));
        assertEquals(View.VISIBLE, stateLayout().getVisibility());
        assertEquals(1, stateLayout().getChildCount());

        activity.setStateLayout(new ResponseModel(ResponseModel.State.成功));
        assertEquals(View.GONE, stateLayout().getVisibility());

        // An empty first page shows the empty view.
        activity.setPullAction();
        // An empty reply for page 1 shows ll_empty in the state container.
        activity.setFill(page(0), 1, 10);
        assertEquals(View.VISIBLE, stateLayout().getVisibility());
        assertNotNull(stateLayout().findViewById(R.id.ll_empty));

        activity.setStateLayout(new ResponseModel(ResponseModel.State.失败));
        View retry = stateLayout().findViewById(R.id.ll_network);
        assertNotNull(retry);
        // The 失败 state's ll_network view retries by calling onReload, so the counter goes to 1.
        retry.performClick();
        assertEquals(1, activity.reloads);
    }
}
