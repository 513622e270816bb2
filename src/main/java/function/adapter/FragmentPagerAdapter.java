/*
 * Pager adapter that returns fragments from a list by position and page titles from an array. The
 * page count comes from the titles array, so the fragment list needs at least as many entries as
 * there are titles, or getItem throws IndexOutOfBoundsException. A null titles array also fails in
 * the constructor, when length is read.
 */
package function.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public String[] mTitles;
    public ArrayList<Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> f) {
        super(fm);
        fragments = f;
        // An empty titles array is rejected here; otherwise getCount would report zero pages.
        if (titles.length != 0) {
            this.mTitles = titles;
        } else throw new NullPointerException("title is not null");

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
