/*
 * Maps one page of system messages from JSON with Gson: paging fields and a list of ListBean
 * entries. Each entry has the common message fields plus forwardType, and an extendBizInfo holding
 * only backUrl. Keys missing from the JSON leave strings and objects null and booleans false.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageSystemBean implements Serializable {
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
     * ArrayList typed, so it is Serializable as declared; null if the key is absent.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    /**
     * Gson fills this List with an ArrayList of page numbers kept as text.
     */
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;
    
    public static class ListBean implements Serializable{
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
         * Primitive, so an absent isRead key reads as false.
         */
        @SerializedName("isRead")
        public boolean isRead;
        @SerializedName("grade")
        public String grade;
        @SerializedName("remindType")
        public String remindType;
        /**
         * Among the message list entries in these beans, only this one reads a forwardType key; it
         * is text and null when absent.
         */
        @SerializedName("forwardType")
        public String forwardType;
        @SerializedName("sendTimeStr")
        public String sendTimeStr;
        /**
         * Null when the message has no extendBizInfo object, so check it before reading backUrl.
         */
        @SerializedName("extendBizInfo")
        public extendBizInfoBean extendBizInfo;
    }

    /**
     * Holds a single text field, backUrl, which is null when its key is missing.
     */
    public static class extendBizInfoBean implements Serializable{
        @SerializedName("backUrl")
        public String backUrl;
    }
}
