/*
 * Pages a fixed set of fragments in a ViewPager. Titles are matched to fragments by index.
 */
package com.wb.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 分页，标题与 Fragment 按下标一一对应
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible page's fragment is resumed. The others are held at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Both lists are stored by reference, not copied. titleList needs at least as many entries as
     * fragmentList, or getPageTitle throws IndexOutOfBoundsException for the extra pages.
     */
    public void setFragmentList(List<Fragment> fragmentList, List<String> titleList) {
        mFragmentList = fragmentList;
        mTitleList = titleList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list. Extra titles are simply never read.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
