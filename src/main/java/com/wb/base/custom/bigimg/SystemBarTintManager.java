/*
 * The constructor adds two hidden, full-width views to the window's decor view, one sized to the
 * status bar at the top and one to the navigation bar at the bottom. Callers then show them and
 * set a background to tint those areas. Because the views are added once per instance, making two
 * managers for the same Activity stacks duplicate views.
 */
package com.wb.base.custom.bigimg;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏下给状态栏/导航栏区域垫一块可着色的 View
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;
    private final View mNavBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Heights come from the platform's own dimension resources. If a resource is missing, the
        // height is 0 and the view takes no space.
        mStatusBarTintView = addTintView(decorView, getSystemDimen(activity.getResources(), "status_bar_height"), Gravity.TOP);
        mNavBarTintView = addTintView(decorView, getSystemDimen(activity.getResources(), "navigation_bar_height"), Gravity.BOTTOM);
    }

    /**
     * The decor view is a FrameLayout, so FrameLayout params and gravity place the view at the top
     * or bottom edge. It starts GONE until it is enabled.
     */
    private static View addTintView(ViewGroup decorView, int height, int gravity) {
        View view = new View(decorView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        view.setLayoutParams(params);
        view.setVisibility(View.GONE);
        decorView.addView(view);
        return view;
    }

    private static int getSystemDimen(Resources res, String name) {
        // getIdentifier returns 0 when the name is unknown, so the id > 0 check avoids a resource
        // lookup failure.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        mNavBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Only sets the background. The tint stays invisible until setStatusBarTintEnabled(true) is
     * called.
     */
    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}
