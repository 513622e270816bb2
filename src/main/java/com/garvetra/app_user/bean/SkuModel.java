/*
 * Describes one product specification with an id, name, price, stock and image, all as strings.
 * The choosed flag is the only writable field and marks the selected spec.
 */
package com.garvetra.app_user.bean;

import java.io.Serializable;

/**
 * 商品规格
 */
public class SkuModel implements Serializable {

    private String id;
    private String attrName;
    private String price;
    /**
     * Stock is a string, so comparing it with a quantity requires parsing.
     */
    private String stock;
    private String image;
    private boolean choosed;

    public String getId() {
        return id;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getPrice() {
        return price;
    }

    public String getStock() {
        return stock;
    }

    public String getImage() {
        return image;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
