package com.sytelio.basic.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The folder path inside the app's cache (external when available), created if missing. path
     * is appended as given, so "/a/files/music/" gives ".../cache/a/files/music/".
     */
    public static String getCachePath(Context context, String path) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        String folder = cacheDir.getAbsolutePath() + path;
        new File(folder).mkdirs();
        return folder;
    }
}
