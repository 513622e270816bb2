/*
 * Serializable bean for one GiftBage entry, filled through setters and read through getters. Every
 * value is kept as a string, including price and usedate. Being Serializable, the object can
 * travel whole in an Intent extra or Bundle.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;

/**
 * 大礼包: 商圈, 名称, 说明, 价格和有效期.
 */
public class GiftBageModel implements Serializable {

    private String id;
    private String imgUrl;
    private String businessArea;
    private String name;
    private String descriptions;
    /**
     * price is text held exactly as set, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private String usedate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUsedate() {
        return usedate;
    }

    public void setUsedate(String usedate) {
        this.usedate = usedate;
    }
}
