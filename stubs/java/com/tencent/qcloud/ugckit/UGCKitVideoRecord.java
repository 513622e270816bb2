/*
 * Stands in for the UGCKit short-video kit's recording view (com.tencent.qcloud.ugckit.UGCKitVideoRecord),
 * which drives the camera, microphone and encoder; none of them can run here. It shows a blank
 * preview, a record button and a back button. The first tap on the record button starts
 * recording, the second stops it: the clip is written to the app's cache (a placeholder file, as
 * nothing is captured, naming the chosen background music) with a one-colour cover, and the
 * listener gets its path, cover and recorded length. Back cancels.
 */
package com.tencent.qcloud.ugckit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class UGCKitVideoRecord extends FrameLayout {
    private final TextView recordButton;
    private final TextView backButton;
    private IVideoRecordKit.OnRecordListener listener;
    private MusicInfo musicInfo;
    private boolean previewing;
    private long recordStart = -1;

    public UGCKitVideoRecord(Context context) {
        this(context, null);
    }

    public UGCKitVideoRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        addView(new TXCloudVideoView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recordButton = button(context, "拍摄", Color.parseColor("#FF6582"));
        addView(recordButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        backButton = button(context, "返回", Color.DKGRAY);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        recordButton.setOnClickListener(v -> {
            if (recordStart < 0) {
                startRecord();
            } else {
                stopRecord();
            }
        });
        backButton.setOnClickListener(v -> {
            recordStart = -1;
            if (listener != null) {
                listener.onRecordCanceled();
            }
        });
    }

    static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        return button;
    }

    public void setOnRecordListener(IVideoRecordKit.OnRecordListener listener) {
        this.listener = listener;
    }

    /** The background music recorded with the clip. */
    public void setRecordMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    /** Opens the camera preview. */
    public void start() {
        previewing = true;
    }

    /** Closes the camera preview; a recording in progress is dropped. */
    public void stop() {
        previewing = false;
        if (recordStart >= 0) {
            recordStart = -1;
            recordButton.setText("拍摄");
        }
    }

    public void release() {
        stop();
        listener = null;
    }

    private void startRecord() {
        if (!previewing) {
            return;
        }
        recordStart = SystemClock.uptimeMillis();
        recordButton.setText("完成");
    }

    private void stopRecord() {
        long duration = SystemClock.uptimeMillis() - recordStart;
        recordStart = -1;
        recordButton.setText("拍摄");
        File dir = new File(getContext().getCacheDir(), "ugckit");
        String name = "TXUGCRecord_" + System.currentTimeMillis();
        UGCKitResult result = new UGCKitResult();
        try {
            String music = musicInfo == null ? "" : " music=" + musicInfo.name;
            result.outputPath = write(dir, name + ".mp4",
                    ("stand-in recording duration=" + duration + music).getBytes(StandardCharsets.UTF_8));
            result.coverPath = writeCover(dir, name + ".jpg", Color.parseColor("#4DA4F5"));
        } catch (IOException e) {
            ToastUtil.toastShortMessage("录制失败");
            return;
        }
        result.duration = duration;
        if (listener != null) {
            listener.onRecordCompleted(result);
        }
    }

    static String write(File dir, String name, byte[] bytes) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.getAbsolutePath();
    }

    static String writeCover(File dir, String name, int color) throws IOException {
        Bitmap cover = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        cover.eraseColor(color);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        cover.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        return write(dir, name, jpeg.toByteArray());
    }
}
