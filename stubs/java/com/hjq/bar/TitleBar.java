// Stand-in for TitleBar's com.hjq.bar.TitleBar (library not served): a bar with a left, a centre
// (title) and a right text, built in code; their texts come from the layout's app:leftTitle,
// app:title and app:rightTitle when given (the left one defaults to "返回"). Taps are reported to
// the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = part(attrText(attrs, "leftTitle", "返回"), Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = part(attrText(attrs, "title", ""), Gravity.CENTER);
        rightView = part(attrText(attrs, "rightTitle", ""), Gravity.END | Gravity.CENTER_VERTICAL);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        leftView.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(v);
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) listener.onRightClick(v);
        });
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
    }

    private CharSequence attrText(AttributeSet attrs, String name, String fallback) {
        if (attrs == null) return fallback;
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) return getResources().getText(resId);
        String value = attrs.getAttributeValue(APP_NS, name);
        return value != null ? value : fallback;
    }

    private TextView part(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
