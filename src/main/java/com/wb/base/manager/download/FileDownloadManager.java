/*
 * Builds download tasks with the FileDownloader library, calling `setup` with the given context on
 * every request before creating the task. The returned task is configured but not started in this
 * code, so the caller starts it. `SimpleDownloadListener` fills in the pending, paused and warn
 * callbacks so that subclasses only supply the rest.
 */
package com.wb.base.manager.download;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadManager {

    private static final String TAG = FileDownloadManager.class.getSimpleName();

    /**
     * Setting force-re-download to false lets an already completed file at `filePath` be kept, and
     * a failed transfer is retried up to two more times on any network.
     */
    public static BaseDownloadTask download(Context context, String url, String filePath, FileDownloadListener listener) {
        FileDownloader.setup(context);
        return FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setForceReDownload(false)
                .setWifiRequired(false)
                .setAutoRetryTimes(2)
                .setListener(listener);
    }

    /**
     * <p>文件下载简单的监听器
     */
    public static abstract class SimpleDownloadListener extends FileDownloadLargeFileListener {

        @Override
        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            int progress = (int) (soFarBytes * 100.0F / totalBytes);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Warnings are only logged, and the task is left as it is.
            LogUtils.e(TAG,"------------warn------------");
        }
    }
}
