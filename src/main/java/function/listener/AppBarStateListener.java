/*
 * Maps the app bar's continuous offset to three states and calls onStateChanged only when the
 * state differs from the last one. mCurrentState starts at 0, which matches no constant, so the
 * first offset always reports.
 */
package function.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听AppbarLayout状态改变
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public static final int EXPANDED = 1;
    public static final int MIDDLE = 2;
    public static final int COLLAPSED = 3;
    private int mCurrentState;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 is fully expanded. A magnitude of at least getTotalScrollRange counts as
        // collapsed; for example, -300 with a range of 300. Anything in between is MIDDLE.
        if (i == 0) {
            if (mCurrentState != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED);
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED);
            }
            mCurrentState = COLLAPSED;
        } else {
            if (mCurrentState != MIDDLE) {
                onStateChanged(appBarLayout, MIDDLE);
            }
            mCurrentState = MIDDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}
