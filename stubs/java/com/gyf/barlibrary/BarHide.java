// Stand-in for ImmersionBar 2.x com.gyf.barlibrary.BarHide (library not served): which system bars
// to hide; maps onto the served ImmersionBar 3.x BarHide of the same name.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR;

    com.gyf.immersionbar.BarHide toServed() {
        return com.gyf.immersionbar.BarHide.valueOf(name());
    }
}
