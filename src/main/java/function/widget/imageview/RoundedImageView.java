package function.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角ImageView: the image (center-cropped) is clipped to a rounded rectangle, 5dp corners unless
 * setCornerRadius says otherwise.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mCornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCornerRadius = 5 * getResources().getDisplayMetrics().density;
        // Unless the layout chose a scale type, the image fills the shape.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    /**
     * @param radius 圆角半径（px）
     */
    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidate();
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
