/*
 * Stands in for the share SDK's media base (com.umeng.socialize.media.BaseMediaObject): what is
 * shared, as the address, title, description and thumbnail the app sets.
 */
package com.umeng.socialize.media;

import android.text.TextUtils;

public abstract class BaseMediaObject {
    protected String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String toUrl() {
        return url;
    }

    /** Title, description and address, one a line, leaving out the empty ones. */
    public String describe() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
