/*
 * A Category whose name is fixed to the literal 全部 and which keeps a reference to its parent
 * Category.
 */
package com.garvetra.app_user.ui.brand.model;

import com.garvetra.app_user.model.Category;

/**
 * 所有分类
 */
public class AllCategory extends Category {
    public Category parent;

    public AllCategory(Category parent) {
        this.name = "全部";
        this.parent = parent;
    }
}
