package com.sytelio.basic.delegate;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.state.OnEmptyListener;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;

import java.util.List;

/**
 * What an activity hands to its delegate: status bar and title bar set-up, toasts, the state
 * layout and list results. BaseActivity calls these in this order: onStatusBar (before the
 * activity's own onCreate), onCreate, onConfig (after the content view is set),
 * getStateLayoutManager; then onResume / onPause / finish / onDestroy with the activity. Every
 * hook does nothing here; subclasses implement what they need.
 */
public abstract class BaseActivityDelegate {

    public void onStatusBar(AppCompatActivity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onConfig(AppCompatActivity activity) {
    }

    public void onTitle(String title) {
    }

    public void onShowToast(Context context, String str) {
    }

    /**
     * @return the manager for the activity's state container, or null when it has none
     */
    public StateLayoutManager getStateLayoutManager(AppCompatActivity activity, OnRetryListener listener, OnEmptyListener emptyListener) {
        return null;
    }

    /**
     * Puts one page of a list result into mData and the adapter.
     *
     * @param isPullAndPush true for the first page (refresh), false for a next page
     * @param loading       the load mode the request was made with
     * @param page          the page that was requested
     * @param size          the page size
     */
    public void handleListData(CommonAdapter adapter, List mData, Object result, boolean isPullAndPush, int loading, int page, int size, CharSequence emptyMsg) {
    }

    public boolean onListDataEmpty(boolean isPullAndPush, Object result) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void finish() {
    }
}
