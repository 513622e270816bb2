/*
 * Carries one feed post: author fields, text, images, live cover and state, follow state, praise
 * and comment counts, and attached goods. Most fields are read-only. attentionType, praiseCount,
 * praised and commentCount have setters, so an item can be updated in place after a follow, praise
 * or comment.
 */
package com.garvetra.app_user.ui.dynamic.model;

import com.garvetra.app_user.model.GoodsModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态: an image-text post or live notice with its author, counts and attached goods.
 * Serializable, as it travels as the "dynamicModel" extra to CommentActivity.
 */
public class DynamicModel implements Serializable {

    private String dynamicBizId;
    private String dynamicType;
    private int userId;
    //用户类型
    public String userType;
    private String avatar;
    private String userName;
    private String userTag;
    private String content;
    private String publishTime;
    /**
     * Has no initializer, unlike ImageTextModel's images, so it may be null.
     */
    private ArrayList<String> images;
    //直播封面
    private String concovertent;
    private boolean live;
    private String liveTime;
    //0 未关注 1 已关注 2 互相关注
    private int attentionType;
    /**
     * Kept apart from praised, and each setter changes only one of them. A caller toggling a
     * praise therefore sets both, for example from false with 5 to true with 6.
     */
    private int praiseCount;
    private boolean praised;
    private int commentCount;
    /**
     * A flag of its own, not derived from goods, so it can disagree with whether goods is null or
     * empty.
     */
    private boolean haveGoods;
    private ArrayList<GoodsModel> goods;

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getConcovertent() {
        return concovertent;
    }

    public boolean isLive() {
        return live;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isHaveGoods() {
        return haveGoods;
    }

    public ArrayList<GoodsModel> getGoods() {
        return goods;
    }
}
