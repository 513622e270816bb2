/*
 * Writes a bitmap into the shared MediaStore image collection on a worker thread and reports back
 * on the UI thread. save inserts a new image row, writes the JPEG into it, and deletes the row if
 * the write fails. The toast on failure and the callback on success both run on the UI thread.
 */
package function.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import function.callback.ICallback;

import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * Saves the bitmap as a JPEG in the device's picture gallery, off the main thread. The
     * callback runs on the main thread once it is saved; a failed save shows a toast instead.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, ICallback callback) {
        // The background lambda keeps only the application context, so the caller's activity is
        // not held while saving.
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnWorkThread(() -> {
            // save runs off the main thread; its result is passed to the UI-thread lambda as a
            // final boolean.
            boolean saved = save(appContext, bitmap);
            ThreadUtils.runOnUiThread(() -> {
                if (saved) {
                    if (callback != null) {
                        callback.callback();
                    }
                } else {
                    ToastUtils.show("保存失败");
                }
            });
        });
    }

    private static boolean save(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // A millisecond timestamp in the name keeps two saves apart unless they happen in the same
        // millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10 (Q); on older versions the media store chooses
        // where the file goes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // A null uri means the provider did not create the row, so there is nothing to clean up.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // 100 is the highest JPEG quality. A null stream or a failed compress falls through to
            // the delete below.
            if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return true;
            }
        } catch (IOException e) {
            // Falls through to remove the incomplete entry.
        }
        // Reached on a null stream, a failed compress or an IOException; deletes the row so the
        // gallery keeps no broken image.
        resolver.delete(uri, null, null);
        return false;
    }
}
