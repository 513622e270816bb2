package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged dynamic list. Most paging numbers are strings here, and navigatepageNums is a list of
 * them.
 */
public class ImageTextListBean implements Serializable {

    /**
     * endRow : 25
     * hasNextPage : true
     * hasPreviousPage : false
     * isFirstPage : true
     * isLastPage : false
     * navigateFirstPage : 1
     * navigateLastPage : 3
     * navigatePages : 8
     * navigatepageNums : [1, 2, 3]
     * nextPage : 2
     * pageNum : 1
     * pageSize : 10
     * pages : 3
     * prePage : 0
     * size : 10
     * startRow : 1
     * total : 25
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
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;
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
     * Null when the response has no list.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;

    /**
     * One dynamic entry. Each count has an int field and a display string, e.g. 23000 and "2.3万".
     */
    public static class ListBean implements Serializable {

        /**
         * auditStatus : 0
         * auditTime : string
         * avatar : string
         * commentCount : 45 评论数
         * commentCountStr : 2.3万 评论数
         * content : string
         * cover : string
         * createTime : string
         * delStatus : 0
         * dynamicType : string
         * id : string
         * images : string
         * imgList : ["string"]
         * isPraised : true 是否点赞
         * nickName : string
         * phone : string
         * praiseCount : 7  点赞数
         * praiseCountStr : 7 点赞数
         * remark : string
         * shareCount : 36 分享数
         * shareCountStr : 3.6万 分享数
         * storeId : string
         * updateTime : string
         * userId : string
         * userType : string
         * viewCount : 7335 浏览量
         * viewCountStr : 7335 浏览量
         */

        //动态id
        @SerializedName("id")
        public String id;
        //动态类型：FH0018 动态类型
        @SerializedName("dynamicType")
        public String dynamicType;
        //图文动态图片
        @SerializedName("images")
        public String images;
        //图文动态图片
        @SerializedName("imgList")
        public List<String> imgList;
        //内容
        @SerializedName("content")
        public String content;
        //浏览量
        @SerializedName("viewCount")
        public int viewCount;
        //浏览量
        @SerializedName("viewCountStr")
        public String viewCountStr;
        //点赞量
        @SerializedName("praiseCount")
        public int praiseCount;
        //点赞量
        @SerializedName("praiseCountStr")
        public String praiseCountStr;
        //是否点赞
        @SerializedName("isPraised")
        public boolean isPraised;
        //分享量
        @SerializedName("shareCount")
        public int shareCount;
        //分享量
        @SerializedName("shareCountStr")
        public String shareCountStr;
        //评论量
        @SerializedName("commentCount")
        public int commentCount;
        //评论量
        @SerializedName("commentCountStr")
        public String commentCountStr;
        //创建时间
        @SerializedName("createTime")
        public String createTime;
        /**
         * storeId, brandId and brandLogo are not in the sample above.
         */
        @SerializedName("storeId")
        public String storeId;
        @SerializedName("brandId")
        public String brandId;
        @SerializedName("brandLogo")
        public String brandLogo;
        @SerializedName("nickName")
        public String nickName;

        //审核状态：FH0011_AUDIT_TYPE-REGISTER_STATUS
        @SerializedName("auditStatus")
        public String auditStatus;
        //删除状态：FH0011_TRUE_TYPE
        @SerializedName("delStatus")
        public String delStatus;
        //用户头像
        @SerializedName("avatar")
        public String avatar;
        //用户id
        @SerializedName("userId")
        public String userId;
        //用户类型：FH0009_01
        @SerializedName("userType")
        public String userType;
        //记录类型
        public int viewType;
        /**
         * appName is not in the sample either.
         */
        @SerializedName("appName")
        public String appName;

        /**
         * No SerializedName; Gson still fills it from the key "cover".
         */
        public String cover; //封面

        @SerializedName("phone")
        public String phone;
        /**
         * attentionType : 0
         */
        @SerializedName("attentionType")
        public String attentionType;

        @SerializedName("updateTime")
        public String updateTime;

        @SerializedName("auditTime")
        public String auditTime;

        @SerializedName("remark")
        public String remark;

        /**
         * Draft box count. Without an annotation, Gson matches the field name "draftNum".
         */
        public String draftNum; //草稿箱数量
    }
}
