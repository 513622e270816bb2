/*
 * Describes one page of comment-type messages as Gson reads it from JSON: each @SerializedName key
 * fills the field below it. The outer class holds the paging details and the list of entries. Each
 * ListBean entry reaches an ExtendBizInfoBean through extendBizInfo, and that bean holds a
 * DynamicBean and two ReplyUserInfoBean values. Keys absent from the JSON leave objects and
 * strings null and booleans false, so a chain such as list.get(0).extendBizInfo.dynamic needs a
 * null check at each step.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, which Java serialization also requires of every nested object it writes; all four
 * nested types here implement it.
 */
public class MessageCommentBean implements Serializable {
    /**
     * Paging numbers are held as String. Gson's String reading accepts a JSON number and keeps its
     * text, so a page number 2 arrives as the text 2 and must be parsed before any arithmetic.
     */
    @SerializedName("endRow")
    public String endRow;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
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
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One message in the page; the message fields match the other message page beans key for key,
     * and only the extendBizInfo type differs.
     */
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
        /**
         * A primitive, so an absent isRead key reads as false, the same as an explicit false.
         */
        @SerializedName("isRead")
        public boolean isRead;
        @SerializedName("grade")
        public String grade;
        @SerializedName("remindType")
        public String remindType;
        @SerializedName("sendTimeStr")
        public String sendTimeStr;
        @SerializedName("extendBizInfo")
        public ExtendBizInfoBean extendBizInfo;
    }

    public static class ExtendBizInfoBean implements Serializable {
        @SerializedName("commentId")
        public String commentId;
        @SerializedName("replyId")
        public String replyId;
        @SerializedName("dynamic")
        public DynamicBean dynamic;
        /**
         * commentUserInfo and replyUserInfo share the ReplyUserInfoBean shape, so the same seven
         * user keys are read for each.
         */
        @SerializedName("commentUserInfo")
        public ReplyUserInfoBean commentUserInfo;
        @SerializedName("commentContent")
        public String commentContent;
        /**
         * Read from the key isPraised, whereas the praise message bean reads isPraise, so the two
         * fields are not filled from the same JSON.
         */
        @SerializedName("isPraised")
        public boolean isPraised;
        @SerializedName("replyUserInfo")
        public ReplyUserInfoBean replyUserInfo;
        @SerializedName("replyContent")
        public String replyContent;

    }

    /**
     * The dynamic the comment refers to, with its owner's user fields alongside dynamicId,
     * dynamicType and cover.
     */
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

    public static class ReplyUserInfoBean implements Serializable {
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
