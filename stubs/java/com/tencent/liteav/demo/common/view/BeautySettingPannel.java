/*
 * Stands in for the LiteAV demo common module's beauty settings panel
 * (com.tencent.liteav.demo.common.view.BeautySettingPannel): the params bean and listener the
 * app implements, on a plain panel.
 */
package com.tencent.liteav.demo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BeautySettingPannel extends LinearLayout {

    public static class BeautyParams {
        public int mBeautyStyle;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mRuddyLevel;
    }

    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
