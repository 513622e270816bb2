// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (library not served): a popup
// whose view spans the screen width right below popupInfo.atView (above it when popupPosition is
// Top); only the part of the screen past the anchor is dimmed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    private final Paint shadowPaint = new Paint();
    private int shadowTop;
    private int shadowBottom;

    public PartShadowPopupView(Context context) {
        super(context);
        shadowPaint.setColor(SHADOW_COLOR);
        setWillNotDraw(false);
    }

    @Override
    protected FrameLayout.LayoutParams createImplLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected boolean dimsWholeScreen() {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        shadowTop = 0;
        shadowBottom = getHeight();
        if (implContainer == null || popupInfo == null || popupInfo.atView == null) return;
        int[] anchor = anchorRectOf(popupInfo.atView);
        int h = implContainer.getMeasuredHeight();
        // Only PopupPosition.Top puts the view above the anchor in this stub, while XPopup's
        // part-shadow popup also opens upward by itself when the anchor lies in the lower half of
        // the screen.
        if (popupInfo.popupPosition == PopupPosition.Top) {
            implContainer.layout(0, anchor[1] - h, getWidth(), anchor[1]);
            shadowBottom = anchor[1];
        } else {
            implContainer.layout(0, anchor[3], getWidth(), anchor[3] + h);
            shadowTop = anchor[3];
        }
        invalidate();
    }

    private int[] anchorRectOf(android.view.View anchor) {
        int[] rootAt = new int[2];
        int[] anchorAt = new int[2];
        getLocationOnScreen(rootAt);
        anchor.getLocationOnScreen(anchorAt);
        int t = anchorAt[1] - rootAt[1];
        return new int[]{anchorAt[0] - rootAt[0], t, anchorAt[0] - rootAt[0] + anchor.getWidth(), t + anchor.getHeight()};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo != null && (popupInfo.hasShadowBg || popupInfo.hasBlurBg)) {
            canvas.drawRect(0, shadowTop, getWidth(), shadowBottom, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
