package com.garvetra.app_user.ui.client.life.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A province, city or district with the areas under it; choose marks the one picked on screen.
 */
public class AreaVO implements Serializable {

    private String id;
    private String parentId;
    private String areaName;
    private List<AreaVO> childrenList;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<AreaVO> getChildrenList() {
        return childrenList;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
