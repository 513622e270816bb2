/*
 * Serializable bean for one GiftBage store entry, filled through setters. All values except num
 * are strings, so distance and sendprice arrive already formatted. They cannot be compared
 * numerically without parsing.
 */
package com.garvetra.app_user.ui.client.mine.model;

import java.io.Serializable;

/**
 * 大礼包可用门店.
 */
public class GiftBageStoreModel implements Serializable {

    private String imgUrl;
    private String name;
    private String usetype;
    private String descriptions;
    private String sendprice;
    private int num;
    /**
     * distance is kept as text exactly as given, so sorting stores by distance would need parsing.
     */
    private String distance;
    private String useCondition;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsetype() {
        return usetype;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getSendprice() {
        return sendprice;
    }

    public void setSendprice(String sendprice) {
        this.sendprice = sendprice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }
}
