// Stand-in for ImmersionBar 2.x com.gyf.barlibrary.ImmersionBar (library not served): the same
// calls handed on to the served ImmersionBar 3.x (com.gyf.immersionbar), which does the work.
// 3.x releases its state itself when the activity is destroyed, so destroy() has nothing left to do.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static boolean hasNavigationBar(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.hasNavigationBar(activity);
    }

    /** Takes a colour resource id. */
    public ImmersionBar statusBarColor(int statusBarColor) {
        bar.statusBarColor(statusBarColor);
        return this;
    }

    /** Takes a colour resource id. */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        bar.navigationBarColor(navigationBarColor);
        return this;
    }

    /** Takes a colour string such as "#FFFFFF". */
    public ImmersionBar navigationBarColor(String navigationBarColor) {
        bar.navigationBarColor(navigationBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        bar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        bar.statusBarView(viewId);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        bar.hideBar(barHide.toServed());
        return this;
    }

    public void init() {
        bar.init();
    }

    public void destroy() {
    }
}
