/*
 * Starts background playback on a ShanYanVideoView.
 */
package com.garvetra.app_user.util;

import android.content.Context;
import android.net.Uri;

/**
 * 视频工具
 */
public class VideoUtils {

    /**
     * 播放静音、循环的背景视频
     *
     * @param videoView 视频控件
     * @param context   上下文
     * @param uri       视频地址，如 android.resource://包名/资源id
     */
    public static void startBgVideo(ShanYanVideoView videoView, Context context, String uri) {
        // A null view returns silently, before uri is parsed.
        if (videoView == null) {
            return;
        }
        videoView.setVideoURI(Uri.parse(uri));
        // Looping and volume are set once the player is prepared, since the MediaPlayer is handed
        // out only then; start below is held by VideoView until preparation completes.
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
        });
        videoView.start();
    }
}
