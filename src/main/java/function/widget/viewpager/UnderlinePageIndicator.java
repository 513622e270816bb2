/*
 * Draws a bar under a row of equal-width tabs and moves it along with a bound ViewPager.
 * setViewPager registers this view as the pager's page-change listener. The callbacks store the
 * page, its fractional offset and the scroll state, and forward each event to the optional
 * listener. onDraw turns the stored page and offset into the bar's position; lineWidth picks its
 * width, which never exceeds one slot. With fades on, the bar is hidden while the pager is idle.
 */
package function.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Underline under the current tab of a pager. The view's width is split into one slot per page;
 * the line sits centred in the slot of the current page and follows the scroll offset. Its width
 * is the underline width (capped at the slot), or the tab's text width with useTabViewWidth.
 * With fades on, the line is only drawn while the pager is being scrolled.
 */
public class UnderlinePageIndicator extends View implements PageIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * The last scroll state from the pager, used both for fading and to decide whether
     * onPageSelected may move the line at once.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private int mCurrentPage;
    private float mPositionOffset;
    private boolean mFades;
    /**
     * With onDraw's cap, MAX_VALUE makes the line as wide as a whole slot.
     */
    private int mUnderlineWidth = Integer.MAX_VALUE;
    private boolean mUseTabViewWidth;
    /**
     * Only one tab view is held, so its width is used for the line under every page.
     */
    private View mTabView;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFF55B50);
    }

    public void setFades(boolean fades) {
        mFades = fades;
        invalidate();
    }

    public void setSelectedColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 下划线宽度（px），Integer.MAX_VALUE 为整个页签宽度
     */
    public void setUnderlineWidth(int width) {
        mUnderlineWidth = width;
        invalidate();
    }

    public void useTabViewWidth(boolean use) {
        mUseTabViewWidth = use;
        invalidate();
    }

    public void setTabView(View tabView) {
        mTabView = tabView;
        invalidate();
    }

    /**
     * wrap_content gives a 2dp high line across the available width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width always takes the spec size, whatever the spec mode is.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(2 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || (mFades && mScrollState == ViewPager.SCROLL_STATE_IDLE)) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // Example: 300 px wide with no padding and 3 pages gives 100 px slots; a 40 px line on
        // page 1 with offset 0.5 starts at 100 * 1.5 + 30 = 180 px.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float lineWidth = Math.min(lineWidth(), slot);
        float left = getPaddingLeft() + slot * (mCurrentPage + mPositionOffset) + (slot - lineWidth) / 2f;
        canvas.drawRect(left, getPaddingTop(), left + lineWidth, getHeight() - getPaddingBottom(), mPaint);
    }

    private float lineWidth() {
        if (mUseTabViewWidth && mTabView != null) {
            if (mTabView instanceof TextView) {
                TextView tv = (TextView) mTabView;
                // Measures the text itself rather than the view, so padding around the text does
                // not widen the line.
                return tv.getPaint().measureText(String.valueOf(tv.getText()));
            }
            return mTabView.getWidth();
        }
        return mUnderlineWidth;
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again would register this listener a second time.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
            // Starts from the pager's current page, so the line is placed right before any scroll
            // event arrives.
            mCurrentPage = mViewPager.getCurrentItem();
        }
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // The order matters: setCurrentItem throws unless a pager is already bound.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the visible pair and positionOffset runs from 0 to 1 toward
        // the next page, so the line slides with the finger.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager is still scrolling, onPageScrolled keeps moving the line, so jumping
        // here would make it snap ahead of the animation.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Redraws so a fading line appears when scrolling starts and disappears again on return to
        // idle.
        mScrollState = state;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
