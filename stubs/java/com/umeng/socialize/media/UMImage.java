/*
 * Stands in for the share SDK's image media (com.umeng.socialize.media.UMImage): an image named by
 * address, file or app resource.
 */
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String imageUrl) {
        super(imageUrl);
    }

    public UMImage(Context context, File imageFile) {
        super(Uri.fromFile(imageFile).toString());
    }

    public UMImage(Context context, int resId) {
        super(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }
}
