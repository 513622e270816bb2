// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (library not served): where an attached
// or drawer popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
