/*
 * Stands in for the COS SDK's upload task (com.tencent.cos.xml.transfer.COSXMLUploadTask). The
 * storage host is not here, so the "upload" copies the local file into the app's files directory
 * under cos/<bucket>/<cosPath>, off the main thread, and reports state, progress and the result
 * (the copy's file URL as accessUrl) on the main thread; a missing or unreadable source fails.
 */
package com.tencent.cos.xml.transfer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask {
    public static final int ERR_SOURCE_UNREADABLE = 10002;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    static class UploadRequest extends CosXmlRequest {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final UploadRequest request = new UploadRequest();
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;
    /**
     * The state only goes from WAITING to IN_PROGRESS and then to COMPLETED or FAILED. This task
     * has no pause, resume or cancel, so PAUSED never occurs, unlike the SDK's upload task, which
     * can be paused.
     */
    private volatile TransferState state = TransferState.WAITING;

    COSXMLUploadTask(Context context, String bucket, String cosPath, String srcPath) {
        this.context = context;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    void start() {
        new Thread(this::copy, "cos-upload").start();
    }

    private void copy() {
        File source = new File(srcPath == null ? "" : srcPath);
        File target = new File(context.getFilesDir(), "cos" + File.separator + bucket + File.separator + cosPath);
        setState(TransferState.IN_PROGRESS);
        long total = source.length();
        try (InputStream in = new FileInputStream(source)) {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long complete = done;
                    handler.post(() -> {
                        CosXmlProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onProgress(complete, total);
                        }
                    });
                }
            }
        } catch (IOException e) {
            setState(TransferState.FAILED);
            CosXmlClientException error = new CosXmlClientException(ERR_SOURCE_UNREADABLE, e.getMessage());
            handler.post(() -> {
                CosXmlResultListener listener = resultListener;
                if (listener != null) {
                    listener.onFail(request, error, null);
                }
            });
            return;
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.accessUrl = Uri.fromFile(target).toString();
        setState(TransferState.COMPLETED);
        handler.post(() -> {
            CosXmlResultListener listener = resultListener;
            if (listener != null) {
                listener.onSuccess(request, result);
            }
        });
    }

    private void setState(TransferState newState) {
        state = newState;
        handler.post(() -> {
            TransferStateListener listener = stateListener;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        });
    }
}
