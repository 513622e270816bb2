/*
 * Lists customer-service entries with pull-to-refresh and load-more, and opens
 * ServiceDetailActivity for a tapped entry. initDatas hands the swipe layout to the base list
 * class and calls onReload. Pulling down also calls onReload, and reaching the end of the list
 * calls setPushAction and then doLoadList(2). doLoadList posts the current page to the
 * customer-service list endpoint and passes the result to setFill with a loading mode number. That
 * number decides the loading indicator and whether the state layout is updated.
 */
package com.garvetra.app_user.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.service.vh.ServiceListViewHolder;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

/**
 * 功能描述：客服中心
 */
public class ServiceListActivity extends BaseListActivity<ServiceListViewHolder, ServiceModel> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_list;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the entry title through Utils.noNull. On tap, the row puts the whole
        // ServiceModel into a bundle under ServiceDetailActivity.RESULT_DATA, so the detail screen
        // can read it back from its extras.
        mAdapter = new CommonAdapter<ServiceModel>(R.layout.activity_call_center_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final ServiceModel vo) {
                helper.setText(R.id.tv_title, Utils.noNull(vo.getTitle()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ServiceDetailActivity.RESULT_DATA, vo);
                        IStartActivity(bundle, ServiceDetailActivity.class);
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        setTitle("客服中心");
        // Assigned before onReload, so the base class field already refers to this screen's swipe
        // layout when the first load starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

 
    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
    }

 
    /**
     * loading is a mode number: 1 for a first load into an empty list, 3 for a reload over rows
     * already shown, and 2 for load-more. The same number goes to isLoading and setFill, but only
     * mode 1 lets the response state change the state layout.
     */
    private void doLoadList(final int loading) {
        BaseListDTO mDto = new BaseListDTO();
        mDto.setPage(mPage);
        // The request carries only the page number from mPage, wrapped in a BaseListDTO and then a
        // BaseDTO.
        IRequest.post(this, ApiConstants.客服中心列表.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<ServiceModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<ServiceModel> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // After the base failure handling, setListLoadFail reports the failure to
                        // the list. The state layout is not touched on this path.
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list means a first load, mode 1, which may switch the state layout. Otherwise
        // mode 3 refreshes without touching it. For example, with 10 rows already shown, a
        // pull-down calls doLoadList(3).
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

}
