/*
 * Holds one function entry: a name plus a drawable resource id with an optional category, or a
 * name plus a numeric id kept as text. Values set by a constructor cannot be changed afterwards;
 * only category has a setter.
 */
package com.garvetra.app_user.ui.brand.model;

import java.io.Serializable;

/**
 * 功能入口或选项：名称、图标（资源 id，无则用图片地址）、说明文字 category 与 id
 */
public class FunctionModel implements Serializable {

    private String id;
    private String name;
    /**
     * Stays 0 when the name-and-id constructor is used.
     */
    private int image;
    private String imagePath;
    private String category;

    public FunctionModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public FunctionModel(int image, String category, String name) {
        this.image = image;
        this.category = category;
        this.name = name;
    }

    /**
     * The int id is stored as its decimal string, so 12 becomes "12".
     */
    public FunctionModel(String name, int id) {
        this.name = name;
        this.id = String.valueOf(id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
