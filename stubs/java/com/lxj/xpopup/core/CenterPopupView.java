// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served): a popup whose
// view sits in the middle of the screen, at most 86% of the screen wide unless getMaxWidth says
// otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getScreenWidth() * 0.86f);
    }

    @Override
    protected FrameLayout.LayoutParams createImplLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
