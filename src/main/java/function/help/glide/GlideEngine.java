/*
 * Implements the picture selector's image engine with Glide, as a singleton created on first use.
 * Grid and folder thumbnails are decoded at 200 by 200 px and centre-cropped, GIFs load as
 * animations, and plain loads go straight into the view. Both preview overloads route to
 * loadPreview. It decodes a bitmap, reports loading to the optional callback, then shows the
 * bitmap either in the long-image view or in the plain image view and hides the other.
 */
package function.help.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's images with Glide. In the preview, a long image (much taller than
 * wide) goes to the zoomable long-image view and any other image to the plain image view.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The pixel size asked for on each side of grid and folder thumbnails, so small cells do not
     * decode full-size images.
     */
    private static final int GRID_SIZE = 200;
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance. The second check inside the lock stops two racing threads from both creating one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadPreview(context, url, imageView, longImageView, callback);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // Same as the overload above but without a loading callback, so loadPreview gets null and
        // skips every callback call.
        loadPreview(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers load as a static bitmap, so an animated GIF shows only its first frame
        // here.
        Glide.with(context).asBitmap().load(url).override(GRID_SIZE, GRID_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(GRID_SIZE, GRID_SIZE).centerCrop().into(imageView);
    }

    private void loadPreview(Context context, String url, ImageView imageView,
                             SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // A custom target is used instead of into(imageView) because the result must go to one of
        // two views, and the loading and failure events must reach the callback.
        Glide.with(context).asBitmap().load(url).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Without a long-image view every image counts as ordinary, so the later
                // longImageView calls only run when it is non-null.
                boolean isLongImage = longImageView != null && MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                }
                // view is the target's ImageView, the imageView passed in. It is hidden for long
                // images and shown for all others.
                view.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                if (isLongImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // Ordinary images are set directly on the plain view, which was made visible
                    // just above.
                    view.setImageBitmap(bitmap);
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
