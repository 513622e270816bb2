/*
 * A read-only gift quantity option: the count as a string plus the aLLIn flag.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 送礼数量选项
 */
public class GiftAmountModel implements Serializable {

    private String num;
    private boolean aLLIn;

    public String getNum() {
        return num;
    }

    public boolean isALLIn() {
        return aLLIn;
    }
}
