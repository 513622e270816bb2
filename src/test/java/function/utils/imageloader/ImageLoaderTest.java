/*
 * Writes a small solid red PNG into the activity's cache directory and asks ImageLoader to load it
 * by absolute path into two sized ImageViews, one through the plain call and one through the
 * circle call. It then polls the main looper until both views hold a drawable. Glide decodes off
 * the main thread, so the test alternates short sleeps with looper idling instead of idling once.
 */
package function.utils.imageloader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * An image given by file path is loaded into a screen's image view, plain and as a circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoaderTest {

    @Test
    public void loadsAFileIntoTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A real file is written so the path handed to ImageLoader points at readable image data.
        File file = new File(activity.getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // try-with-resources closes the stream, so the file is complete before it is loaded.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView plain = new ImageView(activity);
        ImageView circle = new ImageView(activity);
        // Fixed sizes, so Glide need not wait for a layout pass to size the request.
        plain.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        circle.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        ImageLoader.loadImage(activity, plain, file.getAbsolutePath());
        ImageLoader.loadCircleImage(activity, circle, file.getAbsolutePath());
        // At most 100 rounds of 20 ms, about two seconds, ending early once both views have a
        // drawable.
        for (int i = 0; i < 100 && (plain.getDrawable() == null || circle.getDrawable() == null); i++) {
            Thread.sleep(20);
            // Runs the results Glide posted back to the main thread, where the drawables are set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(plain.getDrawable());
        assertNotNull(circle.getDrawable());
    }
}
