/*
 * Supplies the area list, serving it from the AppContext cache when possible and fetching it from
 * the server otherwise. The listener is optional and may be null.
 */
package com.garvetra.app_user.ui.client.life.helper;

import android.app.Activity;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.ui.client.life.bean.param.AreaDTO;
import com.garvetra.app_user.ui.client.life.bean.vo.AreaVO;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import java.util.List;

public class CityDataHelper {

    /**
     * A non-null, non-empty cache answers at once, without a request. An empty or null cache
     * triggers a POST with a BaseDTO that wraps an AreaDTO, passing isloading through to the
     * request's loading flag.
     */
    public void getCityData(Activity mContext,CityDataHelperListener listener,boolean isloading){
        if(AppContext.getInstance().getAreaVOList()!=null && AppContext.getInstance().getAreaVOList().size()>0){
            if(listener != null){
                listener.onBack(AppContext.getInstance().getAreaVOList());
            }
        }else{
            IRequest.post(mContext, ApiConstants.省市区数据.getUrl(), new BaseDTO(new AreaDTO()))
                    .loading(isloading)
                    .execute(new AbstractResponse<RSBaseList<AreaVO>>() {
                        @Override
                        public void onSuccess(RSBaseList<AreaVO> result) {
                            if (result.isSuccess()) {
                                // On success the listener is called before the result is cached,
                                // so a nested getCityData call from onBack would still miss the
                                // cache. If the data is null or empty, it is still cached, and
                                // later calls fetch again.
                                if(listener != null){
                                    listener.onBack(result.getData());
                                }
                                AppContext.getInstance().setAreaVOList(result.getData());

                            } else {
                                // A rejected response gives the listener null and shows the
                                // server's message as a toast.
                                if(listener != null){
                                    listener.onBack(null);
                                }
                                ToastUtils.shortToast(mContext, result.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Receives either the area list or null when the server rejects the request.
     */
    public interface CityDataHelperListener {
        void onBack(List<AreaVO> areaList);
    }
}
