/*
 * Draws the text twice per frame with one paint, first as a stroke and then as a fill.
 */
package com.garvetra.app_user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 加粗描边的文字（礼物数量）：先画描边，再画文字本身
 */
public class MagicTextView extends AppCompatTextView {

    private static final float STROKE_WIDTH_DP = 2f;

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getPaint is the paint the text is drawn with, so the style set here applies to
        // super.onDraw and must be reset for the second pass.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // Converted from dp: at density 3 the stroke is 6 px wide, half of it outside the glyph
        // outline.
        paint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // The fill pass covers the stroke's inner half, leaving only the outline outside the
        // glyphs.
        super.onDraw(canvas);
    }
}
