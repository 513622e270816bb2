/*
 * Lists a shop's return orders with search, pull-to-refresh and load-more, built on the base list
 * activity's shared mData, mPage and mAdapter. Every path ends in doLoadList, which stamps the
 * current page into mDto and posts it to the return-order list endpoint. Search and refresh go
 * through onReload, while load-more calls doLoadList directly with mode 2. Tapping a row opens the
 * detail screen by order number.
 */
package com.garvetra.app_user.ui.shop.order;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.order.bean.param.ShopReturnOrderListDTO;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopReturnOrderVO;
import com.garvetra.app_user.ui.shop.order.item.ShopReturnOrderListItem;
import com.garvetra.app_user.ui.shop.order.vh.ShopReturnOrderListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

/**
 * 退货单列表
 */
public class ShopReturnOrderListActivity extends BaseListActivity<ShopReturnOrderListVH, ShopReturnOrderVO> {

    /**
     * Query sent with every list request. The search keyword set on it is never cleared, so a
     * later refresh or load-more keeps the last search.
     */
    private ShopReturnOrderListDTO mDto;


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }

    @Override
    protected void initDatas() {
        setTitle("退款/售后");
        // The base class's refresh-layout field is pointed at this screen's view before the first
        // load.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // mDto must exist before the onReload below, since doLoadList writes the page into it.
        mDto = new ShopReturnOrderListDTO();
        //刷新列表
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<ShopReturnOrderVO>(R.layout.activity_return_order_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ShopReturnOrderVO item) {
                ShopReturnOrderListItem item1 = new ShopReturnOrderListItem(helper);
                item1.setShow(item);
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // 搜索
        mVH.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored on mDto before reloading; an empty box sends an empty
                    // search name.
                    mDto.setSearchName(mVH.et_search.getText().toString());
                    onReload();
                }
                return false;
            }
        });
        // 刷新
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        // 加载更多
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more marks a push action and always uses mode 2, so it never updates the
                // state layout.
                setPushAction();
                doLoadList(2);
            }
        });
        // 点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Source 2 makes the detail screen query by order number rather than by id.
                ShopReturnOrderDetailActivity.showOrderDetailActivity(mContext, 2, mData.get(position).getOrderNo());
            }
        });
    }

    /**
     * 筛选列表
     */
    private void doLoadList(final int loading) {
        // mPage, managed by the base class, is copied in on every call, so the pull or push action
        // set just before decides which page is requested.
        mDto.setPage(mPage);
        // 请求订单列表
        IRequest.post(mContext, ApiConstants.店铺退货订单列表.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<ShopReturnOrderVO>>() {

                    @Override
                    public void onSuccess(RSBaseList<ShopReturnOrderVO> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Failures are reported to the base list through setListLoadFail in
                        // addition to the default handling.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only mode 1 updates the state layout from the response.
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
        // Mode 1 is used while the list is empty and mode 2 once rows exist; for example, the
        // first load from initDatas passes 1, and a pull-to-refresh over a filled list passes 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }
}
