// Stand-in for XPopup's com.lxj.xpopup.interfaces.SimpleCallback (library not served): an
// XPopupCallback whose events do nothing unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
    }

    @Override
    public void beforeShow(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
