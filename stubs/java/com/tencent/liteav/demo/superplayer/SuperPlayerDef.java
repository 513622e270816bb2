/*
 * Stands in for the LiteAV demo player module's definitions (com.tencent.liteav.demo.superplayer.SuperPlayerDef).
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    public enum PlayerState {
        PLAYING,
        PAUSE,
        LOADING,
        END
    }
}
