package function.widget.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.selmevia.foundation.R;

/**
 * 圆角按钮: its background is a {@link RoundButtonDrawable} built from the RoundButton attributes
 * (ui_backgroundColor / ui_borderColor as colour state lists, ui_borderWidth, ui_radius*,
 * ui_startColor / ui_endColor gradient). Without any ui_* attribute a background the layout or
 * style already gave is kept.
 */
public class RoundButton extends AppCompatButton {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRoundBackground(this, attrs, defStyleAttr, false);
    }

    /**
     * Sets the RoundButtonDrawable of the attributes (RoundImageView's with imageStyleable) as the
     * background, unless the view already has one and none of the ui_* attributes is set.
     */
    static void applyRoundBackground(View view, AttributeSet attrs, int defStyleAttr, boolean imageStyleable) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs,
                imageStyleable ? R.styleable.RoundImageView : R.styleable.RoundButton, defStyleAttr, 0);
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled || view.getBackground() == null) {
            view.setBackground(imageStyleable
                    ? RoundButtonDrawable.fromAttributeSets(context, attrs, defStyleAttr)
                    : RoundButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr));
        }
    }
}
