package com.garvetra.app_user.ui.shop.employee.api;

import android.content.Context;

import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

/**
 * 员工管理. Each request replaces baseRestApi and answers through the callback given to the
 * constructor.
 */
public class EmployeeApi extends BaseRequestApi {

    public EmployeeApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 店铺的员工列表: "data" is the array of employees, with their invite counts and earnings.
     */
    public void getEmployeeList() {
        baseRestApi = new BaseRestApi(ApiConstants.获取员工管理.getUrl(), RestApi.RequestType.ParamsQuest);
        callApi(baseRestApi, callback);
    }
}
