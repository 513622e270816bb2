/*
 * Stands in for the LiteAV SDK's pusher settings (com.tencent.rtmp.TXLivePushConfig): keeps what
 * the app sets; the pusher stand-in shows the pause picture while paused.
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    private Bitmap pauseImg;
    private int beautyLevel;
    private int whiteningLevel;
    private int ruddyLevel;
    private int videoEncodeGop = 3;
    private boolean frontCamera = true;

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public Bitmap getPauseImg() {
        return pauseImg;
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
    }

    /** Seconds between two key frames. */
    public void setVideoEncodeGop(int seconds) {
        videoEncodeGop = seconds;
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }
}
