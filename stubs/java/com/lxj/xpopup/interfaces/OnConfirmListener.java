// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnConfirmListener (library not served): called
// when the confirm button of asConfirm's dialog is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
