/*
 * Stands in for the UGCKit short-video kit's editing view (com.tencent.qcloud.ugckit.UGCKitVideoEdit),
 * whose effects, filters and encoder cannot run here. It shows the clip through the TXVodPlayer
 * stand-in, a "完成" and a back button. "完成" writes the edited clip (the clip unchanged, as no
 * effect is applied) next to the source with a one-colour cover and hands the listener its path,
 * cover and length. Back cancels.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.editer.IVideoEditKit;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UGCKitVideoEdit extends FrameLayout {
    private final TXVodPlayer player;
    private IVideoEditKit.OnEditListener listener;
    private String videoPath;
    private long duration;

    public UGCKitVideoEdit(Context context) {
        this(context, null);
    }

    public UGCKitVideoEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TXCloudVideoView videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new TXVodPlayer(context);
        player.setPlayerView(videoView);
        TextView done = UGCKitVideoRecord.button(context, "完成", Color.parseColor("#FF6582"));
        addView(done, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView back = UGCKitVideoRecord.button(context, "返回", Color.DKGRAY);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        done.setOnClickListener(v -> generate());
        back.setOnClickListener(v -> {
            player.stopPlay(true);
            if (listener != null) {
                listener.onEditCanceled();
            }
        });
    }

    public void setOnVideoEditListener(IVideoEditKit.OnEditListener listener) {
        this.listener = listener;
    }

    /** The clip to edit and its length in milliseconds; playback starts at once. */
    public void setVideoPath(String videoPath, long duration) {
        this.videoPath = videoPath;
        this.duration = duration;
        player.startPlay(videoPath);
    }

    public void release() {
        player.stopPlay(true);
        listener = null;
    }

    private void generate() {
        player.stopPlay(true);
        if (videoPath == null || !new File(videoPath).isFile()) {
            ToastUtil.toastShortMessage("视频文件不存在");
            return;
        }
        File source = new File(videoPath);
        String name = source.getName().replaceFirst("\\.[^.]*$", "") + "_edit";
        UGCKitResult result = new UGCKitResult();
        try {
            result.outputPath = UGCKitVideoRecord.write(source.getParentFile(), name + ".mp4", Files.readAllBytes(source.toPath()));
            result.coverPath = UGCKitVideoRecord.writeCover(source.getParentFile(), name + ".jpg", Color.parseColor("#FEB70C"));
        } catch (IOException e) {
            ToastUtil.toastShortMessage("视频生成失败");
            return;
        }
        result.duration = duration;
        if (listener != null) {
            listener.onEditCompleted(result);
        }
    }
}
