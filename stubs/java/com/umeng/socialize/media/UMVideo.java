/*
 * Stands in for the share SDK's media for a video (com.umeng.socialize.media.UMVideo).
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }

    /** The page the video plays on. */
    public void setH5Url(String h5Url) {
        if (h5Url != null) {
            url = h5Url;
        }
    }
}
