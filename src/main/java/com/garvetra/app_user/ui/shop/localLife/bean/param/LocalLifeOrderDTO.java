/*
 * Adds a name search and a status filter to the base list request for local-life orders.
 */
package com.garvetra.app_user.ui.shop.localLife.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 本地生活券订单列表的请求参数. status 取 LocalLifeOrderStatus 的 state, 空为全部
 */
public class LocalLifeOrderDTO extends BaseListDTO {

    private String name;//名称
    /**
     * Kept as a String, which lets null stand for the "all" case described above.
     */
    private String status;//状态

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
