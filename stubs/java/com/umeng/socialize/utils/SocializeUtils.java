/*
 * Stands in for the share SDK's helpers (com.umeng.socialize.utils.SocializeUtils).
 */
package com.umeng.socialize.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SocializeUtils {

    /** The file's bytes; empty when it cannot be read. */
    public static byte[] File2byte(File file) {
        if (file == null || !file.isFile()) {
            return new byte[0];
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            while (off < data.length && (read = in.read(data, off, data.length - off)) != -1) {
                off += read;
            }
            return off == data.length ? data : java.util.Arrays.copyOf(data, off);
        } catch (IOException e) {
            return new byte[0];
        }
    }

    public static int dip2Px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
