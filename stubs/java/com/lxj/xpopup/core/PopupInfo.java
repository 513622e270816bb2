// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served): the options collected
// by XPopup.Builder and read by the popup when it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** The view an attached popup opens next to. */
    public View atView;
    /** The view whose touch point an attached popup may use; kept for callers that clear it. */
    public View watchView;
    public XPopupCallback xPopupCallback;
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean hasStatusBarShadow = false;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public int offsetX;
}
