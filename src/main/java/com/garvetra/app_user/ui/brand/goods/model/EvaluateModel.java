/*
 * Serializable holder for a user name and an avatar, with no accessors.
 */
package com.garvetra.app_user.ui.brand.goods.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {
    private String userName;
    private String avatar;
}
