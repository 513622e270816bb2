/*
 * Stands in for the LiteAV SDK's video surface (com.tencent.rtmp.ui.TXCloudVideoView). Nothing is
 * decoded or captured here, so it is a plain FrameLayout that the player and pusher stand-ins
 * are bound to; there is no render thread to pause and no debug log to draw.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public void showLog(boolean show) {
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }
}
