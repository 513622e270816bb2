/*
 * Shows one order's details. It reads an order number from the launching intent, builds a request
 * DTO from it, posts it to the order detail endpoint, and fills three lists (one goods row, money
 * rows and info rows) plus the header views from the returned OrderDetailVO. mRS holds the last
 * successful response and is shared by the click handlers, which either ignore a tap or pass mRS
 * on while it is still unset. Every onResume calls onReload, so the order is fetched again each
 * time the screen returns to the front: with loading mode 1 before any successful load, and with
 * mode 2 afterwards.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.ui.client.mine.order.bean.param.OrderDetailDTO;
import com.garvetra.app_user.ui.client.mine.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.OrderDetailVO;
import com.garvetra.app_user.ui.client.mine.order.item.GoodsItem;
import com.garvetra.app_user.ui.client.mine.order.listener.UserOrderBottomClick;
import com.garvetra.app_user.ui.client.mine.vh.OrderDetailVH;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailVH> {

    //参数
    private OrderDetailDTO mDto;

    //返回值
    private OrderDetailVO mRS;

    //订单号
    private String query_orderNo;

    //订单商品列表
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();

    //金额列表
    protected List<OrderDetailTitleShowModel> mMoneyData = new ArrayList<>();

    //信息列表
    protected List<OrderDetailTitleShowModel> mMessageData = new ArrayList<>();

    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;
    protected CommonAdapter<OrderDetailTitleShowModel> mMoneyAdapter;
    protected CommonAdapter<OrderDetailTitleShowModel> mMessageAdapter;

    /**
     * Static entry point; the order number travels under the "orderNo" extra, the same key
     * initIntentExtras reads back.
     */
    public static void showOrderDetailActivity(Context mContext, String orderNo) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        mContext.startActivity(intent);
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // This may be null if the extra was absent; initDatas copies it into the DTO without a
        // check.
        query_orderNo = extras.getString("orderNo");
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // Each of the three lists gets its own vertical layout manager and an adapter backed by
        // the matching field list. Clearing and refilling a list and then calling
        // notifyDataSetChanged is enough to redraw it.
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel model) {
                GoodsItem item = new GoodsItem(helper);
                item.setShow(model);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click target is read from mRS rather than from the bound row. The
                        // goods list only ever gets its entry from mRS, so both name the same
                        // goods. Before the first successful load, or when the goods info is null,
                        // the tap is ignored.
                        if (mRS == null || mRS.getOrderGoodsBasicInfo() == null) {
                            return;
                        }
                        GoodsDetailsActivity.start(v.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Load-more is switched off on all three adapters because the detail request carries no
        // page number and returns the whole order at once.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mVH.rv_money.setLayoutManager(new LinearLayoutManager(mContext));
        mMoneyAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_money_item, mMoneyData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailTitleShowModel model) {
                helper.setText(R.id.tv_name, Utils.noNull(model.getName()));
                TextView tv_money = (TextView) helper.getView(R.id.tv_money);
                // Both branches format the parsed value the same way and differ only in color:
                // #222222 for values of 0 or more, #EE5D70 for values below 0. For example, "-5"
                // parses below 0 and takes the second branch.
                if (Utils.strToDouble(model.getValue()) >= 0) {
                    tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(model.getValue())));
                    tv_money.setTextColor(Color.parseColor("#222222"));
                } else {
                    tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(model.getValue())));
                    tv_money.setTextColor(Color.parseColor("#EE5D70"));
                }
            }
        };
        mVH.rv_money.setAdapter(mMoneyAdapter);
        mMoneyAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMoneyAdapter.getLoadMoreModule().setEnableLoadMore(false);


        mVH.rv_msg.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_message_item, mMessageData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailTitleShowModel model) {
                helper.setText(R.id.tv_name, Utils.noNull(model.getName()));
                helper.setText(R.id.tv_value, Utils.noNull(model.getValue()));
            }
        };
        mVH.rv_msg.setAdapter(mMessageAdapter);
        mMessageAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMessageAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * 获取订单详情
     *
     * @param loading 是否有加载动画 1.加载动画  2.刷新动画   3.加载更多 4.没有任何动画
     */
    private void getOrderDetail(final int loading) {
        // The query string comes from mDto.getParam(), so mDto must already have been built in
        // initDatas before the first reload.
        String url = ApiConstants.订单详情.getUrl() + mDto.getParam();
        IRequest.post(mContext, url).loading(isLoading(loading)).execute(new AbstractResponse<RSBase<OrderDetailVO>>() {
            @Override
            public void onSuccess(RSBase<OrderDetailVO> result) {
                // The lists are cleared before the result is checked. An unsuccessful reply, or
                // one with no data, therefore leaves all three lists empty instead of still
                // showing the previous order.
                mOrderGoodsModel.clear();
                mMessageData.clear();
                mMoneyData.clear();

                // There are three outcomes: success with data shows the content, success without
                // data shows the empty state, and any other result shows the network state.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        mStateLayoutManager.showContent();
                        mRS = result.getData();
                        // Each successful load adds exactly one goods entry, so the goods list is
                        // a one-row list for this order.
                        mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                        mVH.setShow(mRS);
                        // The view holder fills the header views first, then derives the message
                        // rows and money rows from the same VO.
                        mMessageData.addAll(mVH.getMessageData(mRS));
                        mMoneyData.addAll(mVH.getMoneyData(mRS));
                    } else {
                        mStateLayoutManager.showEmpty();
                    }
                } else {
                    mStateLayoutManager.showNetwork();
                }
                // All three adapters are notified on every path, including failures, so lists that
                // were cleared are redrawn as empty.
                mOrderGoodsModelAdapter.notifyDataSetChanged();
                mMoneyAdapter.notifyDataSetChanged();
                mMessageAdapter.notifyDataSetChanged();

            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the initial load (mode 1) drives the state layout from the raw response
                // state. For refreshes, the state shown is left to onSuccess.
                if (1 == loading) {
                    setStateLayout(result);
                }
            }
        });
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initDatas() {
        setTitle("订单详情");
        // The DTO built here carries only the order number that was read from the intent.
        mDto = new OrderDetailDTO();

        mDto.setOrderNo(query_orderNo);

    }

    @Override
    protected void initEvents() {
        mVH.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any detail has loaded there is no business id to open, so the tap is
                // ignored.
                if (mRS == null) return;
                StoreDetailActivity.showStoreDetailActivity(mContext, mRS.getBusinessId());
            }
        });

        mVH.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // All three bottom buttons share one dispatcher, which receives the button's current label
        // text together with mRS. mRS can still be null here if no load has succeeded yet.
        mVH.order_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_center.getText().toString());
            }
        });
        mVH.order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_left.getText().toString());
            }
        });
        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_right.getText().toString());
            }
        });
    }


    @Override
    public void onReload() {
        super.onReload();
        //设置加载动画为刷新动画
        setPullAction();
        // Mode 1 is used while nothing has loaded yet (full loading animation plus the state
        // layout). Mode 2 is used once mRS exists, so later reloads, such as the one from
        // onResume, use the refresh animation.
        getOrderDetail(mRS == null ? 1 : 2);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fetches the order again after returning from the screens
        // opened by the bottom buttons, the store link or the goods row.
        onReload();
    }
}
