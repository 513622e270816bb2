/*
 * Adds a status filter on top of what BaseListDTO carries for the business-district list request.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 商圈列表的请求参数. status 取 BusinessCircleingState 的 state
 */
public class BusinessDistrictDTO extends BaseListDTO {

    /**
     * The value reads 0 when never set, so there is no unset value distinct from state 0.
     */
    private int status;//状态

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
