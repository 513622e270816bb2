/*
 * Stands in for the LiteAV SDK's on-demand player (com.tencent.rtmp.TXVodPlayer), a native
 * decoder and renderer that cannot run here. It shows no picture: it walks the clip's timeline on
 * the main thread and reports the events a screen waits for to its ITXVodPlayListener:
 * prepared (2013), first frame (2003) and begin (2004) when playback starts, progress (2005)
 * every progress interval, and end (2006). Length and size come from MediaMetadataRetriever
 * where the platform knows the clip; otherwise the clip is taken to last DEFAULT_DURATION_MS.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    static final int DEFAULT_DURATION_MS = 5000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean autoPlay = true;
    private boolean loop;
    private String url;
    private int durationMs;
    private int positionMs;
    private int width;
    private int height;
    private boolean prepared;
    private boolean firstFrameShown;
    private boolean playing;
    private boolean ended;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int step = Math.max(1, config.getProgressInterval());
            positionMs = Math.min(durationMs, positionMs + step);
            sendProgress();
            if (!playing) {
                return;
            }
            if (positionMs >= durationMs) {
                if (loop) {
                    positionMs = 0;
                    handler.postDelayed(this, step);
                } else {
                    playing = false;
                    ended = true;
                    send(TXLiveConstants.PLAY_EVT_PLAY_END, "play end");
                }
            } else {
                handler.postDelayed(this, step);
            }
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config == null ? new TXVodPlayConfig() : config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        // no sound is produced
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    /** Returns 0 when the clip is taken, -1 for an empty address. */
    public int startPlay(String playUrl) {
        stopPlay(true);
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        MediaProbe probe = MediaProbe.read(context, playUrl, config.getHeaders());
        durationMs = probe.durationMs > 0 ? probe.durationMs : DEFAULT_DURATION_MS;
        width = probe.width;
        height = probe.height;
        handler.post(() -> {
            if (!playUrl.equals(url)) {
                return;
            }
            prepared = true;
            send(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "vod prepared");
            if (autoPlay && prepared && !playing) {
                begin();
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        firstFrameShown = false;
        playing = false;
        ended = false;
        positionMs = 0;
        return 0;
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!prepared || playing) {
            return;
        }
        if (ended) {
            ended = false;
            positionMs = 0;
        }
        begin();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seeks to a time in seconds. */
    public void seek(int seconds) {
        seek((float) seconds);
    }

    public void seek(float seconds) {
        if (url == null) {
            return;
        }
        positionMs = Math.max(0, Math.min(durationMs, (int) (seconds * 1000)));
        if (positionMs < durationMs) {
            ended = false;
        }
        handler.post(this::sendProgress);
    }

    public int getHeight() {
        return height;
    }

    /** Hands over the frame at the current position: the clip's own where the platform can decode it, else a black frame. */
    public void snapshot(TXLivePlayer.ITXSnapshotListener snapshotListener) {
        if (snapshotListener == null) {
            return;
        }
        String source = url;
        int at = positionMs;
        handler.post(() -> {
            Bitmap frame = source == null ? null : MediaProbe.frameAt(context, source, config.getHeaders(), at);
            if (frame == null && source != null) {
                frame = blankFrame();
            }
            snapshotListener.onSnapshot(frame);
        });
    }

    /** A black frame of the clip's size, else of the player view's size. */
    private Bitmap blankFrame() {
        int w = width > 0 ? width : playerView != null && playerView.getWidth() > 0 ? playerView.getWidth() : 1;
        int h = height > 0 ? height : playerView != null && playerView.getHeight() > 0 ? playerView.getHeight() : 1;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    /** Starts the timeline; a listener may pause or stop the player from inside each event. */
    private void begin() {
        playing = true;
        if (!firstFrameShown) {
            firstFrameShown = true;
            send(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        }
        if (playing) {
            send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        }
        if (playing) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, Math.max(1, config.getProgressInterval()));
        }
    }

    private void sendProgress() {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, "progress");
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, positionMs / 1000);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, durationMs / 1000);
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        deliver(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
    }

    private void send(int event, String message) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, message);
        deliver(event, param);
    }

    private void deliver(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
