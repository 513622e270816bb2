/*
 * Stands in for the share SDK's media for a music track (com.umeng.socialize.media.UMusic).
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
        super(url);
    }

    /** The page a tap on the shared track opens. */
    public void setmTargetUrl(String targetUrl) {
        if (targetUrl != null) {
            url = targetUrl;
        }
    }
}
