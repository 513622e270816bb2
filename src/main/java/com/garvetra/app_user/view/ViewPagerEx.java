/*
 * A ViewPager made to page vertically. Each page's horizontal slide is cancelled and turned into a
 * vertical one, and touch coordinates are swapped so a vertical swipe drives the stock horizontal
 * paging. The flag set through isEnable gates both intercept and touch handling. Any transformer a
 * caller sets runs after the vertical layout.
 */
package com.garvetra.app_user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 竖向翻页的 ViewPager（短视频上下滑动），可用 isEnable 关闭手势翻页
 */
public class ViewPagerEx extends ViewPager {

    /**
     * When false, both touch methods return false before the pager sees the event.
     */
    private boolean enable = true;

    public ViewPagerEx(Context context) {
        this(context, null);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the vertical layout even when no transformer is ever set, because the override
        // wraps a null transformer too.
        setPageTransformer(false, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 是否允许手势翻页
     */
    public void isEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Pages are laid out vertically before the given transformer runs.
     */
    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, (page, position) -> {
            verticalize(page, position);
            if (transformer != null) {
                transformer.transformPage(page, position);
            }
        });
    }

    private static void verticalize(View page, float position) {
        // A page at position 1 is moved left by one width and down by one height, so it sits right
        // below the current page instead of beside it.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }

    /**
     * Swaps the x and y of the event, so a vertical swipe drives the horizontal pager.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales y into x and x into y: on a 1080x1920 view, y 960 becomes x 540. The swap is
        // skipped while a size is 0, which avoids dividing by zero before layout.
        if (width > 0 && height > 0) {
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, so the event goes on to the
        // children unchanged.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }
}
