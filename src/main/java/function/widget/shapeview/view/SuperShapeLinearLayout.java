/*
 * LinearLayout whose background is a rounded, bordered shape kept by a SuperManager made in the
 * constructor. Colours, border and corners are changed through getSuperManager, and each change
 * redraws the view.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import function.widget.shapeview.SuperManager;

/**
 * LinearLayout with a shape background kept by {@link SuperManager} (solid colour, border, corners).
 */
public class SuperShapeLinearLayout extends LinearLayout {
    private final SuperManager mSuperManager;

    public SuperShapeLinearLayout(Context context) {
        this(context, null);
    }

    public SuperShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SuperManager installs its shape here only if the XML gave no background; otherwise the
        // shape replaces it on the first setter call.
        mSuperManager = new SuperManager(this);
    }

    public SuperManager getSuperManager() {
        return mSuperManager;
    }
}
