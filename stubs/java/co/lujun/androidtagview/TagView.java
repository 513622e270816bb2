// Stand-in for androidtagview's co.lujun.androidtagview.TagView (library not served): one tag of a
// TagContainerLayout, a rounded box with a border and text; only its click listener type is used
// outside.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    /** colors: background, border, text (the fourth, the selected background, is not used). */
    TagView(Context context, String text, int[] colors) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padH = dp(10);
        int padV = dp(4);
        setPadding(padH, padV, padH, padV);
        GradientDrawable box = new GradientDrawable();
        box.setCornerRadius(dp(15));
        if (colors != null && colors.length >= 3) {
            box.setColor(colors[0]);
            box.setStroke(Math.max(1, dp(0.5f)), colors[1]);
            setTextColor(colors[2]);
        }
        setBackground(box);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
