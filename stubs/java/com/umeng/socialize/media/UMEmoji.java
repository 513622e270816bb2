/*
 * Stands in for the share SDK's animated sticker media (com.umeng.socialize.media.UMEmoji).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {

    public UMEmoji(Context context, String imageUrl) {
        super(imageUrl);
    }
}
