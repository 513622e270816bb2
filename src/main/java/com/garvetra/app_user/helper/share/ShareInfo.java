/*
 * An immutable description of a web page to share: title, url, thumbnail image url and content
 * text, all set once in the constructor and never changed.
 */
package com.garvetra.app_user.helper.share;

import java.io.Serializable;

/**
 * 分享的网页：标题、链接、缩略图与描述
 */
public class ShareInfo implements Serializable {

    private final String title;
    private final String url;
    private final String imageUrl;
    private final String content;

    public ShareInfo(String title, String url, String imageUrl, String content) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }
}
