/*
 * Turns horizontal flings on one RelativeLayout into a slide. A rightward fling moves the layout
 * its own width to the right, off screen, and a leftward fling moves it back to zero, each over
 * 300 ms. setAnimationView must be called first, since it installs the touch listener and the
 * fling handler does nothing while no view is set.
 */
package com.garvetra.app_user.ui.live.common.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 左右滑动清屏：向右滑把控件层移出屏幕，向左滑移回
 */
public class TCSwipeAnimationController {
    private static final long DURATION_MS = 300;
    private final GestureDetector mDetector;
    private RelativeLayout mAnimationView;

    public TCSwipeAnimationController(Context context) {
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector see the rest of the gesture
                // and report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || mAnimationView == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                float target = velocityX > 0 ? mAnimationView.getWidth() : 0;
                mAnimationView.animate().translationX(target).setDuration(DURATION_MS).start();
                return true;
            }
        });
    }

    public void setAnimationView(RelativeLayout animationView) {
        mAnimationView = animationView;
        animationView.setOnTouchListener((v, event) -> mDetector.onTouchEvent(event));
    }
}
