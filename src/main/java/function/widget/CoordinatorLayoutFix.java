package function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout that reports every new touch (ACTION_DOWN) before handling it, so the caller
 * can stop flings still running in the app bar or the scrolling child.
 */
public class CoordinatorLayoutFix extends CoordinatorLayout {
    private OnInterceptTouchListener onInterceptTouchListener;

    public CoordinatorLayoutFix(Context context) {
        this(context, null);
    }

    public CoordinatorLayoutFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener onInterceptTouchListener) {
        this.onInterceptTouchListener = onInterceptTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onInterceptTouchListener != null) {
            onInterceptTouchListener.onIntercept();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInterceptTouchListener {
        void onIntercept();
    }
}
