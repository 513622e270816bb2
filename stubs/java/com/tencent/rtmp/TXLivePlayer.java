/*
 * Stands in for the LiteAV SDK's live stream player (com.tencent.rtmp.TXLivePlayer), a native
 * decoder and renderer that cannot run here. It shows no picture: once a stream address is given
 * it reports connect (2001), stream begin (2002), first frame (2003) and play begin (2004) to its
 * ITXLivePlayListener on the main thread, and stays playing until stopPlay. A live stream has no
 * end of its own.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        // nothing is drawn into it
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    /** Returns 0 when the stream is taken, -1 for an empty address. */
    public int startPlay(String playUrl, int playType) {
        stopPlay(true);
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        playing = true;
        handler.post(() -> {
            send(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected");
            send(TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN, "stream begin");
            send(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
            send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            handler.post(() -> send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin"));
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    private void send(int event, String message) {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_DESCRIPTION, message);
            listener.onPlayEvent(event, param);
        }
    }
}
