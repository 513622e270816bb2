/*
 * Gson target for one page of recommended items. Paging counters and flags sit at the top level,
 * and list holds the entries as ImageTextDetailBean from the parent package. The counters and
 * navigatepageNums are strings, so callers parse them before using them as numbers.
 */
package com.garvetra.app_user.bean.video;

import com.google.gson.annotations.SerializedName;
import com.garvetra.app_user.bean.ImageTextDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeRecommendVideo implements Serializable {

    @SerializedName("total")
    public String total;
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
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;
    /**
     * Java serialization of this bean writes every entry in list. It throws
     * NotSerializableException unless ImageTextDetailBean is Serializable. The list stays null
     * when the key is missing.
     */
    @SerializedName("list")
    public ArrayList<ImageTextDetailBean> list;
}
