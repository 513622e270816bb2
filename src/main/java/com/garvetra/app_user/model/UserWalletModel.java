/*
 * A wallet that holds only its balance, as a read-only string.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

/**
 * 用户钱包：余额与礼物币
 */
public class UserWalletModel implements Serializable {

    private String money;

    public String getMoney() {
        return money;
    }
}
