// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (library not served): a popup whose
// view opens next to popupInfo.atView: below it (or above when popupPosition is Top, or when it
// does not fit below), left-aligned with it and moved by offsetX, kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (implContainer == null || popupInfo == null || popupInfo.atView == null) return;
        int[] anchor = anchorRect(this, popupInfo.atView);
        int w = implContainer.getMeasuredWidth();
        int h = implContainer.getMeasuredHeight();
        int x;
        int y;
        if (popupInfo.popupPosition == PopupPosition.Left) {
            x = anchor[0] - w;
            y = anchor[1];
        } else if (popupInfo.popupPosition == PopupPosition.Right) {
            x = anchor[2];
            y = anchor[1];
        } else {
            x = anchor[0];
            boolean below = popupInfo.popupPosition != PopupPosition.Top
                    && (anchor[3] + h <= getHeight() || anchor[1] - h < 0);
            y = below ? anchor[3] : anchor[1] - h;
        }
        x = Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        implContainer.layout(x, y, x + w, y + h);
    }

    /** The anchor's left, top, right and bottom in the coordinates of the popup root. */
    static int[] anchorRect(View root, View anchor) {
        int[] rootAt = new int[2];
        int[] anchorAt = new int[2];
        root.getLocationOnScreen(rootAt);
        anchor.getLocationOnScreen(anchorAt);
        int l = anchorAt[0] - rootAt[0];
        int t = anchorAt[1] - rootAt[1];
        return new int[]{l, t, l + anchor.getWidth(), t + anchor.getHeight()};
    }
}
