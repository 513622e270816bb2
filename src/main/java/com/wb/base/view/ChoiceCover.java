/*
 * Draws a frame of width mMinInterval, shades everything outside it and lets touch drag it
 * sideways. Each touch updates mLeft through moveTo, which clamps the frame inside the view,
 * redraws and reports the new borders; lifting or cancelling the touch sends onScrollStateChange.
 */
package com.wb.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 选封面的滑块：在缩略图条上横向拖动一个宽为 minInterval 的选框，
 * 拖动中回调选框左右边界（本控件内的像素坐标），松手时回调 onScrollStateChange
 */
public class ChoiceCover extends View {

    public interface OnScrollBorderListener {
        void OnScrollBorder(float left, float right);

        void onScrollStateChange();
    }

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private float mMinInterval;
    private float mLeft;
    /**
     * Distance from the frame's left edge to the finger, kept for the whole drag so the frame does
     * not jump.
     */
    private float mTouchOffset;
    private OnScrollBorderListener onScrollBorderListener;

    public ChoiceCover(Context context) {
        this(context, null);
    }

    public ChoiceCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        // 4 dp converted to pixels using the screen density.
        mFramePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        // Black at 0x99 alpha, about 60% opaque.
        mShadePaint.setColor(0x99000000);
    }

    public void setMinInterval(int minInterval) {
        mMinInterval = minInterval;
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener onScrollBorderListener) {
        this.onScrollBorderListener = onScrollBorderListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamped so a frame wider than the view stops at its right edge.
        float right = Math.min(mLeft + mMinInterval, getWidth());
        canvas.drawRect(0, 0, mLeft, getHeight(), mShadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), mShadePaint);
        float half = mFramePaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the whole stroke stays inside the selected span.
        // Example: width 1000, interval 200 and mLeft 300 shade 0 to 300 and 500 to 1000.
        canvas.drawRect(mLeft + half, half, right - half, getHeight() - half, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // 点在选框外时选框先移到手指处
                mTouchOffset = (x >= mLeft && x <= mLeft + mMinInterval) ? x - mLeft : mMinInterval / 2;
                // Example: with mLeft 300 and interval 200, a tap at x 700 gives offset 100 and
                // moves the frame to 600; a tap at 350 gives offset 50 and leaves it at 300.
                moveTo(x);
                // Returning true claims the gesture, so the MOVE and UP events that follow arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onScrollBorderListener != null) {
                    onScrollBorderListener.onScrollStateChange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float touchX) {
        // If the interval is wider than the view, max is 0 and the frame stays at the left edge.
        float max = Math.max(0, getWidth() - mMinInterval);
        mLeft = Math.max(0, Math.min(touchX - mTouchOffset, max));
        invalidate();
        if (onScrollBorderListener != null) {
            onScrollBorderListener.OnScrollBorder(mLeft, mLeft + mMinInterval);
        }
    }
}
