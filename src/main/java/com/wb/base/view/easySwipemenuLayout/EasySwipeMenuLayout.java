/*
 * A horizontally swipeable row. The first child fills the width and the second is laid out just
 * past the right edge, so scrolling the layout reveals it. Touch handling takes a clearly
 * horizontal drag away from the children and moves the scroll with the finger within 0..menu
 * width. On release it animates with a Scroller to fully open or fully closed, and computeScroll
 * applies each animation step.
 */
package com.wb.base.view.easySwipemenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑露出右侧菜单的列表项：第一个子 View 为内容，第二个为右侧菜单；
 * 松手时滑过菜单一半宽度则展开，否则收起；resetStatus() 收起
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getMenuView() {
        // Without a second child the menu width is 0, so dragging cannot scroll at all.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null) {
            // The menu may be at most as wide as the row and is made exactly as tall as the
            // content.
            measureChild(menu, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null) {
            // Placed off-screen at x = width; scrolling by its measured width brings it fully into
            // view.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Only a move past the touch slop that is more horizontal than vertical is taken,
                // so vertical moves stay with the children. Once the move is taken, the parent is
                // asked not to intercept, so a scrolling list cannot steal the rest of the swipe.
                if (dx > mTouchSlop && dx > dy) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the rest of the gesture coming here when no child
                // consumed the down.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scroll follows the finger: moving left 30 px raises the scroll by 30. After
                // an interception, mLastX still holds the down position, so the first move also
                // applies the distance travelled before the slop was passed.
                int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                mLastX = ev.getX();
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Snaps at half the menu width: with a 200 px menu, a release at 120 opens to
                    // 200 and a release at 80 closes to 0. A release without a drag leaves the
                    // position as it is.
                    smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        // Starts from the current offset toward x; nothing moves until computeScroll runs on the
        // following draws.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each draw while the animation runs applies the next offset and asks for another draw,
        // until the Scroller reports that it has finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * 收起菜单
     */
    public void resetStatus() {
        // Stopping the animation first keeps a running open or close from scrolling the row again
        // after it has been reset.
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }
}
