/*
 * Serializable holder for a single code string, read and written through getCode and setCode.
 */
package com.garvetra.app_user.ui.user.model;

import java.io.Serializable;

/**
 * 用户的品牌码.
 */
public class UserBrandCodeModel implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
