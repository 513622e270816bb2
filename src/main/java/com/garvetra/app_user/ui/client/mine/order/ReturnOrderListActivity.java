/*
 * Lists the user's return and after-sales orders in pages, with a search box and pull-to-refresh.
 * One request DTO carries the search text and the page number. Each reload or load-more posts that
 * DTO to the return-list endpoint and hands the result to the base class's setFill. Setup,
 * searching and pulling down all go through onReload, while scrolling to the end calls doLoadList
 * with mode 2. Tapping a row opens ReturnOrderDetailActivity by order number.
 */
package com.garvetra.app_user.ui.client.mine.order;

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
import com.garvetra.app_user.ui.client.mine.order.bean.param.ReturnOrderListDTO;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.ReturnOrderVO;
import com.garvetra.app_user.ui.client.mine.order.item.ReturnOrderListItem;
import com.garvetra.app_user.ui.client.mine.vh.ReturnOrderListVH;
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
 * Description：退货/售后订单  主界面
 */
public class ReturnOrderListActivity extends BaseListActivity<ReturnOrderListVH, ReturnOrderVO> {

    /**
     * The same DTO is reused for every request, so the search text set from the search box stays
     * in effect for later refreshes and page loads until the next search.
     */
    private ReturnOrderListDTO mDto;                                          //请求参数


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
        // The base-class field is filled from the view holder before the first onReload below
        // runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;

        mDto = new ReturnOrderListDTO();

        // The first load runs with mode 1 because mData is still empty.
        onReload();
    }


    /**********************************
     * 适配器
     ************************************************/
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the base class's mData, the same list whose size onReload checks
        // and whose items the row click reads.
        mAdapter = new CommonAdapter<ReturnOrderVO>(R.layout.activity_return_order_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnOrderVO o) {
                ReturnOrderListItem orderItem = new ReturnOrderListItem(helper);
                orderItem.setShow(o);
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }


    /**
     * 注册点击等事件
     */
    @Override
    protected void initEvents() {
        mVH.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text replaces any earlier search name in the shared DTO, and an empty
                    // box sends an empty name.
                    mDto.setSearchName(mVH.et_search.getText().toString());
                    onReload();
                }
                return false;
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more always uses mode 2, so it never switches the state layout.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Mode 2 makes the detail screen look the order up by its number.
                ReturnOrderDetailActivity.showOrderDetailActivity(mContext, 2, mData.get(position).getOrderNo());
            }
        });
    }

    /**
     * 调用获取列表接口
     */
    private void doLoadList(final int loading) {
        // The page is read from the base class's mPage; setPullAction or setPushAction is always
        // called just before this method runs.
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.退货单列表.getUrl(), new BaseDTO(mDto)).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<ReturnOrderVO>>() {
            @Override
            public void onSuccess(RSBaseList<ReturnOrderVO> rs) {
                // The loading mode and the fixed value 10 are passed on to setFill together with
                // the response.
                setFill(rs, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A failed request goes to setListLoadFail instead of setFill.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel rs) {
                super.onResponseState(rs);
                // As on the detail screen, only mode 1 sets the state layout from the response.
                if (1 == loading) {
                    setStateLayout(rs);
                }
            }
        });
    }
    /*************************** 重写list 请求刷新接口 **********************************/
    /**
     * 重写，刷新
     */
    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 while the list is empty, e.g. on the first load or after an empty result, and
        // mode 2 once rows are shown, so refreshing a filled list does not swap it for a state
        // view.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }


}
