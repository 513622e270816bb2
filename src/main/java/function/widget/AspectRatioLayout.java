/*
 * Measures its height from its width and the ratio, then measures its children within that exact
 * box.
 */
package function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height follows its width: height = width * ratio (1 by default, a square).
 */
public class AspectRatioLayout extends FrameLayout {
    private float mRatio = 1f;

    public AspectRatioLayout(Context context) {
        this(context, null);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param ratio 高/宽
     */
    public void setRatio(float ratio) {
        // Ratios of zero or below are ignored, and an unchanged ratio skips the relayout.
        if (ratio > 0 && ratio != mRatio) {
            mRatio = ratio;
            requestLayout();
        }
    }

    public float getRatio() {
        return mRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width gives no size to work from, so normal FrameLayout measuring is
        // used.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Width 300 with ratio 0.75 gives a height of 225.
        int height = Math.round(width * mRatio);
        // Both sizes are passed as exact, so the parent's height spec is ignored.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
