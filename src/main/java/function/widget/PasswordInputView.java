/*
 * Keeps a normal EditText for input and state, but hides its own text and cursor and paints the
 * boxes and dots itself after the base draw. The constructor limits input to PASSWORD_LENGTH
 * numeric password characters. onSelectionChanged pins the caret to the end, so the number of dots
 * equals the text length.
 */
package function.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框：six boxes side by side, one dot per typed digit. The typed text itself is not
 * shown; getText() returns it as usual.
 */
public class PasswordInputView extends AppCompatEditText {
    public static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // setFilters replaces any filters set from XML, so this length limit is the only filter
        // left.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // At least one pixel, even on low-density screens.
        mBorderPaint.setStrokeWidth(Math.max(1f, density));
        mBorderPaint.setColor(0xFFCCCCCC);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(0xFF222222);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end, so digits are only appended or deleted from the end.
        CharSequence text = getText();
        // Any selection that is not collapsed at the end is moved there. The return skips super,
        // because setSelection leads back into this method with the end position.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the outer border lines are not clipped at the view edges.
        // Example: width 600 with stroke 3 gives boxes of (600 - 3) / 6 = 99.5 px.
        float half = mBorderPaint.getStrokeWidth() / 2f;
        float boxWidth = (getWidth() - 2 * half) / PASSWORD_LENGTH;
        float height = getHeight();
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the shorter box side, so the dot fits whether the boxes
        // are wide or tall.
        float radius = Math.min(boxWidth, height) / 8f;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = half + i * boxWidth;
            mRect.set(left, half, left + boxWidth, height - half);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < length) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mDotPaint);
            }
        }
    }
}
