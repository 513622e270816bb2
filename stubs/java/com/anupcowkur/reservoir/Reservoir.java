// Stand-in for Reservoir's com.anupcowkur.reservoir.Reservoir (library not served): a disk cache
// of objects as Gson JSON, one file per key under the app's cache directory ("reservoir"). init
// sets the directory and the size limit; without it the running application's cache directory and
// a 10 MB limit are used. When the files pass the limit the least recently written go first.
// Every call reports a failing disk (or no cache directory) as an IOException.
package com.anupcowkur.reservoir;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class Reservoir {
    private static final long DEFAULT_MAX_SIZE = 10 * 1024 * 1024;
    private static final Gson GSON = new Gson();
    private static File cacheDir;
    private static long maxSize;

    private Reservoir() {
    }

    public static synchronized void init(Context context, long maxSizeBytes) throws IOException {
        File dir = new File(context.getCacheDir(), "reservoir");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        cacheDir = dir;
        maxSize = maxSizeBytes;
    }

    /**
     * Without an earlier init, this stub falls back to the running application's cache directory
     * and a 10 MB limit; the library's Reservoir throws IllegalStateException when init hasn't
     * been called.
     */
    private static synchronized File dir() throws IOException {
        if (cacheDir == null) {
            Context application;
            try {
                application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                application = null;
            }
            if (application == null) throw new IOException("Reservoir has no cache directory");
            init(application, DEFAULT_MAX_SIZE);
        }
        return cacheDir;
    }

    private static File file(String key) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(dir(), name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void put(String key, Object object) throws IOException {
        File target = file(key);
        File temp = new File(target.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            GSON.toJson(object, writer);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("Cannot write " + target);
        }
        trim();
    }

    public static synchronized boolean contains(String key) throws IOException {
        return file(key).isFile();
    }

    public static synchronized <T> T get(String key, Type type) throws IOException {
        File source = file(key);
        if (!source.isFile()) throw new IOException("Object with key " + key + " not found");
        try (Reader reader = new InputStreamReader(new FileInputStream(source), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }

    public static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        return get(key, (Type) classOfT);
    }

    /**
     * Files are ordered by the time they were last written, so a get never keeps a file from being
     * dropped, whereas the library's underlying DiskLruCache evicts by last access, reads
     * included.
     */
    private static void trim() throws IOException {
        File[] files = dir().listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        if (total <= maxSize) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxSize) break;
            total -= f.length();
            f.delete();
        }
    }
}
