package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * One picture or video of a goods or an appraise: type "1" an image, "2" a video; url its address.
 */
public class Images implements Serializable {
    public String type;
    public String url;

    public Images(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
