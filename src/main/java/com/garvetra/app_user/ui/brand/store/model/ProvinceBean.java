/*
 * Holds one area with its id and name, and its sub-areas form a tree. The picker wheel shows the
 * area name.
 */
package com.garvetra.app_user.ui.brand.store.model;

import function.widget.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区（省、市、区）：id、名称与下级区域；选择轮上显示名称
 */
public class ProvinceBean implements IPickerViewData, Serializable {

    private long id;
    private String areaName;
    /**
     * The constructor does not set this list, so it is null for objects built here.
     */
    private List<ProvinceBean> childrenList;

    public ProvinceBean(long id, String areaName) {
        this.id = id;
        this.areaName = areaName;
    }

    public long getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<ProvinceBean> getChildrenList() {
        return childrenList;
    }

    /**
     * The picker shows areaName, so a null name shows as no text.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
