/*
 * Holds the detail of one video post: ids, author, text, play url, live state, follow state,
 * praise and comment counts, and goods. Only praiseCount and commentCount can change after it is
 * built.
 */
package com.garvetra.app_user.ui.dynamic.model;

import com.garvetra.app_user.model.GoodsModel;

import java.io.Serializable;
import java.util.List;

/**
 * 视频动态详情: the video of a dynamic with its author, counts and goods. Serializable, as it is
 * kept inside the Serializable model.VideoModel.
 */
public class RSVideoDetail implements Serializable {

    private String dynamicBizId;
    private String dynamicType;
    /**
     * A String here, while DynamicModel holds userId as an int, so comparing ids across the two
     * needs a conversion.
     */
    private String userId;
    private String avatar;
    private String userName;
    private String content;
    private String playUrl;
    private boolean live;
    //0 未关注 1 已关注 2 互相关注
    private int attentionType;
    /**
     * Only the count has a setter, so praised keeps the value it was loaded with.
     */
    private int praiseCount;
    private boolean praised;
    private int commentCount;
    /**
     * Declared as a List, so the object serializes only if the list placed here is itself
     * Serializable.
     */
    private List<GoodsModel> goods;

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isLive() {
        return live;
    }

    public int getAttentionType() {
        return attentionType;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<GoodsModel> getGoods() {
        return goods;
    }
}
