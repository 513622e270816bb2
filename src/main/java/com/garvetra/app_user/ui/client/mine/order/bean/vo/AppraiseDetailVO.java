/*
 * Serializable holder for one appraisal with its image paths and replies. score is an int that
 * defaults to 0. Both lists are returned as stored, so they may be null if never set, and changes
 * made through a getter alter this object.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 我对一件商品的评价: 星级, 内容, 图片和回复.
 */
public class AppraiseDetailVO implements Serializable {

    private String content;
    private int score;
    private List<String> imagePathList;
    /**
     * Each element is an AppraiseDetailListVO carrying one reply's text and time.
     */
    private List<AppraiseDetailListVO> goodsCommentReply;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public List<AppraiseDetailListVO> getGoodsCommentReply() {
        return goodsCommentReply;
    }

    public void setGoodsCommentReply(List<AppraiseDetailListVO> goodsCommentReply) {
        this.goodsCommentReply = goodsCommentReply;
    }
}
