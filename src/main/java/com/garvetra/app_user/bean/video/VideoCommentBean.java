/*
 * Gson target for one page of comments, plus the reply type that the reply page also uses. The top
 * level carries paging data and list holds ListBean comments. Each comment can carry its replies
 * as ReplyBean items, held in fields that are not mapped to annotated keys. Only the nested types
 * implement Serializable. Some counts are ints and others are strings, so check each field's type
 * before doing arithmetic.
 */
package com.garvetra.app_user.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean {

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
     * total is an int here, so a missing key reads 0 and it needs no parsing, unlike the string
     * counters around it.
     */
    @SerializedName("total")
    public int total;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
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
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * Stays null when the list key is missing, so check it before iterating.
     */
    @SerializedName("list")
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        @SerializedName("commentId")
        public String commentId;
        @SerializedName("userId")
        public String userId;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("headImgPath")
        public String headImgPath;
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
        /**
         * praiseCount and replyCount are ints here, so missing keys read 0.
         */
        @SerializedName("praiseCount")
        public int praiseCount;
        @SerializedName("replyCount")
        public int replyCount;
        @SerializedName("content")
        public String content;
        @SerializedName("praised")
        public boolean praised;
        @SerializedName("toUserId")
        public String toUserId;
        public boolean isUnfold;
        public int page;
        /**
         * Holds the same ReplyBean type that the reply page's list uses, so when this list is
         * non-null a parsed page of replies can be added to it without conversion.
         */
        public List<ReplyBean> replies;

        @SerializedName("authorPublish")
        public boolean authorPublish;
        @SerializedName("id")
        public String id;
    }

    /**
     * One reply. praiseCount is an int while replyCount is a string, and each also has a separate
     * ...Str key.
     */
    public static class ReplyBean implements Serializable {

        @SerializedName("replyId")
        public String replyId;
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
        public int praiseCount;
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        @SerializedName("replyCount")
        public String replyCount;
        @SerializedName("replyCountStr")
        public String replyCountStr;
        @SerializedName("content")
        public String content;
        /**
         * praised and authorPublish are primitive booleans and read false when their keys are
         * absent.
         */
        @SerializedName("praised")
        public boolean praised;
        @SerializedName("toUserId")
        public String toUserId;
        @SerializedName("toUserName")
        public String toUserName;
        @SerializedName("fromUserName")
        public String fromUserName;

        @SerializedName("authorPublish")
        public boolean authorPublish;

        /**
         * Has no annotation, so Gson fills it only from a "childPosition" key. Otherwise it stays
         * 0, and other code can set it because it is public.
         */
        public int childPosition;
    }
}
