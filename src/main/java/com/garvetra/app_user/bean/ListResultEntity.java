/*
 * Generic page wrapper whose paging values are strings and whose list holds Data items mapped by
 * Gson. Data is resolved only when the Gson call receives the full parameterized type, for example
 * through a TypeToken; otherwise the list elements come back as maps.
 */
package com.garvetra.app_user.bean;

import com.google.gson.annotations.SerializedName;

import function.data.BaseModel;

import java.util.ArrayList;

public class ListResultEntity<Data> implements BaseModel {
    @SerializedName("firstPage")
    public String firstPage;
    @SerializedName("lastPage")
    public String lastPage;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("prevPage")
    public String prevPage;
    @SerializedName("totalPages")
    public String totalPages;
    @SerializedName("total")
    public String totals;
    @SerializedName("list")
    public ArrayList<Data>   list;
}
