/*
 * Stands in for the share SDK's media for a QQ mini program page (com.umeng.socialize.media.UMQQMini).
 */
package com.umeng.socialize.media;

public class UMQQMini extends BaseMediaObject {

    public UMQQMini(String url) {
        super(url);
    }

    private String path;
    private String miniAppId;

    /** The mini program page. */
    public void setPath(String path) {
        this.path = path;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }
}
