package com.garvetra.app_user.ui.brand.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * Request of one page of a goods' comments.
 */
public class CommentListDTO extends BaseListDTO {

    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
