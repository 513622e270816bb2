/*
 * Adds a title to each page of ViewPagerAdapter. titles[i] names views[i], so titles needs an
 * entry for every view.
 */
package com.garvetra.app_user.ui.live.adapter;

import android.view.View;

import java.util.List;

/**
 * 带标题的页面：第 i 页是 views[i]，标题 titles[i]
 */
public class LiveGoodsBagAdapter extends ViewPagerAdapter {
    private final List<String> mTitles;

    public LiveGoodsBagAdapter(List<String> titles, List<View> views) {
        super(views, null);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
