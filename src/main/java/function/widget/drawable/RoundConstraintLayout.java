package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 圆角ConstraintLayout: its background is a {@link RoundButtonDrawable} built from the RoundButton attributes
 * (ui_backgroundColor / ui_borderColor as colour state lists, ui_borderWidth, ui_radius*,
 * ui_startColor / ui_endColor gradient). Without any ui_* attribute a background the layout or
 * style already gave is kept.
 */
public class RoundConstraintLayout extends ConstraintLayout {

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundButton.applyRoundBackground(this, attrs, defStyleAttr, false);
    }
}
