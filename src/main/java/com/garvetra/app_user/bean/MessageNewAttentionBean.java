/*
 * Maps one page of follow-type messages from JSON through Gson. The outer class carries paging
 * fields and a list of ListBean entries. Each entry's extendBizInfo holds the follower's user
 * fields plus attentionType, as a flat record with no nested dynamic. Missing keys leave
 * references null and booleans false, and numeric paging values arrive as text in String fields.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageNewAttentionBean  implements Serializable {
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
    /**
     * An ArrayList, so the declared type is Serializable; it stays null when the key is absent and
     * is empty for an empty JSON array.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    /**
     * Gson supplies an ArrayList for this List-typed field; numbers in the array are kept as their
     * text.
     */
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    public static class ListBean  implements Serializable{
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
         * Primitive, so an absent isRead key cannot be told from false.
         */
        @SerializedName("isRead")
        public boolean isRead;
        @SerializedName("grade")
        public String grade;
        @SerializedName("remindType")
        public String remindType;
        @SerializedName("sendTimeStr")
        public String sendTimeStr;
        /**
         * Null when the message has no extendBizInfo object; check it before reading userId or
         * attentionType.
         */
        @SerializedName("extendBizInfo")
        public ExtendBizInfoBean extendBizInfo;
    }

    /**
     * Unlike the comment and praise beans, the user fields sit directly in this type rather than
     * in a separate user object.
     */
    public static class ExtendBizInfoBean implements Serializable{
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
        /**
         * Kept as a String, so any codes the server sends are compared as text, not as numbers.
         */
        @SerializedName("attentionType")
        public String attentionType;
    }
}
