package function.widget.recyclerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import function.widget.decortion.DividerItemDecoration;

/**
 * 列表分割线: a line of one colour, {@code dividerWidth} px thick (1px by default), between the
 * items of a list with the given orientation. Colour 0 leaves a transparent gap.
 */
public class ListDivider extends DividerItemDecoration {

    public ListDivider(Context context, int orientation, @ColorInt int dividerColor) {
        this(context, orientation, 1, dividerColor);
    }

    public ListDivider(Context context, int orientation, int dividerWidth, @ColorInt int dividerColor) {
        super(orientation, line(dividerWidth, dividerColor));
    }

    private static GradientDrawable line(int width, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, width);
        return drawable;
    }
}
