/*
 * A fragment base that inflates its view and builds its view holder in onCreateView, then hands
 * page set-up to a delegate chosen by the subclass. The fields mPage and isPullAndPush hold the
 * paging state that the list subclasses read and change. mSupportVisible lets onResume,
 * setUserVisibleHint and onHiddenChanged share one check, so onSupportVisible fires once each time
 * the fragment becomes visible.
 */
package com.sytelio.basic.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.network.model.ResponseModel;

/**
 * Base fragment. The view is inflated from initLayoutId and mVH built on it; once it is created
 * the arguments (never null) go to initIntentExtras, the delegate configures the page and builds
 * the state layout (whose retry calls onReload), then initAdapter, initDatas and initEvents run.
 * onSupportVisible is called each time the fragment comes into the user's view: resumed, not
 * hidden and, in a pager, the current page.
 * <p>
 * Load modes are those of BaseActivity.
 */
public abstract class BaseFragment<VH extends BasicViewHolder> extends Fragment {

    /**
     * Built by reflection from the VH type argument; null when the subclass chain names no view
     * holder type.
     */
    protected VH mVH;
    /**
     * Set from initDelegate and may be null; every use checks for null first.
     */
    protected BaseFragmentDelegate mDelegate;
    /**
     * Stays null without a delegate, or when the delegate's getStateLayoutManager returns null, as
     * its default does.
     */
    protected StateLayoutManager mStateLayoutManager;
    /**
     * Page number of the next request: setPullAction resets it to 1 and setPushAction advances it.
     */
    protected int mPage = 1;
    /**
     * True while the current load is a first page or a refresh, false during a load-more.
     */
    protected boolean isPullAndPush = true;
    /**
     * True from the moment onSupportVisible fires until the fragment pauses, is hidden or loses
     * its hint; it blocks a second call while the fragment is already visible.
     */
    private boolean mSupportVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made before inflation so that onViewCreated finds it ready.
        mDelegate = initDelegate();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(initLayoutId(), container, false);
        mVH = BasicViewHolder.create(this, view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        initIntentExtras(arguments != null ? arguments : new Bundle());
        if (mDelegate != null) {
            mDelegate.onConfig(this);
            // Tapping the network view routes to onReload, which subclasses override to load
            // again.
            mStateLayoutManager = mDelegate.getStateLayoutManager(view, new OnRetryListener() {
                @Override
                public void onRetry() {
                    onReload();
                }
            }, null);
        }
        // initAdapter runs before initDatas so a first load can fill an adapter that already
        // exists.
        initAdapter();
        initDatas();
        initEvents();
    }

    protected abstract BaseFragmentDelegate initDelegate();

    @LayoutRes
    protected abstract int initLayoutId();

    /**
     * The fragment's arguments, or an empty bundle when it has none.
     */
    protected void initIntentExtras(Bundle bundle) {
    }

    protected void initAdapter() {
    }

    protected abstract void initDatas();

    protected abstract void initEvents();

    public void onReload() {
    }

    protected void onSupportVisible() {
    }

    /**
     * Call before a refresh: the next request asks for page 1.
     */
    protected void setPullAction() {
        isPullAndPush = true;
        mPage = 1;
    }

    /**
     * Call before a load-more: from page 1 the next request asks for page 2; the list subclasses
     * step it back if that page fails.
     */
    protected void setPushAction() {
        isPullAndPush = false;
        mPage++;
    }

    protected boolean isLoading(int loading) {
        // Only mode 3 returns true.
        return loading == 3;
    }

    /**
     * Uses BaseActivity's static helper, so fragments and activities switch states by the same
     * rules.
     */
    protected void setStateLayout(ResponseModel model) {
        BaseActivity.onStateLayout(model, mStateLayoutManager);
    }

    public void IShowToast(String msg) {
        if (mDelegate != null) {
            mDelegate.onShowToast(getContext(), msg);
        }
    }

    public void IStartActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void IStartActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelegate != null) {
            mDelegate.onResume();
        }
        dispatchSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.onPause();
        }
        // Cleared so that the next resume can fire onSupportVisible again.
        mSupportVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchSupportVisible();
        } else {
            mSupportVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mSupportVisible = false;
        } else {
            dispatchSupportVisible();
        }
    }

    private void dispatchSupportVisible() {
        // All conditions must hold: for example, a resumed fragment that is hidden waits for
        // onHiddenChanged(false).
        if (!mSupportVisible && isResumed() && !isHidden() && getUserVisibleHint()) {
            mSupportVisible = true;
            onSupportVisible();
        }
    }
}
