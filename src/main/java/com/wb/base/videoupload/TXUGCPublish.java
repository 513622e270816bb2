/*
 * Uploads one video, with an optional cover, as a multipart POST and reports progress and the
 * outcome to a listener on the main thread. publishVideo validates the input, builds the form,
 * wraps it in ProgressBody and enqueues it; mCall marks the upload in flight, so another publish
 * is refused until complete has run on the main thread and cleared it. canclePublish cancels the
 * call, and the failure path then reports RESULT_CANCELED.
 */
package com.wb.base.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wb.base.constant.SystemApi;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 短视频上传（点播服务）：把视频和封面以 multipart 表单（signature、video、cover）POST 到
 * 点播上传地址 {@link #getUploadUrl()}，回复为 {code, msg, data:{videoId, videoURL, coverURL}}（code 200 为成功）。
 * 点播服务跟随 SystemApi 的接口地址，因此指向本机的后端替身时一并指向它。
 */
public class TXUGCPublish {

    /** publishVideo 的返回值：已开始上传 */
    public static final int PUBLISH_OK = 0;
    /** publishVideo 的返回值：视频路径为空或文件不存在 */
    public static final int ERR_INVALID_VIDEO = 1;
    /** publishVideo 的返回值：上一次上传尚未结束 */
    public static final int ERR_PUBLISHING = 2;
    /** 结果码：网络或服务端失败 */
    public static final int RESULT_FAILED = -1;
    /** 结果码：已取消 */
    public static final int RESULT_CANCELED = -2;

    private static final MediaType MEDIA_STREAM = MediaType.parse("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mCustomKey;
    private int mAppId;
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;
    /**
     * Non-null from enqueue until the main thread runs the completion post for that call.
     */
    private Call mCall;

    public TXUGCPublish(Context context, String customKey) {
        this.mCustomKey = customKey;
    }

    public void setAppId(int appId) {
        this.mAppId = appId;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.mListener = listener;
    }

    private static String getUploadUrl() {
        return SystemApi.getBaseUrl() + "vod/upload";
    }

    /**
     * Checked in this order, so an upload still in flight yields ERR_PUBLISHING even for invalid
     * input.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (mCall != null) {
            return ERR_PUBLISHING;
        }
        if (param == null || TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return ERR_INVALID_VIDEO;
        }
        // A null signature or customKey is sent as an empty field; appId is sent as a decimal
        // string, 0 if never set.
        MultipartBody.Builder form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature == null ? "" : param.signature)
                .addFormDataPart("appId", String.valueOf(mAppId))
                .addFormDataPart("customKey", mCustomKey == null ? "" : mCustomKey);
        File video = new File(param.videoPath);
        form.addFormDataPart("video", video.getName(), RequestBody.create(MEDIA_STREAM, video));
        // A missing or invalid cover path is skipped silently, and the upload goes ahead with the
        // video only.
        if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
            File cover = new File(param.coverPath);
            form.addFormDataPart("cover", cover.getName(), RequestBody.create(MEDIA_STREAM, cover));
        }
        Request request = new Request.Builder()
                .url(getUploadUrl())
                .post(new ProgressBody(form.build()))
                .build();
        final Call call = CLIENT.newCall(request);
        mCall = call;
        // Both callbacks run on an OkHttp worker thread; complete moves the result to the main
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // A call cancelled through canclePublish arrives here, so isCanceled tells
                // cancellation apart from a real network error.
                complete(c, c.isCanceled() ? RESULT_CANCELED : RESULT_FAILED, c.isCanceled() ? "上传已取消" : "上传失败：" + e.getMessage(), null);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    JSONObject json = new JSONObject(body);
                    JSONObject data = json.optJSONObject("data");
                    // Success needs all three: an HTTP 2xx status, a JSON code of 200 and a data
                    // object; otherwise the server's msg, or a default text, is reported.
                    if (response.isSuccessful() && json.optInt("code") == 200 && data != null) {
                        complete(c, 0, json.optString("msg"), data);
                    } else {
                        complete(c, RESULT_FAILED, json.optString("msg", "上传失败"), null);
                    }
                } catch (Exception e) {
                    // A body that is not JSON ends here, with only the HTTP status in the message.
                    complete(c, RESULT_FAILED, "上传失败：HTTP " + response.code(), null);
                }
            }
        });
        return PUBLISH_OK;
    }

    /**
     * Has no effect before publishVideo or after completion; mCall stays set until the cancelled
     * result is posted, so an immediate new publish still gets ERR_PUBLISHING.
     */
    public void canclePublish() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Builds the result on the network thread and posts the rest, so mCall and the listener are
     * only used on the main thread.
     */
    private void complete(Call call, int retCode, String descMsg, JSONObject data) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = retCode;
        result.descMsg = descMsg;
        if (data != null) {
            result.videoId = data.optString("videoId");
            result.videoURL = data.optString("videoURL");
            result.coverURL = data.optString("coverURL");
        }
        mMainHandler.post(() -> {
            if (mCall == call) {
                mCall = null;
            }
            if (mListener != null) {
                mListener.onPublishComplete(result);
            }
        });
    }

    private void progress(long uploaded, long total) {
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onPublishProgress(uploaded, total);
            }
        });
    }

    /**
     * 统计已写出的字节数并回报进度
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody mDelegate;

        ProgressBody(RequestBody delegate) {
            mDelegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // File parts have a known length here; if it were -1, percent would stay 0 and only
            // one report would be made.
            final long total = contentLength();
            // A new counting sink is built on every writeTo, so writing the body again starts over
            // from 0%.
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private long lastPercent = -1;

                @Override
                public void write(@NonNull Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // 每变化 1% 回报一次
                    long percent = total > 0 ? written * 100 / total : 0;
                    // Example: with a total of 10,000,000, an 8,192-byte write gives 0% and fires
                    // the first report because lastPercent starts at -1; the next report waits
                    // until written passes 100,000 bytes, 1%.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(written, total);
                    }
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            mDelegate.writeTo(buffered);
            // Flushing pushes the last buffered bytes through the counting sink, so the final
            // report at 100% fires before writeTo returns.
            buffered.flush();
        }
    }
}
