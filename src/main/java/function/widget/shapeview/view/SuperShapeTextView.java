/*
 * Text view whose background is a rounded, bordered shape kept by a SuperManager made in the
 * constructor. Colours, border and corners are changed through getSuperManager, and each change
 * redraws the view.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import function.widget.shapeview.SuperManager;

/**
 * AppCompatTextView with a shape background kept by {@link SuperManager} (solid colour, border, corners).
 */
public class SuperShapeTextView extends AppCompatTextView {
    private final SuperManager mSuperManager;

    public SuperShapeTextView(Context context) {
        this(context, null);
    }

    public SuperShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SuperShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SuperManager installs its shape here only if the view has no background yet; otherwise
        // the shape replaces it on the first setter call.
        mSuperManager = new SuperManager(this);
    }

    public SuperManager getSuperManager() {
        return mSuperManager;
    }
}
