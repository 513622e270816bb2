/*
 * Builds row dividers for lists from a plain coloured drawable.
 */
package com.sytelio.basic.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDividerUtils {

    /**
     * A light grey line 1px high between the rows of a vertical list.
     */
    public static RecyclerView.ItemDecoration getDivider1px(Context context) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.parseColor("#EEEEEE"));
        // The divider is drawn at the drawable's intrinsic height, so this size gives a 1px line
        // across the row.
        line.setSize(1, 1);
        // VERTICAL puts the line below each row of a vertically scrolling list.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        return decoration;
    }
}
