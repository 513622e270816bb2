/*
 * Uploads image bytes as objects under an android/day/random key. Each job runs on one daemon
 * thread shared by the whole process, so uploads happen strictly one at a time. A single upload
 * reports to the listener passed with it, while a list upload reports through the listener set
 * beforehand. An upload either goes to OSS, returning a public object URL, or, when the system
 * property is set, is posted to the online/oss/upload endpoint, returning the url from its reply.
 * Any failure becomes null and then onFailure.
 */
package com.garvetra.app_user.http.upload;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.wb.base.constant.ApiConstant;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images to Aliyun OSS with the STS credentials the caller built the client from, one after
 * another on a background thread; listeners are called on that thread.
 * <p>
 * When the JVM system property api.base.url points the app at another server (the backend
 * stand-in on this machine), the objects are sent to that server's online/oss/upload instead of
 * to OSS, and the url it answers with is handed on.
 */
public class OssService {

    /**
     * Set with the backend stand-in; unset in production.
     */
    private static final String STAND_IN_PROPERTY = "api.base.url";

    /**
     * One static single-thread executor serves every instance, so jobs from different OssService
     * objects queue behind each other too.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "oss-upload");
        thread.setDaemon(true);
        return thread;
    });

    private final OSS oss;
    private final String bucketName;
    /**
     * Read when a batch finishes, not when ossUploadList is called, so replacing it while a batch
     * runs changes who is notified.
     */
    private UploadListListener mUploadListListener;

    public interface UploadListener {
        void onSuccess(String url);

        void onFailure();
    }

    public interface UploadListListener {
        void onSuccess(List<String> urls);

        void onFailure();
    }

    public OssService(OSS oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    /**
     * Receives the urls of the batch started by ossUploadList, in the order of its paths.
     */
    public void setUploadListListener(UploadListListener uploadListListener) {
        mUploadListListener = uploadListListener;
    }

    /**
     * 上传一张本地图片
     */
    public void ossUploadSingle(String path, UploadListener uploadListener) {
        EXECUTOR.execute(() -> {
            String url = uploadFile(path);
            if (uploadListener != null) {
                // Null means reading the file or putting the object failed. A non-null listener
                // gets exactly one callback, on the upload thread.
                if (url != null) {
                    uploadListener.onSuccess(url);
                } else {
                    uploadListener.onFailure();
                }
            }
        });
    }

    /**
     * 上传图片数据（JPEG）
     */
    public void ossUploadImgByteCode(byte[] data, UploadListener uploadListener) {
        EXECUTOR.execute(() -> {
            // Byte uploads always get the jpg extension, whatever the data holds.
            String url = upload(objectKey("jpg"), data);
            if (uploadListener != null) {
                if (url != null) {
                    uploadListener.onSuccess(url);
                } else {
                    uploadListener.onFailure();
                }
            }
        });
    }

    /**
     * 按顺序上传多张本地图片，全部成功后把地址交给 UploadListListener；有一张失败即停止并回调 onFailure。
     * Empty paths are skipped.
     */
    public void ossUploadList(List<String> paths) {
        // The copy is taken before queuing, so changes the caller makes to the list afterwards do
        // not affect this batch.
        List<String> batch = new ArrayList<>(paths);
        EXECUTOR.execute(() -> {
            List<String> urls = new ArrayList<>();
            for (String path : batch) {
                // Example: ["a.jpg", "", "b.png"] uploads two files and reports two urls, so once
                // entries are skipped, url positions no longer match path positions.
                if (path == null || path.isEmpty()) {
                    continue;
                }
                String url = uploadFile(path);
                // Stops at the first failure. Files uploaded earlier in the batch are not removed,
                // and their urls are dropped.
                if (url == null) {
                    if (mUploadListListener != null) {
                        mUploadListListener.onFailure();
                    }
                    return;
                }
                urls.add(url);
            }
            // An empty list, or one with only blank paths, reaches here without uploading anything
            // and reports an empty url list.
            if (mUploadListListener != null) {
                mUploadListListener.onSuccess(urls);
            }
        });
    }

    private String uploadFile(String path) {
        // Reads the whole file into memory before uploading. A missing or unreadable file throws
        // an IOException, and the method returns null.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The extension is taken from the name after the last slash: "/sdcard/a.b/photo.png"
            // gives png, and a name without a dot falls back to jpg.
            String name = path.substring(path.lastIndexOf('/') + 1);
            int dot = name.lastIndexOf('.');
            return upload(objectKey(dot >= 0 ? name.substring(dot + 1) : "jpg"), out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts one object; returns its url, or null when the upload failed.
     */
    private String upload(String objectKey, byte[] data) {
        try {
            // Checked on every upload, so setting the property at run time redirects all later
            // uploads.
            if (System.getProperty(STAND_IN_PROPERTY) != null) {
                return uploadToStandIn(objectKey, data);
            }
            oss.putObject(new PutObjectRequest(bucketName, objectKey, data));
            // The returned URL is built from the bucket and key once the put has succeeded.
            return oss.presignPublicObjectURL(bucketName, objectKey);
        } catch (Exception e) {
            // Any exception, whether from the OSS client or from the other endpoint's request or
            // reply, ends as null for the caller.
            e.printStackTrace();
            return null;
        }
    }

    private String uploadToStandIn(String objectKey, byte[] data) throws Exception {
        // Sends the bucket name, the object key and the bytes. The file part is named after the
        // key's last segment, so android/<day>/abc.jpg is sent as abc.jpg, and a null bucket goes
        // out as the text "null".
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("bucketName", String.valueOf(bucketName))
                .addFormDataPart("objectKey", objectKey)
                .addFormDataPart("file", objectKey.substring(objectKey.lastIndexOf('/') + 1),
                        RequestBody.create(MediaType.parse("application/octet-stream"), data))
                .build();
        Request request = new Request.Builder().url(ApiConstant.getUrl("online/oss/upload")).post(body).build();
        // A new OkHttpClient is made for each upload, and try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            // Success requires code 200 in the JSON reply; a missing code reads as 0 and fails. A
            // body that is not JSON throws, and upload turns that into null.
            if (reply.optInt("code") != 200) {
                return null;
            }
            JSONObject result = reply.optJSONObject("data");
            // The null default means a reply without data or without url counts as a failure.
            return result == null ? null : result.optString("url", null);
        }
    }

    /**
     * android/yyyyMMdd/&lt;random&gt;.&lt;extension&gt;
     */
    private static String objectKey(String extension) {
        // The day comes from the device clock in the default time zone. The dashless UUID gives 32
        // hex characters, so two keys are very unlikely to collide.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return "android/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + "." + extension;
    }
}
