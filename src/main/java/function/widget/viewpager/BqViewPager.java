/*
 * Tracks which page is shown, calling onPageHide on the previous Page and onPageShow on the new
 * one. User swipes, through onPageSelected, and showPage calls both end in switchPage, which
 * ignores a repeat of the shown position. A page is only notified when the adapter is a
 * BasePagerAdapter and the live view at that position implements Page.
 */
package function.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that tells {@link Page} pages of a {@link BasePagerAdapter} when they are shown and
 * hidden, and opens a page with showPage (no scroll animation).
 */
public class BqViewPager extends ViewPager {
    /**
     * -1 means no page has been shown yet, so the first switch has nothing to hide.
     */
    private int mShownPosition = -1;

    public BqViewPager(Context context) {
        this(context, null);
    }

    public BqViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchPage(position);
            }
        });
    }

    /**
     * 显示指定页面。Outside 0..count-1 nothing happens.
     */
    public void showPage(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        if (getCurrentItem() != position) {
            setCurrentItem(position, false);
        }
        // Called here as well, because no selection callback comes when the position already is
        // the current item, e.g. page 0 right after setAdapter; when the callback does come, its
        // second switchPage call is a no-op.
        switchPage(position);
    }

    private void switchPage(int position) {
        if (position == mShownPosition) {
            return;
        }
        Page old = pageAt(mShownPosition);
        if (old != null) {
            old.onPageHide();
        }
        mShownPosition = position;
        Page page = pageAt(position);
        if (page != null) {
            page.onPageShow();
        }
    }

    private Page pageAt(int position) {
        if (position < 0 || !(getAdapter() instanceof BasePagerAdapter)) {
            return null;
        }
        View view = ((BasePagerAdapter) getAdapter()).getPageView(position);
        return view instanceof Page ? (Page) view : null;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Reset so the next switch hides nothing through the new adapter and treats any page, even
        // at the old position, as newly shown.
        mShownPosition = -1;
        super.setAdapter(adapter);
    }
}
