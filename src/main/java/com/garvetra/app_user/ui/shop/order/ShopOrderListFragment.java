/*
 * Paged list of shop orders filtered by an OrderType taken from the fragment arguments. initDatas
 * builds a ShopOrderListDTO with that type's status, and doLoadList posts it with the current
 * page, passing the result to the base class setFill. A pull refresh, search text from the host
 * activity, a status-change action and becoming visible all call onReload. Load-more calls
 * setPushAction and then doLoadList in mode 2. Tapping the status of an order awaiting shipment
 * opens a dialog that takes a tracking number and calls doSureGoods, then reloads on success.
 */
package com.garvetra.app_user.ui.shop.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.OrderItemModel;
import com.garvetra.app_user.ui.client.mine.vh.OrderListVH;
import com.garvetra.app_user.ui.shop.order.api.OrderApi;
import com.garvetra.app_user.ui.shop.order.bean.param.ShopOrderListDTO;
import com.garvetra.app_user.ui.shop.order.dialog.OrderDialog;
import com.garvetra.app_user.ui.shop.order.item.ShopOrderListItem;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.callback.ICallback1;

public class ShopOrderListFragment extends BaseListFragment<OrderListVH, OrderItemModel> implements ICallback1<String> {
    /**
     * Set only from the "orderType" argument; initDatas reads its type field, so the fragment must
     * be created with that argument, as getOrderListFragment does.
     */
    private BaseEnumManager.OrderType orderType;
    private ShopOrderListDTO mDto;

    public static ShopOrderListFragment getOrderListFragment(BaseEnumManager.OrderType orderType) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("orderType", orderType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        orderType = (BaseEnumManager.OrderType) bundle.getSerializable("orderType");
    }

    @Override
    public void callback(String key) {
        // The search text is stored in mDto, so it also applies to later page loads and refreshes
        // until the next callback replaces it.
        mDto.setSearchName(key);
        onReload();
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_list;
    }


    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mDto = new ShopOrderListDTO();
        // The status filter is fixed for the fragment's life; only the search name and the page
        // number change between requests.
        mDto.setStatus(orderType.type);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<OrderItemModel>(R.layout.item_order_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderItemModel item) {
                ShopOrderListItem goodsItem = new ShopOrderListItem(helper);
                goodsItem.setShow(item);
                //处理状态点击
                helper.getView(R.id.txt_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String code = item.getStatusCode();
                        // Only rows whose status code equals the 待发货 type respond to a status tap;
                        // taps on other statuses do nothing.
                        if (code.equals(BaseEnumManager.OrderStatusCode.待发货.type)) {
                            OrderDialog dialog = new OrderDialog(getActivity());
                            dialog.setTitle("确认发货", "物流单号", true);
                            dialog.setCallback(new Callback<String>() {
                                @Override
                                public void ok(String input) {
                                    //确认发货调用发货接口
                                    OrderApi orderApi = new OrderApi(getActivity(), new ICallback1<BaseRestApi>() {
                                        @Override
                                        public void callback(BaseRestApi response) {
                                            // The toast and the reload happen only when
                                            // ApiHelper.filterError accepts the response; the
                                            // reload makes the order's new status appear.
                                            if (ApiHelper.filterError(response)) {
                                                ToastUtil.toastShortMessage("确认发货成功");
                                                onReload();
                                            }
                                        }
                                    });
                                    // The text typed in the dialog is sent as the tracking number
                                    // together with this row's order number.
                                    orderApi.doSureGoods(item.getOrderNo(), input);
                                }
                            });
                            dialog.show();
                        }

                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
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
                // setPushAction marks the request as an append, and mode 2 keeps the full-screen
                // state layout unchanged while the next page loads.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转订单详情
                ShopOrderDetailActivity.showOrderDetailActivity(getActivity(),mData.get(position).getOrderNo());
            }
        });
    }

    private void doLoadList(final int loading) {
        // mPage is held by the base class; it is copied into the shared DTO on each request, so
        // the same DTO serves both refresh and append.
        mDto.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.店铺订单列表.getUrl(), new BaseDTO(mDto)).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<OrderItemModel>>() {
            @Override
            public void onSuccess(RSBaseList<OrderItemModel> result) {
                // The result, the load mode and 10 are passed to setFill, which places the rows in
                // mData.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Network failures go to the base class's failure handling, separate from
                // onSuccess and its setFill.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // As in the detail screen, only a first load lets the response status change the
                // state layout.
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
        // An empty list loads in mode 1 so the state layout can show loading, empty or error; a
        // list with rows refreshes in mode 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        ((ShopOrderManageActivity) getActivity()).setCallback1(this);
        onReload();
    }
}
