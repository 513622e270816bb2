/*
 * Serializable specification entry of a goods item, holding attribute text, a price as a double
 * and a flash-sale price as a string. Its string getters return "" instead of null.
 */
package com.garvetra.app_user.model;

import java.io.Serializable;

public class GoodsType implements Serializable {
    private String attributes;
    private double price;
    private String priceSpike;

    public String getAttributes() {
        return attributes==null?"":attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceSpike() {
        return priceSpike==null?"":priceSpike;
    }

    public void setPriceSpike(String priceSpike) {
        this.priceSpike = priceSpike;
    }
}
