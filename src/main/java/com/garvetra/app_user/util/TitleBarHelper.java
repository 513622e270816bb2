/*
 * Inserts a title bar view at index 0 of the window decor view's first child, ahead of that
 * container's other children.
 */
package com.garvetra.app_user.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class TitleBarHelper {

    public static void addTitleBarView(Activity activity, View view) {
        getAppBarBox(activity).addView(view, 0);
    }

    public static void addTitleBarView(Activity activity, int layoutId) {
        ViewGroup appbarBox = getAppBarBox(activity);
        // Inflating against appbarBox without attaching gives the view that parent's layout
        // params, and addView then places it at index 0.
        View view = activity.getLayoutInflater().inflate(layoutId, appbarBox, false);
        appbarBox.addView(view, 0);
    }

    public static ViewGroup getAppBarBox(Activity activity) {
        // This assumes the decor view has at least one child; otherwise getChildAt returns null
        // and the callers' addView fails.
        ViewGroup contentBox = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
        return contentBox;
    }
}
