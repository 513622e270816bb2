/*
 * List request for shop orders that adds a status filter and a search term to the fields inherited
 * from BaseListDTO.
 */
package com.garvetra.app_user.ui.shop.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 店铺订单列表的请求参数. status 取 OrderType 的 type
 */
public class ShopOrderListDTO extends BaseListDTO {

    /**
     * Stays 0 when it is never set.
     */
    private int status;//状态
    private String searchName;//搜索词

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

}
