/*
 * Draws thin translucent white divider lines on top of a grid after its children are drawn. Each
 * visible child gets a line along its bottom edge, plus one along its right edge unless its index
 * ends a row.
 */
package com.wb.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 带分隔线的 GridView：每个格子右侧和下方画一条细线（最后一列不画右线）
 */
public class LineGridView extends GridView {

    private static final int LINE_COLOR = 0x33FFFFFF;
    private final Paint mLinePaint = new Paint();

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        // A column count of zero or less draws nothing, which also stops the modulo below from
        // dividing by zero.
        if (columns <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With 3 columns, children 2, 5 and 8 end a row and get no right line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mLinePaint);
            }
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mLinePaint);
        }
    }
}
