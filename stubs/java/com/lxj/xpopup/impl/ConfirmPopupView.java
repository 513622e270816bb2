// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (library not served): the centered
// dialog of XPopup.Builder.asConfirm, with a title, a message, "取消" (dismisses) and "确定"
// (dismisses, then calls the OnConfirmListener).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        LinearLayout panel = PopupViews.panel(context, true);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = PopupViews.text(context, title, 17, 0xFF222222);
            titleView.getPaint().setFakeBoldText(true);
            panel.addView(titleView);
        }
        panel.addView(PopupViews.text(context, content, 15, 0xFF444444));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = PopupViews.text(context, "取消", 15, 0xFF666666);
        TextView confirm = PopupViews.text(context, "确定", 15, 0xFF1E88E5);
        // Cancel only dismisses here, because this stub takes no OnCancelListener, which XPopup's
        // confirm popup can also be given.
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        panel.setMinimumWidth(PopupViews.dp(context, 280));
        return panel;
    }
}
