/*
 * Gson target for one page of a user's dynamic entries. Paging counters and flags sit at the top
 * level, and list holds ListBean entries. Each entry carries author data, audit and live state,
 * media URLs and counts. Several counts arrive twice: once as a raw value and once as a separate
 * ...Str string key. Nothing here derives one from the other, so the two can differ if the server
 * sends them that way. Fields without @SerializedName are still mapped by Gson under their own
 * field names.
 */
package com.garvetra.app_user.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDynamicVideoBean implements Serializable {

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
    @SerializedName("total")
    public String total;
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
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;
    /**
     * Stays null when the list key is missing, so check it before reading its size or iterating.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;

    /**
     * One entry in the page. A null String field here means its key was absent or null in the
     * JSON.
     */
    public static class ListBean implements Serializable {

        @SerializedName("dynamicBizId")
        public String dynamicBizId;
        @SerializedName("dynamicType")
        public String dynamicType;
        @SerializedName("userId")
        public String userId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("userName")
        public String userName;
        @SerializedName("profile")
        public String profile;
        @SerializedName("auditState")
        public String auditState;
        @SerializedName("auditRefuseReason")
        public String auditRefuseReason;
        @SerializedName("userType")
        public String userType;
        @SerializedName("appName")
        public String appName;
        @SerializedName("status")
        public String status;
        /**
         * praised, live, liveTrailer and atTop are primitive booleans, so each reads false when
         * its key is absent.
         */
        @SerializedName("praised")
        public boolean praised;
        public String draftNum;
        @SerializedName("live")
        public boolean live;
        @SerializedName("liveId")
        public String liveId;
        @SerializedName("liveTime")
        public String liveTime;
        @SerializedName("activeLiveTime")
        public String activeLiveTime;
        @SerializedName("liveTrailer")
        public boolean liveTrailer;
        @SerializedName("atTop")
        public boolean atTop;
        @SerializedName("cover")
        public String cover;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("content")
        public String content;
        @SerializedName("remark")
        public String remark;
        /**
         * commentCount, praiseCount and shareCount are ints, while viewCount is a string. A
         * non-numeric value in an int field makes Gson fail the parse.
         */
        @SerializedName("commentCount")
        public int commentCount;
        @SerializedName("praiseCount")
        public int praiseCount;
        @SerializedName("shareCount")
        public int shareCount;
        @SerializedName("viewCount")
        public String viewCount;
        @SerializedName("state")
        public String state;
        @SerializedName("attentionType")
        public String attentionType;
        /**
         * isLiving is a string kept alongside the boolean live. They are separate keys, and
         * nothing here keeps them in step.
         */
        @SerializedName("isLiving")
        public String isLiving;
        @SerializedName("account")
        public String account;
        @SerializedName("typeId")
        public String typeId;
        @SerializedName("typeName")
        public String typeName;
        /**
         * The ...Str fields are their own JSON keys and are not computed from the numeric counts
         * above.
         */
        @SerializedName("commentCountStr")
        public String commentCountStr;
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        @SerializedName("shareCountStr")
        public String shareCountStr;
        @SerializedName("viewCountStr")
        public String viewCountStr;
        @SerializedName("downUrl")
        public String downUrl;
        @SerializedName("heat")
        public String heat;
        @SerializedName("distance")
        public String distance;

        /**
         * Has no annotation, so Gson fills it only from a "viewType" key. Otherwise it stays 0,
         * and any code can set it afterwards because it is public.
         */
        public int viewType;

    }
}
