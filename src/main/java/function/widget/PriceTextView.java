/*
 * Builds a composite view by inflating the layout_hint_text layout into this LinearLayout and
 * styling it from hint_text_style XML attributes: the item text, whether the hint view is shown, a
 * text color and a text size. The values are read once during construction, and no setter changes
 * them afterwards. The one-argument constructor skips inflation, which leaves the child views
 * unset.
 */
package function.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selmevia.foundation.R;

public class PriceTextView extends LinearLayout {

    private TextView mTxtHint, mTxtText;
    private float mTextSize;

    private String itemText;
    private boolean showHint;

    private ColorStateList hintTextColor;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public PriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.hint_text_style, 0, 0);
        // Passing this as the root attaches the inflated children here, and the returned view is
        // this layout.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_hint_text, this);
        if (typedArray != null) {
            itemText = typedArray.getString(R.styleable.hint_text_style_item_text);
            showHint = typedArray.getBoolean(R.styleable.hint_text_style_showHint, false);
            if (typedArray.hasValue(R.styleable.hint_text_style_hint_text_color)) {
                hintTextColor = typedArray.getColorStateList(R.styleable.hint_text_style_hint_text_color);
            } else {
                // Falls back to opaque black when no color attribute is given.
                hintTextColor = ColorStateList.valueOf(Color.BLACK);
            }
            // Attribute dimensions come back already in pixels; the fallback converts 12sp, giving
            // 36 px at a font scale of 3.
            mTextSize = typedArray.getDimension(R.styleable.hint_text_style_text_size, sp2px(12));
            typedArray.recycle();
        }
        mTxtText = layout.findViewById(R.id.txt_item_text);
        mTxtHint = layout.findViewById(R.id.txt_hint);

        // A GONE hint takes up no space.
        mTxtHint.setVisibility(showHint ? View.VISIBLE : View.GONE);
        mTxtText.setText(itemText);
        // The pixel unit matches mTextSize, which already holds pixels; the default sp unit would
        // scale it a second time.
        mTxtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTxtText.setTextColor(hintTextColor);
    }

    private int sp2px(float spValue) {
        // The int cast drops the fraction before the value is widened back to float for
        // getDimension.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spValue,
                getResources().getDisplayMetrics()
        );
    }
}
