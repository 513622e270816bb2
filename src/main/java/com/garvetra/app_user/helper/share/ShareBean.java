/*
 * Serializable holder for one share option's display name, an int image value and an int type, all
 * set by the constructor.
 */
package com.garvetra.app_user.helper.share;

import java.io.Serializable;

/**
 * 类的介绍:分享项信息
 */
public class ShareBean implements Serializable {
    public String shareName;
    public int shareImage;
    public int type;

    public ShareBean(String shareName, int shareImage, int type) {
        this.shareName = shareName;
        this.shareImage = shareImage;
        this.type = type;
    }
}
