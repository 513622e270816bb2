/*
 * Overrides the parent's status bar setup for video screens: it locks portrait and hides the
 * status bar with ImmersionBar instead of colouring it.
 */
package com.wb.base.delegate;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class BaseVideoActivityDelegateImpl extends BaseActivityDelegateImpl{

    @Override
    public void onStatusBar(AppCompatActivity activity) {
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置全屏
        mActivity=activity;
        ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

}
