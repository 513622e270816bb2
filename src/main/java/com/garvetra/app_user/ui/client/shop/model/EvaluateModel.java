/*
 * Declares two private strings and no accessors or constructors, so outside code can reach them
 * only through serialization or reflection.
 */
package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {
    private String avatar;
    private String userName;
}
