/*
 * Changes only how the view is measured; playback is left to VideoView.
 */
package com.garvetra.app_user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满父布局的背景视频（不按视频比例缩放）
 */
public class ShanYanVideoView extends VideoView {

    public ShanYanVideoView(Context context) {
        super(context);
    }

    public ShanYanVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) takes the spec's size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so the video's own dimensions never affect the measured size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
