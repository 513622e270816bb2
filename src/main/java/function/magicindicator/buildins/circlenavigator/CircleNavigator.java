/*
 * Draws one dot per page in a horizontal row centred in the view, coloured by whether its index
 * matches the last selected page. onMeasure and getCircleX use the same row-width formula, so the
 * measured size and the drawing agree. Touch handling reuses getCircleX to map a tap to the
 * closest dot. Only page selection changes the drawing; scroll progress is ignored.
 */
package function.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import function.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots, one per page, centred in the view; the current page's dot is drawn in the
 * indicator colour. Tapping a dot reports its index to the click listener.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSpacing;
    private int mCircleCount;
    private int mCircleColor = Color.LTGRAY;
    private int mIndicatorColor = Color.WHITE;
    private int mCurrentIndex;
    private OnCircleClickListener mCircleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The radius is 3 dp and the spacing 8 dp, rounded to whole pixels. At density 2 that
        // gives 6 px and 16 px.
        mRadius = (int) (3 * density + 0.5f);
        mSpacing = (int) (8 * density + 0.5f);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count times diameter, plus one gap between each pair of neighbours, plus
        // padding. For example, 4 dots at 6 px radius with 16 px spacing give 48 + 48 = 96 px.
        // With zero dots only the padding is left.
        int width = mCircleCount * mRadius * 2 + Math.max(mCircleCount - 1, 0) * mSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float getCircleX(int index) {
        float rowWidth = mCircleCount * mRadius * 2 + Math.max(mCircleCount - 1, 0) * mSpacing;
        // The left edge of the centred row plus one radius gives the first centre. Each later
        // centre lies one diameter plus one gap further right.
        float start = (getWidth() - rowWidth) / 2f + mRadius;
        return start + index * (mRadius * 2 + mSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // mCurrentIndex is not range-checked. An index outside 0 to count minus 1 leaves every
            // dot in the base colour.
            mPaint.setColor(i == mCurrentIndex ? mIndicatorColor : mCircleColor);
            canvas.drawCircle(getCircleX(i), cy, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener or no dots, touches go to the default View handling.
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP reports a click. Returning true for the other events keeps the gesture
        // coming to this view, so the up event arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The nearest dot to the tap wins.
            int nearest = 0;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < mCircleCount; i++) {
                // Only horizontal distance counts, so a tap anywhere in the view's height maps to
                // a dot. Ties keep the lower index because the comparison is strict.
                float distance = Math.abs(event.getX() - getCircleX(i));
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            mCircleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        // The page count may have changed and with it the measured width, so layout is redone as
        // well as the drawing.
        requestLayout();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
