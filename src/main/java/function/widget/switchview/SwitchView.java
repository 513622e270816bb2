/*
 * Draws an on/off switch as a rounded track with a white round knob, with colour and knob side
 * both taken from one checked flag. The view is its own click listener, so a click first toggles
 * the flag and only then notifies the listener, which can read the new state with isChecked.
 * setChecked called from code changes the state without calling the listener.
 */
package function.widget.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关: a pill-shaped switch, green with the knob on the right when on, grey with the knob on the
 * left when off. A click flips it and then calls the OnClickCheckedListener.
 */
public class SwitchView extends View implements View.OnClickListener {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnClickCheckedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Redraws only when the state actually changes.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        toggle();
        if (mListener != null) {
            mListener.onClick();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 51 x 31 dp, which the parent's spec may shrink or override; at
        // density 2 that is 102 x 62 px.
        int width = resolveSize(Math.round(51 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the height as corner radius makes both track ends semicircles.
        float radius = height / 2f;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The knob is inset by height/16, but by at least 1 px. For a 62 px track the track radius
        // is 31, the gap is 3.875 and the knob radius is 27.125.
        float gap = Math.max(1f, height / 16f);
        float knobRadius = radius - gap;
        // The knob centre sits one track radius in from the active end, so it is centred in that
        // rounded end cap.
        float cx = mChecked ? mRect.right - radius : mRect.left + radius;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, mRect.centerY(), knobRadius, mPaint);
    }

    public interface OnClickCheckedListener {
        void onClick();
    }
}
