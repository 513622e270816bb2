/*
 * Watches the window's visible display frame on every global layout and reports large height
 * changes as keyboard show or hide. The first layout only stores a baseline height; later drops or
 * rises of over 200 px fire the listener and reset the baseline to the new height.
 */
package com.wb.base.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：比较 Activity 根视图可见区域高度的变化（超过 200px 视为键盘变化）
 */
public class SoftKeyBoardListener {

    private static final int KEYBOARD_MIN_HEIGHT = 200;
    private final View rootView;
    /**
     * Zero until the first layout pass, which is how the callback knows it has no baseline yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1920 and a keyboard leaving 1100 gives a difference of 820, so
                // keyBoardShow(820) fires and the baseline becomes 1100; going back to 1920
                // reports keyBoardHide(820).
                if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }
}
