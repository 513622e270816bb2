/*
 * Adds an skTimeId string, with a plain getter and setter, to the fields inherited from
 * BaseListDTO.
 */
package com.garvetra.app_user.bean;

import com.wb.base.bean.param.BaseListDTO;

import java.io.Serializable;

public class ListSecKillGoodsDTO extends BaseListDTO implements Serializable {
    private String skTimeId;

    public String getSkTimeId() {
        return skTimeId;
    }

    public void setSkTimeId(String skTimeId) {
        this.skTimeId = skTimeId;
    }
}
