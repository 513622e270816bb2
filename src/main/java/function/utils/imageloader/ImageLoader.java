package function.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images from a url (or file path) into image views with Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Shows a drawable resource.
     */
    public static void loadImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * The placeholder resource shows while loading and when the image cannot be loaded.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * Crops the image to the view and rounds its corners by radius pixels (at least 1).
     */
    public static void loadRoundImage(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
