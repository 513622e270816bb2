/*
 * Requests three metadata lists: investment amounts, industries and the administrative-area tree.
 * Each method replaces the inherited baseRestApi with a request for its URL and no body. It then
 * hands that request, the caller's isLod flag and the inherited callback to callApi, so results
 * reach the callback given to the constructor.
 */
package com.garvetra.app_user.ui.dynamic.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.SystemApi;

import function.callback.ICallback1;

public class ApplyJoiningApi extends BaseRequestApi {

    public ApplyJoiningApi(Context mContext) {
        super(mContext);
    }


    public ApplyJoiningApi(Context mContext, ICallback1<BaseRestApi> iCallback1) {
        super(mContext, iCallback1);
    }



    public static String LIST = SystemApi.getBaseUrl("mlsMetadata/investAmount/list");
    public void list(boolean isLod){

        baseRestApi = new BaseRestApi(LIST);
        callApi(isLod, baseRestApi, callback);
    }


    public static String INDUSTRYLIST = SystemApi.getBaseUrl("mlsMetadata/commonCategory/industryList");
    public void industryList(boolean isLod){
        // Only this request asks for GET explicitly; list and treeList use the single-argument
        // BaseRestApi constructor.
        baseRestApi = new BaseRestApi(INDUSTRYLIST, RestApi.HttpMethod.GET);
        callApi(isLod, baseRestApi, callback);
    }


    public static String TREELIST = SystemApi.getBaseUrl("mlsMetadata/administrativeArea/treeList");
    public void treeList(boolean isLod){

        baseRestApi = new BaseRestApi(TREELIST);
        callApi(isLod, baseRestApi, callback);

    }




}
