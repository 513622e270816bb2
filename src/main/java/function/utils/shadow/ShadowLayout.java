/*
 * Draws a vertical gradient strip over the bottom of the frame after its children. The paint's
 * shader is rebuilt on every size change, because the gradient is fixed to the bottom in absolute
 * coordinates.
 */
package function.utils.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow along its bottom edge, over its children, e.g. under a tab
 * strip.
 */
public class ShadowLayout extends FrameLayout {
    /**
     * The ARGB colour the shadow reaches at the bottom edge.
     */
    private static final int SHADOW_COLOR = 0x33000000;
    private final Paint mPaint = new Paint();
    private final int mShadowSize;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shadow height is 4 dp rounded to pixels: density 2.75 gives 11.
        mShadowSize = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The colour runs from transparent at the top of the strip to SHADOW_COLOR at the bottom
        // edge.
        mPaint.setShader(new LinearGradient(0, h - mShadowSize, 0, h, 0, SHADOW_COLOR, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the shadow lies over them.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, getHeight() - mShadowSize, getWidth(), getHeight(), mPaint);
    }
}
