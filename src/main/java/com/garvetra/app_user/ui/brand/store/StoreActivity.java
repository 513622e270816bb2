/*
 * Shows direct-owned and franchise stores as two tabs, each a StoreTypeFragment keyed by a
 * PageType code. main registers the activity on the default EventBus and reads the starting tab
 * from the "data" extra, and onDestroy unregisters it. After loading, each fragment posts an
 * EventRefreshData, and refreshData rewrites the matching tab title to show the loaded count.
 */
package com.garvetra.app_user.ui.brand.store;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.store.fragment.StoreTypeFragment;
import com.garvetra.app_user.view.EventRefreshData;
import com.wb.base.enums.PageType;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线下门店
 */
public class StoreActivity extends BaseTabPagerActivity {
    private ArrayList<Fragment> arrayList = new ArrayList<>();
    /**
     * Index of the tab to open, 0 when the extra is absent; 0 is the direct-store tab and 1 the
     * franchise tab.
     */
    private int mPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        EventBus.getDefault().register(this);
        mPage = getIntent().getIntExtra("data", 0);
    }

    @Override
    protected String[] getTitles() {
        // Both counts start at zero and are replaced by refreshData once each tab has loaded.
        return new String[]{"直营店(0)", "加盟店(0)"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(StoreTypeFragment.newInstance(PageType.直营店.getCode()));
        arrayList.add(StoreTypeFragment.newInstance(PageType.加盟店.getCode()));
        return arrayList;
    }


    @Override
    protected int setCurrentPosition() {
        return mPage;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("直营加盟店").builder();
    }

    /**
     * 注册EventBus 和反注册
     */

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshData eventRefreshData) {
        // Skips title updates once the activity is marked destroyed.
        if (isDestroy) return;
        int positon = eventRefreshData.getPositon();
        String title = eventRefreshData.getTitle();
        setTitleData(positon, title);
    }

    private void setTitleData(int position, String title) {
        pageAdapter.setPageTitle(position, title);
    }
}
