package function.widget.drawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角ImageView: the background is a {@link RoundButtonDrawable} built from the RoundImageView
 * attributes, and the image is clipped to the same rounded outline.
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundButton.applyRoundBackground(this, attrs, defStyleAttr, true);
        setClipToOutline(true);
    }
}
