package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import function.widget.imageview.RoundedImageView;

/**
 * Shape image: the image is clipped to rounded corners (see {@link RoundedImageView}).
 */
public class SuperShapeImageView extends RoundedImageView {

    public SuperShapeImageView(Context context) {
        this(context, null);
    }

    public SuperShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
