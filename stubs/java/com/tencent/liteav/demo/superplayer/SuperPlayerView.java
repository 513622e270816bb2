/*
 * Stands in for the LiteAV demo player module's player view
 * (com.tencent.liteav.demo.superplayer.SuperPlayerView). A plain view over the TXVodPlayer
 * stand-in: it plays the model's address, follows the player's events into PLAYING / PAUSE /
 * END, toggles pause on a tap, and keeps the window / fullscreen / float mode it is switched to.
 */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * In this stub the view wraps one TXVodPlayer. playWithModel reports LOADING, or END when the
 * model is null or startPlay returns nonzero. PLAYING and END then come only from the player's
 * begin and end events. A tap pauses when PLAYING and otherwise calls resume. Network status is
 * ignored, and FULLSCREEN only shows the bar.
 */
public class SuperPlayerView extends FrameLayout implements ITXVodPlayListener {
    public FullScreenPlayer mFullScreenPlayer;
    private final TXCloudVideoView videoView;
    private final TXVodPlayer vodPlayer;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreenPlayer = new FullScreenPlayer(context);
        mFullScreenPlayer.setVisibility(View.GONE);
        addView(mFullScreenPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(videoView);
        vodPlayer.setVodListener(this);
        videoView.setOnClickListener(v -> {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                onPause();
            } else {
                onResume();
            }
        });
    }

    public void playWithModel(SuperPlayerModel model) {
        playerState = SuperPlayerDef.PlayerState.LOADING;
        if (model == null || vodPlayer.startPlay(model.url) != 0) {
            playerState = SuperPlayerDef.PlayerState.END;
        }
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        playerMode = mode;
        mFullScreenPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.FULLSCREEN ? View.VISIBLE : View.GONE);
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE || playerState == SuperPlayerDef.PlayerState.END) {
            vodPlayer.resume();
        }
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            vodPlayer.pause();
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void release() {
        videoView.onDestroy();
    }

    public void resetPlayer() {
        vodPlayer.stopPlay(true);
        playerState = SuperPlayerDef.PlayerState.END;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            playerState = SuperPlayerDef.PlayerState.END;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}
