/*
 * Lists the user's orders for one status tab, paging through the order list endpoint with an
 * OrderListDTO that carries the status, the current page and the search text. The host
 * OrderManageActivity forwards search keywords through ICallback1. Each time this fragment becomes
 * visible it registers itself as that callback and reloads, so a search applies to whichever tab
 * is showing. Pull-to-refresh, load-more and the confirm-receipt action all lead back into
 * doLoadList, while tapping a row opens OrderDetailActivity for that order number.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.model.OrderItemModel;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.client.mine.order.bean.param.OrderListDTO;
import com.garvetra.app_user.ui.client.mine.order.item.OrderListItem;
import com.garvetra.app_user.ui.client.mine.vh.OrderListVH;
import com.garvetra.app_user.ui.client.shop.ShopCarActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.callback.ICallback1;

public class OrderListFragment extends BaseListFragment<OrderListVH, OrderItemModel> implements ICallback1<String> {
    /**
     * These request parameters are reused across loads. The page number is set before each
     * request, and the search text stays until the next search replaces it.
     */
    private OrderListDTO mDto;
    /**
     * Read from the fragment arguments; its type value becomes the status filter in initDatas.
     */
    private BaseEnumManager.OrderType orderType;

    /**
     * Factory that stores the tab's OrderType in the arguments under "orderType", the key
     * initIntentExtras reads back.
     */
    public static OrderListFragment getOrderListFragment(BaseEnumManager.OrderType orderType) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", orderType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        orderType = (BaseEnumManager.OrderType) extras.getSerializable("orderType");
    }


    @Override
    public void callback(String callBack) {
        mDto.setSearchName(callBack);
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

        mDto = new OrderListDTO();
        // orderType is dereferenced here without a check, so the fragment has to be created
        // through getOrderListFragment with a non-null type.
        mDto.setStatus(orderType.type);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<OrderItemModel>(R.layout.item_order_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderItemModel model) {
                OrderListItem item = new OrderListItem(helper);
                item.setShow(model);


                // The status button's action depends on the order's status code. A code that
                // matches none of the four branches makes the tap do nothing.
                helper.getView(R.id.txt_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String statusCode = model.getStatusCode();
                        //待发货
                        if (statusCode.equals(BaseEnumManager.OrderStatusCode.待发货.type)) {
                            // For 待发货, the button opens ShopCarActivity.
                            IntentHelper.startActivity(v.getContext(), ShopCarActivity.class);
                        }
                        // 已发货
                        else if (statusCode.equals(BaseEnumManager.OrderStatusCode.已发货.type)) {
                            // For 已发货, a two-button dialog asks for confirmation, and only its
                            // positive button sends the receipt confirmation for this order.
                            new HintTwoBtnDialog.Builder(OrderListFragment.this.getActivity())
                                    .setTitle("提示")
                                    .content("是否确认收货")
                                    .okContent("是")
                                    .callback(new Callback() {
                                        @Override
                                        public void ok(Object obj) {
                                            // The order number is appended as a query parameter.
                                            // On success the list reloads so the changed order is
                                            // fetched again; otherwise the server's message is
                                            // shown as a toast.
                                            String url = ApiConstants.确认收货.getUrl() + "?orderNo=" + model.getOrderNo();
                                            IRequest.post(getActivity(), url).loading(true).execute(new AbstractResponse<RSBase>() {
                                                @Override
                                                public void onSuccess(RSBase result) {
                                                    if (result.isSuccess()) {
                                                        ToastUtil.toastShortMessage("确认收货成功");
                                                        onReload();
                                                    } else {
                                                        ToastUtil.toastShortMessage(result.getMsg());
                                                    }
                                                }
                                            });
                                        }
                                    })
                                    .cancleContent("否")
                                    .build()
                                    .show();
                        }
                        //待评价
                        else if (statusCode.equals(BaseEnumManager.OrderStatusCode.待评价.type)) {
                            // For 待评价, the appraise screen needs the goods image, so a row without
                            // goods info is skipped.
                            if (model.getOrderGoodsBasicInfo() == null) {
                                return;
                            }
                            AddAppraiseActivity.showAddAppraiseActivity(getActivity(), model.getOrderGoodsBasicInfo().getGoodsImagePath(), model.getId());
                        }
                        //已完成  打开视频发布页
                        else if (statusCode.equals(BaseEnumManager.OrderStatusCode.已完成.type)) {
                            // For 已完成, the button opens the video publish screen.
                            IntentHelper.startActivity(getActivity(), PublishVideoActiviy.class);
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

        // Load-more sets the push animation, then requests with mode 2. The page sent is whatever
        // mPage holds at that moment.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });

        //订单条目点击跳转订单详情
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mData, the same list the adapter was built on, so the tapped
                // row and the order number match.
                OrderDetailActivity.showOrderDetailActivity(getActivity(), mData.get(position).getOrderNo());
            }
        });
    }

    /**
     * 获取列表
     *
     * @param loading 是否有加载动画 1.加载动画 2.刷新动画 3.加载更多 4.没有任何动画
     */
    private void doLoadList(final int loading) {
        // The page is copied into the DTO before the query string is built, so getParam includes
        // the current page.
        mDto.setPage(mPage);
        String url = ApiConstants.订单列表.getUrl() + mDto.getParam();
        IRequest.post(getActivity(), url).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<OrderItemModel>>() {
            @Override
            public void onSuccess(RSBaseList<OrderItemModel> result) {
                // The result, the loading mode and 10 are handed to setFill, which is what puts
                // the rows into mData.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Request failures are passed on to setListLoadFail after the base handling.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // As on the detail screen, only mode 1 updates the state layout from the response
                // state.
                if (1 == loading) {
                    setStateLayout(result);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        //设置加载动画为刷新动画
        setPullAction();
        // Mode 1 is used while the list is empty, which gives the full loading animation and the
        // state layout. Mode 2 is used once rows are showing.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }


    @Override
    protected void onSupportVisible() {
        // Each time the tab becomes visible, it registers itself as the activity's search
        // callback, replacing the tab that held it before, and then reloads. The cast assumes the
        // host activity is OrderManageActivity.
        super.onSupportVisible();

        ((OrderManageActivity) getActivity()).setCallback1(this);
        onReload();
    }
}
