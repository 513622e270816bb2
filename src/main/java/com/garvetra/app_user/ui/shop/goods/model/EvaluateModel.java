/*
 * Serializable holder for two private string fields, a user name and an avatar.
 */
package com.garvetra.app_user.ui.shop.goods.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {

    private String userName;
    private String avatar;
}
