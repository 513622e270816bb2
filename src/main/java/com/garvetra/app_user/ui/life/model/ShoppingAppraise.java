package com.garvetra.app_user.ui.life.model;

import com.garvetra.app_user.model.Images;

import java.util.ArrayList;

/**
 * A user's appraise of a store: appraiserId is the appraise's id, bizId the store's; starCount and
 * appraiseSource are the appraise's and the store's scores.
 */
public class ShoppingAppraise {
    public String appraiserId;
    public String bizId;
    public String avatar;
    public String nickName;
    public String createTime;
    public String content;
    public String starCount;
    public String money;
    public String shopImage;
    public String shopName;
    public String appraiseSource;
    public ArrayList<String> imageList;

    /**
     * The pictures as image slides, or null when there are none.
     */
    public ArrayList<Images> getImages() {
        if (imageList == null || imageList.isEmpty()) {
            return null;
        }
        ArrayList<Images> images = new ArrayList<>();
        for (String url : imageList) {
            images.add(new Images("1", url));
        }
        return images;
    }
}
