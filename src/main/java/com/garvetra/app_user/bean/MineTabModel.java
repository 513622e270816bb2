/*
 * Holds an int img value and a name, both public and set once by the constructor.
 */
package com.garvetra.app_user.bean;

public class MineTabModel  {
    public int img;
    public String name;

    public MineTabModel(int img, String name) {
        this.img = img;
        this.name = name;
    }
}
