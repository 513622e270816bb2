// Part of the XPopup stand-in (library not served): builds in code the views of the built-in
// confirm and list popups (a title, a message or rows, buttons), in place of the library's
// layouts.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class PopupViews {
    private PopupViews() {
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    static LinearLayout panel(Context context, boolean roundAllCorners) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(context, 10);
        bg.setCornerRadii(roundAllCorners ? new float[]{r, r, r, r, r, r, r, r}
                : new float[]{r, r, r, r, 0, 0, 0, 0});
        panel.setBackground(bg);
        return panel;
    }

    static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int p = dp(context, 14);
        view.setPadding(p, p, p, p);
        return view;
    }

    /** Adds the title (when there is one) and the rows; a tap on a row calls onRow with its index. */
    static void addTitleAndRows(LinearLayout panel, CharSequence title, String[] rows, RowListener onRow) {
        Context context = panel.getContext();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(context, title, 17, 0xFF222222);
            titleView.getPaint().setFakeBoldText(true);
            panel.addView(titleView);
        }
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; rows != null && i < rows.length; i++) {
            final int index = i;
            TextView row = text(context, rows[i], 15, 0xFF333333);
            row.setOnClickListener(v -> onRow.onRow(index));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scroll.addView(list);
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    interface RowListener {
        void onRow(int index);
    }
}
