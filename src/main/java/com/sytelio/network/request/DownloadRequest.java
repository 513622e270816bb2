/*
 * Streams a GET reply to a file through NetworkManager's shared client and reports start,
 * progress, finish, error or cancel to a NoHttp DownloadListener. execute() resolves the target
 * file and may finish at once without a request. save() copies the body in 8 KB chunks and
 * completes only if the copy ended and the call was not canceled. While the call runs, it is
 * registered with RequestManager as a download under its context.
 */
package com.sytelio.network.request;

import android.content.Context;

import com.sytelio.network.manager.NetworkManager;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.error.URLError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url into fileFolder/fileName (default: the app cache folder and the url's last path
 * segment). The file is written under a temporary name and renamed when complete. With
 * isDeleteOld(false) a file already there counts as done. Callbacks run on the main thread.
 */
public class DownloadRequest {
    /**
     * Shared by all downloads, so each request's what, which is passed to every listener call, is
     * distinct.
     */
    private static final AtomicInteger WHAT = new AtomicInteger();

    private final Context context;
    private final String url;
    private final int what = WHAT.incrementAndGet();
    private String fileName;
    private String fileFolder;
    private boolean deleteOld = true;

    public DownloadRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public DownloadRequest fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequest fileFolder(String fileFolder) {
        this.fileFolder = fileFolder;
        return this;
    }

    public DownloadRequest isDeleteOld(boolean deleteOld) {
        this.deleteOld = deleteOld;
        return this;
    }

    public void execute(final DownloadListener listener) {
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            // A null or non-http url is reported through onDownloadError without touching the
            // disk.
            BaseRequest.post(() -> listener.onDownloadError(what, new URLError("unexpected url: " + url, null)));
            return;
        }
        File folder = fileFolder != null ? new File(fileFolder) : context.getCacheDir();
        String name = fileName != null ? fileName : httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
        final File target = new File(folder, name);
        if (target.exists()) {
            // An existing file ends the request at once with onFinish, and no start or progress
            // calls.
            if (!deleteOld) {
                BaseRequest.post(() -> listener.onFinish(what, target.getAbsolutePath()));
                return;
            }
            // Removed before the request is sent, so the old file is gone even if the download
            // then fails.
            target.delete();
        }
        Call call = NetworkManager.getInstance().getClient().newCall(new Request.Builder().url(httpUrl).get().build());
        RequestManager.getInstance().addDownload(context, call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                RequestManager.getInstance().removeDownload(context, failed);
                if (failed.isCanceled()) {
                    BaseRequest.post(() -> listener.onCancel(what));
                } else {
                    Exception error = BaseRequest.transportError(e);
                    BaseRequest.post(() -> listener.onDownloadError(what, error));
                }
            }

            @Override
            public void onResponse(Call done, Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the same path as a
                    // transport failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    save(done, response, target, listener);
                } catch (IOException e) {
                    // Sends every error through onFailure, which deregisters the call. It chooses
                    // onCancel when the call was canceled, including for the Canceled error that
                    // save() throws. The return skips the second removal below.
                    onFailure(done, e);
                    return;
                } finally {
                    response.close();
                }
                // Reached only after save() completes, so a finished download is deregistered
                // once.
                RequestManager.getInstance().removeDownload(context, done);
            }
        });
    }

    private void save(Call call, Response response, File target, final DownloadListener listener) throws IOException {
        // NoHttp's Headers hold every value of a repeated header, so all values of each name are
        // copied.
        final Headers headers = new Headers();
        for (String name : response.headers().names()) {
            headers.put(name, new ArrayList<>(response.headers(name)));
        }
        // OkHttp gives -1 when the length is unknown.
        final long total = response.body().contentLength();
        // Reported as a fresh start from byte 0, not a resumed one.
        BaseRequest.post(() -> listener.onStart(what, false, 0, headers, total));
        File folder = target.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File part = new File(target.getPath() + ".download");
        long start = System.currentTimeMillis();
        long count = 0;
        // Starts at -1 so the first chunk always reports progress, even when the length is unknown
        // and progress stays 0.
        int lastProgress = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                count += n;
                // Whole percent of the known length, posted only when it changes. A 1,000,000-byte
                // file therefore sends at most 101 progress calls instead of one per chunk.
                final int progress = total > 0 ? (int) (count * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    final long fileCount = count;
                    // Average bytes per second since the copy began: 500,000 bytes after 2,000 ms
                    // gives 250,000.
                    final long speed = count * 1000 / Math.max(1, System.currentTimeMillis() - start);
                    BaseRequest.post(() -> listener.onProgress(what, progress, fileCount, speed));
                }
            }
        }
        // A cancel after the last read, or a failed rename, deletes the side file and throws. The
        // listener then gets onCancel or onDownloadError instead of onFinish.
        if (call.isCanceled() || !part.renameTo(target)) {
            part.delete();
            throw new IOException(call.isCanceled() ? "Canceled" : "cannot write " + target);
        }
        final String path = target.getAbsolutePath();
        BaseRequest.post(() -> listener.onFinish(what, path));
    }
}
