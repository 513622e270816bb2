/*
 * Stands in for the share SDK's media for a WeChat mini program page (com.umeng.socialize.media.UMMin).
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        super(url);
    }

    private String path;
    private String userName;

    /** The mini program page. */
    public void setPath(String path) {
        this.path = path;
    }

    /** The mini program's original id. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
