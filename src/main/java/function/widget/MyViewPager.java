/*
 * Both touch entry points are gated on one flag. When it is off, the pager neither takes touches
 * away from its pages nor drags on touches that reach it directly.
 */
package function.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off with isEnable(false). Pages can still be changed
 * with setCurrentItem.
 */
public class MyViewPager extends ViewPager {
    private boolean enable = true;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可以滑动切换页面
     */
    public void isEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when swiping is off the super call never runs, so drag tracking never
        // starts and children keep every touch.
        return enable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enable && super.onTouchEvent(ev);
    }
}
