package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * 圆角LinearLayout: its background is a {@link RoundButtonDrawable} built from the RoundButton attributes
 * (ui_backgroundColor / ui_borderColor as colour state lists, ui_borderWidth, ui_radius*,
 * ui_startColor / ui_endColor gradient). Without any ui_* attribute a background the layout or
 * style already gave is kept.
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundButton.applyRoundBackground(this, attrs, defStyleAttr, false);
    }
}
