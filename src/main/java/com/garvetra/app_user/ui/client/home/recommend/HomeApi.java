/*
 * Requests the recommended-users list by building a request for that endpoint and passing it to
 * callApi with the constructor's callback.
 */
package com.garvetra.app_user.ui.client.home.recommend;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

/**
 * 类描述：首页推荐关注用户
 */
public class HomeApi extends BaseRequestApi {

    public HomeApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }


    public void getRecommendUser(boolean isShowDialog) {
        // Each call replaces the inherited baseRestApi with a fresh request that carries no body.
        baseRestApi = new BaseRestApi(ApiConstants.推荐关注列表.getUrl());
        callApi(isShowDialog, baseRestApi, callback);
    }

}
