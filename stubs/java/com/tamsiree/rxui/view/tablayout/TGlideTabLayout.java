// Stand-in for RxTool's com.tamsiree.rxui.view.tablayout.TGlideTabLayout (library not served): a
// sliding tab strip bound to a ViewPager; the served FlycoTabLayout fork's SlidingTabLayout does
// that work (setViewPager with titles, optionally with its own fragment adapter).
package com.tamsiree.rxui.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

public class TGlideTabLayout extends SlidingTabLayout {
    public TGlideTabLayout(Context context) {
        super(context);
    }

    public TGlideTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TGlideTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
