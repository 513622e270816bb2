/*
 * Maps one page of praise-type messages from JSON with Gson. The outer class holds paging fields
 * and an ArrayList of ListBean entries. Each entry's extendBizInfo links the praise to a
 * DynamicBean, to optional comment and reply text, and to the praising user in a
 * PraiseUserInfoBean. Keys missing from the JSON leave references null and booleans false, so each
 * nested step needs a null check.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable; every nested type here implements it too, which Java serialization needs for the
 * whole tree to be written.
 */
public class MessagePriseBean implements Serializable {
    @SerializedName("endRow")
    public String endRow;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    /**
     * Paging flags are primitive booleans, so an absent key reads as false, while the numeric
     * paging values below are String and arrive as the text of the JSON number.
     */
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("total")
    public String total;
    /**
     * Null when the key is absent and empty for an empty JSON array; the ArrayList type keeps the
     * field itself Serializable.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    /**
     * Gson creates an ArrayList for this List field, holding each page number as text.
     */
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    public static class ListBean implements Serializable {
        @SerializedName("appName")
        public String appName;
        @SerializedName("msgId")
        public String msgId;
        @SerializedName("msgType")
        public String msgType;
        @SerializedName("sourceType")
        public String sourceType;
        @SerializedName("msgSeq")
        public String msgSeq;
        @SerializedName("sender")
        public String sender;
        @SerializedName("recipient")
        public String recipient;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("source")
        public String source;
        @SerializedName("sendTime")
        public String sendTime;
        @SerializedName("isRead")
        public boolean isRead;
        @SerializedName("grade")
        public String grade;
        @SerializedName("remindType")
        public String remindType;
        @SerializedName("sendTimeStr")
        public String sendTimeStr;
        /**
         * Null when the JSON has no extendBizInfo object.
         */
        @SerializedName("extendBizInfo")
        public ExtendBizInfoBean extendBizInfo;
    }

    public static class ExtendBizInfoBean implements Serializable {
        /**
         * Read from the key isPraise, whereas the comment bean reads isPraised, so JSON for one
         * does not fill the other.
         */
        @SerializedName("isPraise")
        public boolean isPraise;
        /**
         * commentId and replyId are read alongside commentContent and replyContent, and each is
         * null when its key is absent.
         */
        @SerializedName("commentId")
        public String commentId;
        @SerializedName("replyId")
        public String replyId;
        /**
         * The DynamicBean here declares the same ten keys as the comment bean's DynamicBean but is
         * a separate type, so values cannot be assigned between them.
         */
        @SerializedName("dynamic")
        public DynamicBean dynamic;
        @SerializedName("commentContent")
        public String commentContent;
        @SerializedName("replyContent")
        public String replyContent;
        /**
         * Its PraiseUserInfoBean has the same seven keys as the comment bean's ReplyUserInfoBean,
         * yet it is its own class and not assignable to that one.
         */
        @SerializedName("praiseUserInfo")
        public PraiseUserInfoBean praiseUserInfo;
    }

    public static class DynamicBean implements Serializable {
        @SerializedName("userId")
        public String userId;
        @SerializedName("userType")
        public String userType;
        @SerializedName("dynamicId")
        public String dynamicId;
        @SerializedName("dynamicType")
        public String dynamicType;
        @SerializedName("cover")
        public String cover;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("userName")
        public String userName;
        @SerializedName("profile")
        public String profile;
        @SerializedName("account")
        public String account;
        @SerializedName("isLiving")
        public boolean isLiving;
    }

    public static class PraiseUserInfoBean implements Serializable {
        @SerializedName("userId")
        public String userId;
        @SerializedName("userType")
        public String userType;
        @SerializedName("account")
        public String account;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("userName")
        public String userName;
        @SerializedName("profile")
        public String profile;
        @SerializedName("isLiving")
        public boolean isLiving;
    }
}
