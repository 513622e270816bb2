/*
 * Holds a comment count and a list of nested entries as one Java-serializable object graph. The
 * nested CommonGroupListDTO has the same four fields as CommonGroupList but implements
 * Serializable rather than Parcelable.
 */
package com.garvetra.app_user.ui.client.shop.model;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentsGroup implements Serializable {
    private int commentCount;
    /**
     * The list is serialized with the outer object, which works only when the list implementation
     * and each element are serializable. commentCount is set separately and is never derived from
     * the list size.
     */
    private List<CommonGroupListDTO> commonGroupList;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommonGroupListDTO> getCommonGroupList() {
        return commonGroupList;
    }

    public void setCommonGroupList(List<CommonGroupListDTO> commonGroupList) {
        this.commonGroupList = commonGroupList;
    }

    /**
     * Static, so it holds no hidden reference to an outer GoodsCommentsGroup and can be created
     * and serialized on its own.
     */
    public static class CommonGroupListDTO implements Serializable {
        private String commentName;
        private int commentNo;
        private int score;
        private int sort;

        public String getCommentName() {
            return commentName;
        }

        public void setCommentName(String commentName) {
            this.commentName = commentName;
        }

        public int getCommentNo() {
            return commentNo;
        }

        public void setCommentNo(int commentNo) {
            this.commentNo = commentNo;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
