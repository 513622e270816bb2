/*
 * A product's total comment count together with its grouped comment tags.
 */
package com.wb.base.bean.result;

import com.live.base.bean.vo.CommonGroupListVO;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评论总数及分组标签
 */
public class RSGoodsCommenModel implements Serializable {

    private int commentCount;
    /**
     * Stays null until set. The getter returns the stored list itself, not a copy.
     */
    private List<CommonGroupListVO> commonGroupList;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommonGroupListVO> getCommonGroupList() {
        return commonGroupList;
    }

    public void setCommonGroupList(List<CommonGroupListVO> commonGroupList) {
        this.commonGroupList = commonGroupList;
    }
}
