/*
 * Holds one payment option's id, name, icon resource and selection flag.
 */
package com.garvetra.app_user.bean;

public class LifeOrderPayChannelBean {
    public String payChannelId;
    public String payName;
    public int    imgResId;
    public boolean isSelect;
}
