/*
 * Holds one store goods detail: ids, owner, name, images, price range and struck price, freight,
 * sales, first-level category, tags, videos, SKUs and favourite status. Prices and counts are
 * Strings, so callers must parse them before doing arithmetic. collectStatus is the only field
 * with a setter, so the favourite state can be flipped in place.
 */
package com.garvetra.app_user.ui.goods.bean.result;

import com.garvetra.app_user.bean.SkuModel;
import com.garvetra.app_user.ui.goods.bean.vo.VideoListVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城商品详情：名称、价格区间、划线价、运费、销量、一级分类、图片、标签、视频、规格（SKU）、
 * 收藏状态与所属店铺（userId）
 */
public class RSGoodsDetails implements Serializable {

    /**
     * Two ids are kept, id and goods_id, and nothing here ties one to the other.
     */
    private String id;
    private String goods_id;
    private String userId;
    private String name;
    private String imagePath;
    /**
     * imagePath is a single image and imagePathList the gallery; neither has an initializer, so
     * either may be null.
     */
    private List<String> imagePathList;
    /**
     * The price range is held as text, for example 9.90 and 19.90, and is not parsed here.
     */
    private String minPrice;
    private String maxPrice;
    private String scribingPrice;
    private String freight;
    private String salesNum;
    private String levelOneName;
    private List<String> tags;
    private List<VideoListVO> videoVos;
    private ArrayList<SkuModel> sku;
    private boolean collectStatus;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public String getFreight() {
        return freight;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<VideoListVO> getVideoVos() {
        return videoVos;
    }

    public ArrayList<SkuModel> getSku() {
        return sku;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }
}
