/*
 * Serializable request body for posting one appraisal, filled through setters. star is an int that
 * is 0 when unset. imgPaths is a single string, so the caller joins several paths before setting
 * it.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * 评价订单商品: 星级, 内容和图片地址(逗号分隔).
 */
public class AddAppraiseDTO implements Serializable {

    private String content;
    private String imgPaths;
    private String orderId;
    private int star;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(String imgPaths) {
        this.imgPaths = imgPaths;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
