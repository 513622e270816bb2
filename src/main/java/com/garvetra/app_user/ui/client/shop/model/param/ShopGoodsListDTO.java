/*
 * Carries filter and sort options for a store's goods-list request, on top of whatever BaseListDTO
 * holds. Each field is a plain property with no validation. Unset int fields read as 0, and
 * keyword and storeId read as null.
 */
package com.garvetra.app_user.ui.client.shop.model.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * 店铺商品列表请求
 */

public class ShopGoodsListDTO extends BaseListDTO {
    /**
     * cateId is an int, so "no category set" and category 0 cannot be told apart.
     */
    private int cateId;
    private int hotFlag;
    /**
     * The keyword is stored verbatim, and null and an empty string remain distinct.
     */
    private String keyword;
    /**
     * priceAsc and saleNumAsc are ints, not booleans. The class does not restrict them to any set
     * of values.
     */
    private int priceAsc;
    private int recommendFlag;
    private int saleNumAsc;
    /**
     * storeId is a String, the same type as StoreModel's store_id.
     */
    private String storeId;

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(int hotFlag) {
        this.hotFlag = hotFlag;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPriceAsc() {
        return priceAsc;
    }

    public void setPriceAsc(int priceAsc) {
        this.priceAsc = priceAsc;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public int getSaleNumAsc() {
        return saleNumAsc;
    }

    public void setSaleNumAsc(int saleNumAsc) {
        this.saleNumAsc = saleNumAsc;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
