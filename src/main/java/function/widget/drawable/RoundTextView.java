package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角TextView: its background is a {@link RoundButtonDrawable} built from the RoundButton attributes
 * (ui_backgroundColor / ui_borderColor as colour state lists, ui_borderWidth, ui_radius*,
 * ui_startColor / ui_endColor gradient). Without any ui_* attribute a background the layout or
 * style already gave is kept.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundButton.applyRoundBackground(this, attrs, defStyleAttr, false);
    }
}
