// Stand-in for XPopup's com.lxj.xpopup.impl.CenterListPopupView (library not served): the centered
// list of XPopup.Builder.asCenterList; a tap on a row reports its index and text, then dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (getScreenHeight() * 0.7f);
    }

    @Override
    protected View createImplView() {
        LinearLayout panel = PopupViews.panel(getContext(), true);
        panel.setMinimumWidth(PopupViews.dp(getContext(), 280));
        PopupViews.addTitleAndRows(panel, title, data, index -> {
            if (selectListener != null) selectListener.onSelect(index, data[index]);
            dismiss();
        });
        return panel;
    }
}
