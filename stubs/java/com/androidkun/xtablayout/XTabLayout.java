// Stand-in for XTabLayout's com.androidkun.xtablayout.XTabLayout (library not served): XTabLayout
// is a copy of the design library's TabLayout with extra styling, so the served material TabLayout
// does the work; XTabLayout.Tab and XTabLayout.OnTabSelectedListener are its nested types.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
