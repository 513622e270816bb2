/*
 * Keeps a single root view for the fragment's lifetime and loads data at most once until
 * reloadData is called. The load starts when the fragment becomes visible inside a pager, or on
 * resume otherwise.
 */
package function.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description 缓存界面的fragment，
 * 适用于界面仅oncrecate之后居多内容不变的情况下 <br>
 */
abstract public class CacheViewListFragment<T> extends RefreshFragment<T> implements OnRefreshListener, OnLoadMoreListener {

    private View rootView;
    /**
     * 是否获取过网络数据,防止重复加载
     */
    private boolean isLoaded = false;
    /**
     * True only between the first view creation and the next initView, so setup runs once for the
     * cached view.
     */
    public boolean isInitView = false;

    /**
     * Set through setIsViewPager before the fragment is shown; when true, loading waits for
     * setUserVisibleHint instead of onResume.
     */
    public boolean isViewPager = false;
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            isInitView = true;
        } else {
            // An Android view can have only one parent, so the cached view is removed from its old
            // container before it is returned again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 判断Fragment是否被放入ViewPager
     */
    public boolean isViewPager() {
        return isViewPager;
    }

    public void setIsViewPager(boolean isViewPager) {
        this.isViewPager = isViewPager;
    }

    @Override
    public void initView() {
        if (isInitView) {
            isInitView = false;
            super.initView();
            initContentView();
        }

    }
    public void initContentView(){

    }
    /**
     * 方法变成,由于onCreateView每次都在刷新，所以每次进入界面都会刷新，需要的根据具体情况来进行刷新
     * @see #reloadData()
     */
    @Override
    final public void loadData() {

    }

    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            superLoadData();
        }
    }

    /**
     * PagerViewTabl中，setUserVisibleHint不等同于isVisibleToUser，需在onResume中再延迟加载一次
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isViewPager) {
            superLoadData();
        }
    }

    /**
     * isLoaded is set before the parent load runs, so a visibility change and onResume arriving
     * together still start only one load.
     */
    private void superLoadData() {
        if (!isLoaded) {
            isLoaded = true;
            super.loadData();
        }
    }

    /**
     * Clears the guard so the load runs again at once; this is the way to refresh, since loadData
     * itself is empty.
     */
    public void reloadData() {
        isLoaded = false;
        superLoadData();
    }

}
