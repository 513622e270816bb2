/*
 * Stands in for the LiteAV demo module's file helper (com.tencent.liteav.demo.FileUtil): checks,
 * creates and writes files for the downloader and the web view cache.
 */
package com.tencent.liteav.demo;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Writes the stream to path + fileName; returns the file, or null when it cannot be written. */
    public File write2SDFromInput(String path, String fileName, InputStream input) {
        if (input == null) {
            return null;
        }
        File dir = makeDirs(new File(path));
        File file = new File(dir, fileName);
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    /** The app's external cache directory, or its internal one when there is no external storage. */
    public static File getCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static File makeDirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
