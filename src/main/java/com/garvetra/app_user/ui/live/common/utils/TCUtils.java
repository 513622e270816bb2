/*
 * Two helpers for live-room screens. One formats counts in units of ten thousand. The other gives
 * a RecyclerView a linear layout and, if asked, a solid divider drawn after each item.
 */
package com.garvetra.app_user.ui.live.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 直播间的小工具：数字显示和列表初始化
 */
public class TCUtils {

    /**
     * 数字显示：一万起以“w”计，保留一位小数，如 12345 显示 1.2w，9999 显示 9999
     */
    public static String Word_number(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Truncates instead of rounding. 19999 gives 1.9, which becomes 1.9w. 20000 gives 2.0, and
        // stripping the trailing zero leaves 2, so it shows 2w.
        BigDecimal value = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + "w";
    }

    /**
     * 给列表设置线性布局和分割线
     *
     * @param orientation  RecyclerView.HORIZONTAL(0) 或 VERTICAL(1)
     * @param dividerDp    分割线粗细（dp），0 为不要分割线
     * @param dividerColor 分割线颜色资源
     */
    public static void initList(Context context, RecyclerView recyclerView, int orientation, int dividerDp, int dividerColor) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        // A zero or negative thickness leaves the list with no divider.
        if (dividerDp <= 0) {
            return;
        }
        // Converts dp to pixels, with a minimum of 1. For example, 1 dp at density 2.75 rounds to
        // 3 px.
        int size = Math.max(1, Math.round(dividerDp * context.getResources().getDisplayMetrics().density));
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (orientation == RecyclerView.VERTICAL) {
                    // Reserves the gap after every item, including the last one: below it in
                    // vertical lists, and to its right otherwise.
                    outRect.set(0, 0, 0, size);
                } else {
                    outRect.set(0, 0, size, 0);
                }
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                // Fills the reserved gap of each attached child using the child's layout bounds,
                // so the strip lines up with getItemOffsets.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (orientation == RecyclerView.VERTICAL) {
                        canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                    } else {
                        canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                    }
                }
            }
        });
    }
}
