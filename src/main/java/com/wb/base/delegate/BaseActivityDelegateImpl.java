/*
 * Provides the shared behaviour behind every activity: it locks portrait orientation, sets up the
 * status bar with ImmersionBar, finds the common title and back views, builds the loading, empty
 * and network state views, and turns paged RSBaseList results into adapter updates. Status bar
 * setup is split by mode. In normal mode onStatusBar colours the bar; in full-screen mode onConfig
 * uses a placeholder view. That second branch reads mActivity, so onStatusBar must run before
 * onConfig. handleListData calls showEmpty on the manager built by getStateLayoutManager, so the
 * state container must already have been found. onDestroy drops the activity's pending requests
 * and downloads.
 */
package com.wb.base.delegate;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.wb.base.R;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.state.DefaultEmptyState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.state.OnEmptyListener;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.network.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**代理接口的实现类，在这里实现统一处理。
 * 例如所有页面的头部栏，通过findViewById的方式去查找并统一设置。
 * */
public class BaseActivityDelegateImpl extends BaseActivityDelegate {
    /**
     * Set in onStatusBar and then read by onConfig's full-screen branch, toasts, onDestroy and
     * hideSoftKeyBoard.
     */
    protected AppCompatActivity mActivity;
    /**
     * Colour resource applied only when isFullScreen is false; the default is white.
     */
    @ColorRes
    protected int statusBarColor=R.color.base_common_white;
    /**
     * Decides which method sets up ImmersionBar: onStatusBar when false, onConfig when true.
     */
    private boolean isFullScreen;//true是沉浸式，false不是沉浸式
    private StateLayoutManager mStateLayoutManager;
    protected TextView tv_title;
    protected LinearLayout ll_back;
    /**
     * Fetched lazily on the first hideSoftKeyBoard call and set back to null in onDestroy.
     */
    private InputMethodManager mInputMethodManager;
    public BaseActivityDelegateImpl(){

    }
    /**
     * Keeps isFullScreen false, so this colour is used in onStatusBar.
     */
    public BaseActivityDelegateImpl(int statusBarColor){
        this.statusBarColor=statusBarColor;
    }

    /**
     * Leaves statusBarColor at its white default, which the full-screen path never reads.
     */
    public BaseActivityDelegateImpl(boolean isFullScreen){
        this.isFullScreen=isFullScreen;
    }
    @Override
    public void onStatusBar(AppCompatActivity activity) {
        super.onStatusBar(activity);
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mActivity=activity;
        // Normal mode: fitsSystemWindows keeps content below the bar, keyboardEnable lets the
        // layout adjust for the soft keyboard, and dark status icons are requested with 0.2 alpha.
        if (!isFullScreen) {
            ImmersionBar.with(activity)
                    .statusBarColor(statusBarColor)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }

    }

    @Override
    public void onConfig(AppCompatActivity activity) {
        super.onConfig(activity);
        // Full-screen mode uses the layout's ll_top_view as the status bar placeholder; it reads
        // mActivity, which onStatusBar must already have set.
        if (isFullScreen) {
            ImmersionBar.with(mActivity)
                    .statusBarView(R.id.ll_top_view)
                    .navigationBarColor(R.color.base_common_bg)
                    .statusBarDarkFont(true, 0.2f).init();
        }
        // Null when the layout has no tv_title; onTitle checks for that before setting text.
        tv_title=(TextView)activity.findViewById(R.id.tv_title);
        LinearLayout layout=(LinearLayout)activity.findViewById(R.id.ll_back);
        ll_back=layout;
        // Only layouts that contain ll_back get a click handler that sends back presses to the
        // activity.
        if (layout!=null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }

    }

