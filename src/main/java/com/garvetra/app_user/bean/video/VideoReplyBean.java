/*
 * Gson target for one page of replies to a comment. Paging counters, flags and page numbers sit at
 * the top level. list is typed as the comment bean's ReplyBean, so each reply parses into the same
 * type that a comment's replies field holds. The nested ListBean describes a reply-shaped entry
 * with the same keys as the other reply type, except that its praiseCount is a string.
 */
package com.garvetra.app_user.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoReplyBean implements Serializable {

    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("endRow")
    public String endRow;
    /**
     * total is a string here, unlike the comment page where it is an int, so callers must parse
     * it.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
    /**
     * The paging flags are primitives and read false when their keys are absent.
     */
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * Each element must match the keys of the comment bean's ReplyBean. That type is Serializable,
     * so Java serialization of a page can include these elements. The list stays null when the key
     * is missing.
     */
    @SerializedName("list")
    public List<VideoCommentBean.ReplyBean> list;

    /**
     * One reply-shaped entry that carries both commentId and replyId. Every count is a string
     * here, so an absent key gives null rather than 0.
     */
    public static class ListBean implements Serializable {

        @SerializedName("commentId")
        public String commentId;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("appName")
        public String appName;
        @SerializedName("dynamicBizId")
        public String dynamicBizId;
        @SerializedName("dynamicType")
        public String dynamicType;
        @SerializedName("type")
        public String type;
        @SerializedName("status")
        public String status;
        @SerializedName("publishTime")
        public String publishTime;
        @SerializedName("publishTimeStr")
        public String publishTimeStr;
        @SerializedName("praiseCount")
        public String praiseCount;
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        @SerializedName("replyCount")
        public String replyCount;
        @SerializedName("replyCountStr")
        public String replyCountStr;
        @SerializedName("content")
        public String content;
        @SerializedName("replyId")
        public String replyId;
        @SerializedName("toUserId")
        public String toUserId;
        @SerializedName("toUserName")
        public String toUserName;
        @SerializedName("fromUserName")
        public String fromUserName;
        /**
         * praised and authorPublish are primitive booleans and read false when their keys are
         * absent.
         */
        @SerializedName("praised")
        public boolean praised;
        @SerializedName("authorPublish")
        public boolean authorPublish;
    }
}
