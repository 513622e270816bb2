package com.garvetra.app_user.ui.client.life.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * One page of a life coupon's reviews: the coupon's id and the paging of BaseListDTO.
 */
public class StoreCouponDTO extends BaseListDTO {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
