/*
 * Draws a fixed row of five stars as a read-only rating. Each star is first painted grey, then
 * painted gold again under a clip that keeps only the rated part of its width. setStar clamps and
 * stores the value and asks for a redraw, and the star outline is rebuilt from the current size on
 * every draw.
 */
package com.wb.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 只读的五星评分：setStar(3.5f) 点亮三颗半
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mStar;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Clamped to 0..5, so 7 shows five full stars and -1 shows none.
        mStar = Math.max(0, Math.min(star, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (14 * getResources().getDisplayMetrics().density);
        // Defaults to 14dp tall and five squares wide, unless the parent's measure spec sets
        // another size.
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int width = resolveSize(height * STAR_COUNT, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star gets a square cell sized to fit both the height and a fifth of the width.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        buildStar(size);
        for (int i = 0; i < STAR_COUNT; i++) {
            // save and restore keep each star's translation and clip from carrying over to the
            // next star.
            canvas.save();
            canvas.translate(i * size, 0);
            mPaint.setColor(COLOR_OFF);
            canvas.drawPath(mStarPath, mPaint);
            // This is the lit part of the current star: with 3.5 stars, star 3 gets 0.5 and star 4
            // is clamped from -0.5 to 0.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                mPaint.setColor(COLOR_ON);
                canvas.drawPath(mStarPath, mPaint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        mStarPath.reset();
        float cx = size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points spaced 36 degrees apart, starting straight up and alternating between outer
        // tips and inner corners at 0.4 of the outer radius.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
