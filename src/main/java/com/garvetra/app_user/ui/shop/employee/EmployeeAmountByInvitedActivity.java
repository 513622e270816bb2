/*
 * Shows a screen with a total-amount header and a RecyclerView of order rows fed by paged POST
 * requests. Pull-to-refresh goes through onReload and scrolling to the end goes through the
 * adapter's load-more callback, and both end in doLoadList, which hands the response to the base
 * class's setFill. The loading code these paths share is 1 for a first load into an empty list, 2
 * for a next page and 3 for a refresh over existing rows.
 */
package com.garvetra.app_user.ui.shop.employee;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.employee.vh.EmployeeInviteCountVH;
import com.garvetra.app_user.ui.shop.localLife.bean.vo.StoreCouponListVO;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.widget.imageview.RoundedImageView;

/**
 * 被邀人下单总额
 */
public class EmployeeAmountByInvitedActivity extends BaseListActivity<EmployeeInviteCountVH, StoreCouponListVO> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_employee_invite_count;
    }

    @Override
    protected void initDatas() {
        setTitle("被邀人下单总额");
        // The base class works through its own swipe_to_load_layout field, so that field is
        // pointed at the holder's view before any refresh is wired.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mVH.top_title_tv.setText("邀请人在本店下单总额(元)");
        mVH.top_subtitle_tv.setText("0.00");
        mData.add(new StoreCouponListVO());
        mData.add(new StoreCouponListVO());
    }

    @Override
    protected void initEvents() {
        // setPushAction is called before doLoadList, which reads mPage when it builds the request
        // body.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Rows are stacked vertically, with the divider from RecyclerViewUtils.getDivider10px
        // between them.
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(mContext));
        // Each row inflates item_local_live_life_order; convert looks up the row's views but only
        // changes the inviter label, so the other fields show what the layout defines.
        mAdapter = new CommonAdapter<StoreCouponListVO>(R.layout.item_local_live_life_order, mData) {
            @Override
            protected void convert(BaseViewHolder helper, StoreCouponListVO item) {
                RoundedImageView goods_img = helper.getView(R.id.goods_img);
                TextView shop_name_tv = helper.getView(R.id.shop_name_tv);
                TextView status_tv = helper.getView(R.id.status_tv);
                TextView goods_name_tv = helper.getView(R.id.goods_name_tv);
                TextView goods_normal_tv = helper.getView(R.id.goods_normal_tv);
                TextView goods_price_tv = helper.getView(R.id.goods_price_tv);
                TextView goods_count_tv = helper.getView(R.id.goods_count_tv);
                TextView txt_total_price = helper.getView(R.id.txt_total_price);
                TextView inviter_tv = helper.getView(R.id.inviter_tv);
                // Rows are recycled, so visibility is set on every bind to keep the inviter label
                // shown whatever state the reused view had.
                inviter_tv.setVisibility(View.VISIBLE);

            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }


    /**
     * Builds the request body from mPage and posts it; the loading code decides, through
     * isLoading, whether a loading indicator is requested and whether the state layout is updated.
     */
    private void doLoadList(final int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        PostRequest postRequest = IRequest.post(mContext, ApiConstants.店铺端_生活券列表.getUrl(), new BaseDTO(dto));
        postRequest.loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<StoreCouponListVO>>() {
            @Override
            public void onSuccess(RSBaseList<StoreCouponListVO> result) {
                // Passes the same loading code on so the base class can apply the page according
                // to the kind of load that produced it.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // After the default handling in super.onFailed, setListLoadFail tells the base
                // class the list load failed.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only a first load, code 1, updates the state layout; next-page loads and
                // refreshes over existing rows leave it unchanged.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: with the two rows added in initDatas, a pull-to-refresh sends code 3; only an
        // empty list sends code 1.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

}
