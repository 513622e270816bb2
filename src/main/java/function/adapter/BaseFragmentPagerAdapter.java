package function.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with a title each, paired by position. By default a page's fragment is kept
 * when it leaves the pager's offscreen range; setDestroyItem(true) lets it be destroyed.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<String> mTitles;
    private final List<Fragment> mFragments;
    private boolean isDestroyItem;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles != null ? titles : new ArrayList<String>();
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * A page without a title (more pages than titles) has a null title.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.size() ? mTitles.get(position) : null;
    }

    /**
     * Replaces one tab's title and refreshes the tabs linked to the pager.
     */
    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, title);
            notifyDataSetChanged();
        }
    }

    public void setDestroyItem(boolean destroyItem) {
        isDestroyItem = destroyItem;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (isDestroyItem) {
            super.destroyItem(container, position, object);
        }
    }
}
