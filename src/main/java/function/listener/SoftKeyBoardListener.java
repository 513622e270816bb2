package function.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing in an activity, judged from how much of the
 * window stays visible: a drop of more than 200 px means the keyboard opened, a rise of more than
 * 200 px that it closed. The listener gets the height of the change.
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                onVisibleHeightChanged(r.height());
            }
        });
    }

    private void onVisibleHeightChanged(int visibleHeight) {
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
            return;
        }
        if (mVisibleHeight == visibleHeight) {
            return;
        }
        int change = mVisibleHeight - visibleHeight;
        if (change > MIN_KEYBOARD_HEIGHT) {
            if (mListener != null) {
                mListener.keyBoardShow(change);
            }
            mVisibleHeight = visibleHeight;
        } else if (-change > MIN_KEYBOARD_HEIGHT) {
            if (mListener != null) {
                mListener.keyBoardHide(-change);
            }
            mVisibleHeight = visibleHeight;
        }
    }

    /**
     * Null stops the reports.
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
