/*
 * Forms a category tree in which each node has an int id, a name and a list of child nodes of the
 * same type, so the tree can be walked recursively.
 */
package com.garvetra.app_user.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 通用分类 (行业/生活券分类), 带下级分类
 */
public class CommonCategoryModel implements Serializable {

    private int id;
    private String name;
    /**
     * The list stays null until set, so a recursive walk must treat null the same as an empty
     * list.
     */
    private List<CommonCategoryModel> children;//下级分类

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommonCategoryModel> getChildren() {
        return children;
    }

    public void setChildren(List<CommonCategoryModel> children) {
        this.children = children;
    }

}