    @Override
    public StateLayoutManager getStateLayoutManager(AppCompatActivity activity, final OnRetryListener listener, OnEmptyListener emptyListener) {
        // Returns null when the layout has no ll_layout_state container; otherwise it shows the
        // container and keeps the built manager for handleListData.
        LinearLayout layout=(LinearLayout)activity.findViewById(R.id.ll_layout_state);
        if (layout!=null) {
            layout.setVisibility(View.VISIBLE);
            mStateLayoutManager= new StateLayoutManager.Builder(activity, layout)
                    .emptyStateView(new DefaultEmptyState())
                    .loadingStateView(new DefaultLoadingState())
                    .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            if (listener != null) listener.onRetry();
                        }
                    })).build();
            return mStateLayoutManager;
        }
        return null;
    }

    @Override
    public void onTitle(String title) {
        super.onTitle(title);
        if (tv_title!=null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void onShowToast(Context context, String str) {
        super.onShowToast(context, str);
        ToastUtils.shortToast(context,str);
    }

    @Override
    public void handleListData(CommonAdapter adapter, List mData, Object result, boolean isPullAndPush, int loading, int page, int size, CharSequence emptyMsg) {
        // result must be an RSBaseList; any other type throws ClassCastException here.
        RSBaseList base=(RSBaseList)result;
        if (base.isSuccess()) {
            //下拉刷新且没有数据时显示空状态
            if (onListDataEmpty(isPullAndPush, result)) {
                mStateLayoutManager.showEmpty();
            }

            // Replaces null data with an empty list so the addAll and size checks below work.
            if (base.getData() == null) {
                base.setData(new ArrayList());
            }
            // A refresh replaces the shown items and turns load-more back on; a next-page load
            // appends.
            if (isPullAndPush) {
                mData.clear();
                mData.addAll(base.getData());
                adapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                mData.addAll(base.getData());
            }

            // Example with size 10: a refresh returning 7 items turns load-more off; a next page
            // returning 0 turns it off; a next page returning 3, or a refresh returning 10, calls
            // loadMoreComplete, so more loads stay possible.
            if (base.getData().size() == 0 && !isPullAndPush) {//如果请求下一页数据，并且下一页的数据个数为0，说明没有数据了
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            } else if (base.getData().size() < size && isPullAndPush) {
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            adapter.notifyDataSetChanged();
        } else {
            // On failure the message is always toasted. Loading code 1 on a refresh shows the
            // empty state, and code 2 on a next-page load marks load-more as failed. Any other
            // combination only shows the toast.
            onShowToast(mActivity, base.getMsg());
            if(isPullAndPush&&1==loading){
                mStateLayoutManager.showEmpty();
            }else if(!isPullAndPush&&2==loading){
                page=page-1;
                adapter.getLoadMoreModule().loadMoreFail();
            }

        }
    }

    @Override
    public boolean onListDataEmpty(boolean isPullAndPush, Object result) {
        // True only for a refresh whose RSBaseList data is null or empty; every other case returns
        // false.
        if (result instanceof RSBaseList) {
            RSBaseList base = (RSBaseList) result;
            if (isPullAndPush) {
                if (base.getData() == null || base.getData().size() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests and downloads registered under this activity.
        RequestManager.getInstance().clearRequest(mActivity);
        RequestManager.getInstance().clearDownload(mActivity);
        mInputMethodManager = null;
        // Releases ImmersionBar's state for this activity.
        ImmersionBar.with(mActivity).destroy();
    }


    @Override
    public void finish() {
        // Hides the keyboard while the focused view still has a valid window token, before the
        // activity finishes.
        hideSoftKeyBoard();
        super.finish();
    }

    /**
     * 隐藏软键盘*/
    public void hideSoftKeyBoard()
    {
        // Does nothing before onStatusBar has set mActivity, or when no view has focus.
        if((null == mActivity) || (null == mActivity.getCurrentFocus())){
            return;
        }
        View localView = mActivity.getCurrentFocus();
        if(null == mInputMethodManager)
        {
            mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (null != localView && null != mInputMethodManager)
        {
            // HIDE_NOT_ALWAYS asks the input method to close unless it was opened explicitly.
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
