// Stand-in for com.github.castorflex.verticalviewpager's VerticalViewPager (served only built on
// the old support library): an androidx ViewPager turned on its side. Touches have their x and y
// swapped, and every page is moved so that the horizontal paging shows as vertical; a page
// transformer set by the app runs after that.
package fr.castorflex.android.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, null);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
            if (transformer != null) transformer.transformPage(page, position);
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getWidth() == 0 || getHeight() == 0) return false;
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getWidth() == 0 || getHeight() == 0) return false;
        return super.onTouchEvent(swapXY(ev));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
