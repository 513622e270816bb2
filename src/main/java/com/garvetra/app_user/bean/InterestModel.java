/*
 * Holds one selectable interest with a background value and a name; the two-argument constructor
 * leaves isChoosed false.
 */
package com.garvetra.app_user.bean;

public class InterestModel {
    public int bg; //背景
    public String name; //名称
    public boolean isChoosed;

    public InterestModel(int bg, String name) {
        this.bg = bg;
        this.name = name;
    }

    public InterestModel(int bg, String name, boolean isChoosed) {
        this.bg = bg;
        this.name = name;
        this.isChoosed = isChoosed;
    }
}
