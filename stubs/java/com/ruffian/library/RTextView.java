// Stand-in for RWidgetHelper's com.ruffian.library.RTextView (library not served): a text view
// that can draw a border in the colour given to setBorderColorNormal (1dp wide, rounded 4dp over
// a transparent fill). The library's XML shape attributes are not read.
package com.ruffian.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {
    private GradientDrawable border;

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RTextView setBorderColorNormal(int color) {
        if (border == null) {
            border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            border.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    getResources().getDisplayMetrics()));
            setBackground(border);
        }
        int width = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        border.setStroke(width, color);
        return this;
    }
}
