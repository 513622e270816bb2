package com.sytelio.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout with a selected look: selectedState switches the selected state, which its
 * background selector shows.
 */
public class ILinearLayout extends LinearLayout {

    public ILinearLayout(Context context) {
        super(context);
    }

    public ILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void selectedState(boolean selected) {
        setSelected(selected);
    }
}
