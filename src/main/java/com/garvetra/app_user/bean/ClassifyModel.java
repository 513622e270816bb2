/*
 * Describes one category node with an id, name, image path and type. Because children holds more
 * nodes of the same type, nested lists form a tree. The choosed flag can be changed so that a list
 * screen can mark the current pick.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品/行业分类，children 是下一级分类
 */
public class ClassifyModel implements Serializable {

    private String id;
    private String name;
    private String imagePath;
    private int type;
    private boolean choosed;
    /**
     * Stays null until it is set, so code that walks the tree must check it at each level.
     */
    private ArrayList<ClassifyModel> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public ArrayList<ClassifyModel> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ClassifyModel> children) {
        this.children = children;
    }
}
