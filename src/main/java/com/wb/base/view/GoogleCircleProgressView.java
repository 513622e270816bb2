/*
 * Draws a 270-degree arc centred in the largest square that fits the view, and spins it by
 * redrawing itself. Each draw made while the view is shown moves the start angle forward and asks
 * for the next animation frame, so the arc keeps turning only while the view stays shown and stops
 * once it is hidden.
 */
package com.wb.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈：可见时不断旋转的一段圆弧
 */
public class GoogleCircleProgressView extends View {

    private static final int ARC_COLOR = 0xFFFF6582;
    private static final int DEGREES_PER_FRAME = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mStartAngle;

    public GoogleCircleProgressView(Context context) {
        this(context, null);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ARC_COLOR);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square is inset by the full stroke width, which keeps the stroke (centred on the
        // oval) and its round caps inside the view.
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mOval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(mOval, mStartAngle, 270, false, mPaint);
        if (isShown()) {
            // The angle wraps at 360, so 352 + 8 becomes 0 and the value always stays in 0..352.
            mStartAngle = (mStartAngle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
