/*
 * Builds image-upload requests and sends them through callApi, reporting to the callback given at
 * construction. Each call replaces the shared baseRestApi field with a new request. uploadImages
 * and uploadImage send file-params requests, and getOssToken sends a plain request through the
 * callApi overload that takes a leading false flag.
 */
package com.garvetra.app_user.http.upload;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.garvetra.app_user.http.BaseRequestApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApi;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.ApiConstants;

import function.callback.ICallback1;

import java.io.File;
import java.util.ArrayList;

/*
上传
 */
public class UploadImageApi extends BaseRequestApi {
    public UploadImageApi(Context context, ICallback1<BaseRestApi> callback) {
        super(context, callback);
    }

    /**
     * 上传图片
     *
     * @param images
     */
    public void uploadImages(ArrayList<File> images) {
        baseRestApi = new BaseRestApi(ApiConstants.上传多图.getUrl(), RestApi.RequestType.FileParams);
        // Every file in the list goes under the one "file" key, so the server receives them as a
        // multi-value field.
        baseRestApi.requestHttpParams().putFileParams("file", images);
        callApi(baseRestApi, callback);
    }

    public void uploadImage(File file) {
        baseRestApi = new BaseRestApi(ApiConstants.上传单图.getUrl(), RestApi.RequestType.FileParams);
        HttpParams httpParams = baseRestApi.requestHttpParams();
        httpParams.put("file", file);
        // The single-image endpoint also gets a fixed "type" of "default" next to the file.
        httpParams.put("type", "default");
        callApi(baseRestApi, callback);
    }

    public void getOssToken(){
        baseRestApi = new BaseRestApi(ApiConstant.getUrl("online/oss/getOssToken"));
        callApi(false, baseRestApi, callback);
    }
}
