/*
 * Loads a url image with Glide and resizes the target view to the image's proportions. A custom
 * view target receives the placeholder, error and loaded drawables. When an image arrives, its
 * height is worked out from the view's current width, the layout params are updated and the image
 * is stretched into the resized box.
 */
package function.utils.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideHandler {

    /**
     * Shows the image at the view's full width and sets the view's height to keep the image's
     * proportions. A placeholder of 0 means none.
     */
    public static void loadIntoUseFitWidth(Context context, String url, int placeholder, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The same resource shows while loading and after a failure.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholderDrawable) {
                view.setImageDrawable(placeholderDrawable);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Content width without padding; it is 0 before the view is laid out, in which
                // case the height is left as it is.
                int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                if (width > 0 && resource.getIntrinsicWidth() > 0) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Content width 1000 and an image of 400 by 300 give 1000 * 300 / 400 = 750,
                    // plus the top and bottom padding.
                    params.height = Math.round((float) width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth())
                            + view.getPaddingTop() + view.getPaddingBottom();
                    view.setLayoutParams(params);
                }
                // FIT_XY fills the box, whose proportions now match the image, so nothing is
                // cropped.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageDrawable(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholderDrawable) {
                // Called when Glide clears the load, so the view stops showing the released
                // drawable.
                view.setImageDrawable(placeholderDrawable);
            }
        });
    }
}
