package com.sytelio.basic.delegate;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.state.OnEmptyListener;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;

import java.util.List;

/**
 * The fragment counterpart of BaseActivityDelegate. BaseFragment calls onConfig once the view is
 * created, then getStateLayoutManager with that view; onResume / onPause follow the fragment.
 * Every hook does nothing here.
 */
public abstract class BaseFragmentDelegate {

    public void onConfig(Fragment fragment) {
    }

    public void onShowToast(Context context, String str) {
    }

    /**
     * @return the manager for the state container inside view, or null when it has none
     */
    public StateLayoutManager getStateLayoutManager(View view, OnRetryListener listener, OnEmptyListener emptyListener) {
        return null;
    }

    /**
     * See BaseActivityDelegate#handleListData.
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
}
