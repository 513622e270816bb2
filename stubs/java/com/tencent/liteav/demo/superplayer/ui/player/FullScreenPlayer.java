/*
 * Stands in for the LiteAV demo player module's fullscreen controller
 * (com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer): a plain bar holding the
 * danmaku button the app hides; SuperPlayerView shows it in fullscreen mode only.
 */
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FullScreenPlayer extends FrameLayout {
    public final LinearLayout ll_superplayer_iv_danmuku;

    public FullScreenPlayer(Context context) {
        super(context);
        ll_superplayer_iv_danmuku = new LinearLayout(context);
        TextView danmaku = new TextView(context);
        danmaku.setText("danmaku");
        danmaku.setTextColor(Color.WHITE);
        ll_superplayer_iv_danmuku.addView(danmaku);
        addView(ll_superplayer_iv_danmuku, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
