/*
 * Holds one review of a local-life order: the item's name and picture, the review text, the score
 * and the review images.
 */
package com.garvetra.app_user.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 本地生活券订单的评价. score 1-5; image 是评价图片
 */
public class LocalLifeOrderAppraiseModel implements Serializable {

    private String name;//名称
    /**
     * img is the single item picture, while image below is the list of review photos.
     */
    private String img;//商品图
    private String content;//评价内容
    /**
     * A float, so a score such as 4.5 fits. Nothing here clamps the value to the 1–5 range, so
     * values outside it pass through unchanged.
     */
    private float score;//评分
    private List<String> image;//评价图片

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

}
