/*
 * Groups one store's cart goods with a checked flag set through setChecked; storeName has no
 * setter.
 */
package com.garvetra.app_user.ui.client.shop.model;

import com.garvetra.app_user.model.GoodsModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车中一个店铺：店名、勾选状态与该店加入购物车的商品
 */
public class ShopCarModel implements Serializable {

    private String storeName;
    private boolean checked;
    /**
     * Starts empty, and the getter returns this same list, so callers change the store's goods on
     * it directly.
     */
    private ArrayList<GoodsModel> goodsModels = new ArrayList<>();

    public String getStoreName() {
        return storeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ArrayList<GoodsModel> getGoodsModels() {
        return goodsModels;
    }
}
