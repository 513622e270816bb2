/*
 * Adds a search string to the paging fields inherited from BaseListDTO. searchName stays null
 * unless set.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import java.io.Serializable;

/**
 * 退货单列表请求: 分页来自 BaseListDTO, searchName 为订单号或店铺名.
 */
public class ReturnOrderListDTO extends BaseListDTO implements Serializable {

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
