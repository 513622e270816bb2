/*
 * A read-only pair of strings, content and descriptions, for one configuration item such as an
 * agreement text or link.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 后台配置的参数：协议、说明等的内容或链接
 */
public class AppConfigModel implements Serializable {

    private String content;
    private String descriptions;

    public String getContent() {
        return content;
    }

    public String getDescriptions() {
        return descriptions;
    }
}
