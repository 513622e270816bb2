/*
 * Adapts the app's image loader to NineGridView, drawing each cell as a rounded image and offering
 * no cached bitmaps.
 */
package function.widget.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;

public class NineGridImageLoader implements NineGridView.ImageLoader{
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        // The corner radius is 10dp converted to pixels.
        ImageLoader.loadRoundImage(context,imageView,url, DimensUtils.dip2px(context,10.0F));
    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
