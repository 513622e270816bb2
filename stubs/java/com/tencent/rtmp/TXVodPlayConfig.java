/*
 * Stands in for the LiteAV SDK's on-demand player settings (com.tencent.rtmp.TXVodPlayConfig).
 * The stand-in player caches nothing; it reads the progress interval and keeps the rest.
 */
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;
    private Map<String, String> headers;
    private int progressInterval = 500;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public String getCacheFolderPath() {
        return cacheFolderPath;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Milliseconds between two progress events. */
    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }

    public int getProgressInterval() {
        return progressInterval;
    }
}
