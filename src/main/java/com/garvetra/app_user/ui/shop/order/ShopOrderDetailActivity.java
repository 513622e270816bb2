/*
 * Shows the detail of one shop order. showOrderDetailActivity puts the order number in the intent,
 * initIntentExtras reads it back, and initDatas wraps it in a ShopOrderDetailDTO. Every onResume
 * calls onReload, which posts that DTO to the shop order detail endpoint. On success the three
 * backing lists are cleared, refilled from the response through the view holder, and their three
 * adapters notified. The last good response is kept in mRS, which the goods row click and the
 * bottom buttons read.
 */
package com.garvetra.app_user.ui.shop.order;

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
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.shop.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_user.ui.shop.order.bean.param.ShopOrderDetailDTO;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopOrderDetailVO;
import com.garvetra.app_user.ui.shop.order.item.GoodsItem;
import com.garvetra.app_user.ui.shop.order.listener.ShopOrderBottomClick;
import com.garvetra.app_user.ui.shop.order.vh.ShopOrderDetailVH;
import com.wb.base.bean.param.BaseDTO;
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

public class ShopOrderDetailActivity extends BaseActivity<ShopOrderDetailVH> {
    /**
     * Backing lists are handed to the adapters by reference, so they are mutated in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();
    protected List<OrderDetailTitleShowModel> mMoneyData = new ArrayList<>();
    protected List<OrderDetailTitleShowModel> mMessageData = new ArrayList<>();
    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;
    protected CommonAdapter<OrderDetailTitleShowModel> mMoneyAdapter;
    protected CommonAdapter<OrderDetailTitleShowModel> mMessageAdapter;
    private ShopOrderDetailDTO mDto;
    private String query_orderNo;
    /**
     * Null until a response with data arrives; onReload uses it to choose first-load mode 1 over
     * quiet refresh mode 2.
     */
    private ShopOrderDetailVO mRS;

    public static void showOrderDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        // The "orderNo" key must match the one read in initIntentExtras; a missing extra leaves
        // query_orderNo null, and that null goes into the DTO.
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_orderNo = bundle.getString("orderNo");
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
                // Each row's content is bound by GoodsItem; the click listener is attached again
                // on every bind.
                GoodsItem goodsItem = new GoodsItem(helper);
                goodsItem.setShow(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click uses the goods id from mRS rather than from the row item, and
                        // does nothing before the first successful response.
                        if (mRS == null || mRS.getOrderGoodsBasicInfo() == null) {
                            return;
                        }
                        // Prefixing "" turns the id into the String that
                        // GoodsDetailsActivity.start takes.
                        GoodsDetailsActivity.start(v.getContext(), "" + mRS.getOrderGoodsBasicInfo().getGoodsId());
                    }
                });

            }


        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Load-more is switched off on all three adapters because each list is filled whole from a
        // single detail response.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mVH.rv_money.setLayoutManager(new LinearLayoutManager(mContext));
        mMoneyAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_money_item, mMoneyData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailTitleShowModel item) {
                helper.setText(R.id.tv_name, Utils.noNull(item.getName()));
                TextView tv_money = helper.getView(R.id.tv_money);
                // The value string is parsed once for the colour test and again for display: "-5"
                // becomes -5.0 and is shown in the red tint, while "0" or "12.5" is shown in dark
                // grey. Both branches format with round-down.
                if (Utils.strToDouble(item.getValue()) >= 0) {
                    tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(item.getValue())));
                    tv_money.setTextColor(Color.parseColor("#222222"));
                } else {
                    tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(item.getValue())));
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
            protected void convert(BaseViewHolder helper, OrderDetailTitleShowModel item) {
                helper.setText(R.id.tv_name, Utils.noNull(item.getName()));
                helper.setText(R.id.tv_value, Utils.noNull(item.getValue()));
            }
        };
        mVH.rv_msg.setAdapter(mMessageAdapter);
        mMessageAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMessageAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * loading is 1 for a first load, which lets onResponseState drive the state layout, and 2 for
     * a refresh, which leaves the current screen alone; isLoading maps it to the request's loading
     * setting.
     */
    private void getOrderDetail(int loading) {
        IRequest.post(mContext, ApiConstants.店铺订单详情.getUrl(), new BaseDTO(mDto)).loading(isLoading(loading)).execute(new AbstractResponse<RSBase<ShopOrderDetailVO>>() {
            @Override
            public void onSuccess(RSBase<ShopOrderDetailVO> result) {
                // The lists are cleared before the success check, so a failed or empty response
                // leaves all three lists empty once the adapters are notified.
                mOrderGoodsModel.clear();
                mMessageData.clear();
                mMoneyData.clear();
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        mStateLayoutManager.showContent();
                        // mRS is replaced only here, so a failed reload keeps the previous
                        // response for the click handlers.
                        mRS = result.getData();
                        //商品列表
                        mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                        //头部订单信息
                        mVH.setShow(mRS);
                        //底部信息
                        mMessageData.addAll(mVH.getMessageData(mRS));
                        // Both bottom lists are built by the view holder from the same response,
                        // after the header has been filled by setShow.
                        mMoneyData.addAll(mVH.getMoneyData(mRS));
                    } else {
                        mStateLayoutManager.showEmpty();
                    }
                } else {
                    mStateLayoutManager.showNetwork();
                }
                // The adapters are notified on every outcome so stale rows never stay on screen.
                mOrderGoodsModelAdapter.notifyDataSetChanged();
                mMoneyAdapter.notifyDataSetChanged();
                mMessageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only a first load updates the state layout from the response status; in a
                // refresh, errors do not swap out content that is already shown.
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
        // mDto must exist before getOrderDetail runs, because every request posts it wrapped in a
        // BaseDTO.
        mDto = new ShopOrderDetailDTO();
        mDto.setOrderNo(query_orderNo);
    }

    @Override
    protected void initEvents() {
        mVH.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mVH.order_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bottom button passes its current label text, so the action follows whatever
                // text the view holder set; mRS may still be null if a button is tapped before the
                // first response.
                ShopOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_center.getText().toString());
            }
        });
        mVH.order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_left.getText().toString());
            }
        });
        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_right.getText().toString());
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IShowToast("该功能尚未开发，不要提bug，关起来好累");
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // The first resume has mRS null and loads with mode 1. After a successful load it uses
        // mode 2. A load that never succeeds keeps mode 1.
        getOrderDetail(mRS == null ? 1 : 2);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume fetches the order again each time the screen returns to the
        // foreground, for example after a bottom button opens another screen.
        onReload();
    }
}
