/*
 * Immutable pair with one value shown as the filter option's label and one code. Both are fixed by
 * the constructor and have no setters.
 */
package com.garvetra.app_user.ui.client.mine.model;

/**
 * 收益类型筛选项: 显示名和类型编码.
 */
public class EarningsTypeModel {

    private String typeName;
    private String type;

    public EarningsTypeModel(String typeName, String type) {
        this.typeName = typeName;
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getType() {
        return type;
    }
}
