/*
 * Builds vertical DividerItemDecoration instances whose divider is a solid colour drawable of
 * fixed pixel height.
 */
package com.wb.base.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线
 */
public class RecyclerViewUtils {

    /**
     * Colours are ARGB with full alpha.
     */
    private static final int COLOR_DIVIDER_1PX = 0xFFEEEEEE;
    private static final int COLOR_DIVIDER_10PX = 0xFFF5F5F5;

    /**
     * 1px 细线
     */
    public static RecyclerView.ItemDecoration getDivider1px(Context context) {
        return getDivider(context, 1, COLOR_DIVIDER_1PX);
    }

    /**
     * 10px 间隔条
     */
    public static RecyclerView.ItemDecoration getDivider10px(Context context) {
        return getDivider(context, 10, COLOR_DIVIDER_10PX);
    }

    private static RecyclerView.ItemDecoration getDivider(Context context, int heightPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // For a vertical list DividerItemDecoration draws the divider at the drawable's intrinsic
        // height and stretches it across the list width, so only the height matters: 1 gives a
        // hairline, 10 a band.
        drawable.setSize(0, heightPx);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(drawable);
        return decoration;
    }
}
