/*
 * Stands in for the LiteAV SDK's camera pusher (com.tencent.rtmp.TXLivePusher), which captures
 * the camera and microphone and streams them; neither a camera nor a streaming host is here. The
 * preview shows the pause picture or nothing; startPusher reports connect (1001) and push begin
 * (1002) to its ITXLivePushListener on the main thread, so a screen moves on as when the stream
 * is up. The flash light and mirror are kept as set (isFlashLightOn, isMirror tell them).
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private ImageView pauseView;
    private String url;
    private boolean flashLight;
    private boolean mirror;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config == null ? new TXLivePushConfig() : config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        handler.post(() -> send(TXLiveConstants.PUSH_EVT_OPEN_CAMERA_SUCC, "camera opened"));
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        showPauseImage(false);
        previewView = null;
    }

    /** Returns 0 when pushing starts, -1 for an empty address. */
    public int startPusher(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            return -1;
        }
        url = pushUrl;
        handler.post(() -> {
            if (url != null) {
                send(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected");
                send(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begin");
            }
        });
        return 0;
    }

    public void stopPusher() {
        url = null;
        showPauseImage(false);
    }

    public boolean isPushing() {
        return url != null;
    }

    public void pausePusher() {
        showPauseImage(true);
    }

    public void resumePusher() {
        showPauseImage(false);
    }

    public void switchCamera() {
        // no camera to switch
    }

    /** Returns true: the light is set as asked. */
    public boolean turnOnFlashLight(boolean enable) {
        flashLight = enable;
        return true;
    }

    public boolean isFlashLightOn() {
        return flashLight;
    }

    /** Whether viewers see the picture mirrored. */
    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public boolean isMirror() {
        return mirror;
    }

    private void showPauseImage(boolean show) {
        if (previewView == null) {
            return;
        }
        if (show && config.getPauseImg() != null) {
            if (pauseView == null) {
                pauseView = new ImageView(previewView.getContext());
                pauseView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            pauseView.setImageBitmap(config.getPauseImg());
            if (pauseView.getParent() == null) {
                previewView.addView(pauseView);
            }
        } else if (pauseView != null && pauseView.getParent() == previewView) {
            previewView.removeView(pauseView);
        }
    }

    private void send(int event, String message) {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_DESCRIPTION, message);
            listener.onPushEvent(event, param);
        }
    }
}
