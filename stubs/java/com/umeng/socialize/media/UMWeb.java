/*
 * Stands in for the share SDK's media for a web page (com.umeng.socialize.media.UMWeb).
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
