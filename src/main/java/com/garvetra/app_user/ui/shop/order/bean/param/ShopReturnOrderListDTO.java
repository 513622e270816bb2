/*
 * List request for a shop's return orders: the inherited BaseListDTO fields plus an optional
 * search term, which is null when unset.
 */
package com.garvetra.app_user.ui.shop.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 店铺退货单列表的请求参数
 */
public class ShopReturnOrderListDTO extends BaseListDTO {

    private String searchName;//搜索词

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

}
