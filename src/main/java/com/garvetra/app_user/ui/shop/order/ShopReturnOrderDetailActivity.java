/*
 * Shows one return order's details for a shop. It builds a query from the launching intent, posts
 * it to the return-order detail endpoint, then fills the view holder and a one-row goods list from
 * the response. initIntentExtras reads the extras and initDatas turns them into mDto. onResume
 * calls onReload, so the request is repeated every time the screen comes back to the front. The
 * loaded result is kept in mRS, which the goods row and the three bottom buttons read when
 * clicked.
 */
package com.garvetra.app_user.ui.shop.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.shop.order.bean.param.ShopReturnOrderDetailDTO;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopReturnOrderDetailVO;
import com.garvetra.app_user.ui.shop.order.item.GoodsItem;
import com.garvetra.app_user.ui.shop.order.listener.ShopOrderBottomClick;
import com.garvetra.app_user.ui.shop.order.vh.ShopReturnOrderDetailVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货单详情
 */
public class ShopReturnOrderDetailActivity extends BaseActivity<ShopReturnOrderDetailVH> {
    private String query_orderNo;
    private String query_orderId;
    private int query_checkSource; //1 表示通过订单ID查询，其他表示订单编号查询
    private ShopReturnOrderDetailDTO mDto;
    /**
     * Last successful response; it stays null until the first load returns data, and onReload uses
     * that null to choose the first-load mode.
     */
    private ShopReturnOrderDetailVO mRS;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shop_return_order_detail;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_orderNo = bundle.getString("orderNo");
        query_orderId = bundle.getString("orderId");
        // getInt falls back to 0 when the extra is absent, which sends initDatas down the
        // order-number branch.
        query_checkSource = bundle.getInt("checkSource");
    }

    @Override
    protected void initDatas() {
        setTitle("详情");
        mDto = new ShopReturnOrderDetailDTO();
        // Only one key is set: an id query for source 1 and an order-number query for anything
        // else, matching whichever extra showOrderDetailActivity stored.
        if (query_checkSource == 1) {
            mDto.setOrderId(query_orderId);
        } else {
            mDto.setOrderNo(query_orderNo);
        }
    }

    /**
     * Stores id under orderId when checkSource is 1 and under orderNo otherwise; the return list
     * passes 2 with an order number, so only orderNo is set.
     */
    public static void showOrderDetailActivity(Context context, int checkSource, String id) {
        Intent intent = new Intent(context, ShopReturnOrderDetailActivity.class);
        intent.putExtra("checkSource", checkSource);
        if (checkSource == 1) {
            intent.putExtra("orderId", id);
        } else {
            intent.putExtra("orderNo", id);
        }
        context.startActivity(intent);
    }

    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();
    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
                GoodsItem goodsItem = new GoodsItem(helper);
                goodsItem.setShow(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id comes from mRS's basic info, not from the clicked item;
                        // clicks before any data has loaded do nothing.
                        if (mRS == null || mRS.getOrderGoodsBasicInfo() == null) return;
                        GoodsDetailsActivity.start(v.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // The list only ever holds the single goods entry from the response, so paging is switched
        // off.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    private void getOrderDetail(final int loading) {
        IRequest.post(mContext, ApiConstants.店铺退货单详情.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<ShopReturnOrderDetailVO>>() {

                    @Override
                    public void onSuccess(RSBase<ShopReturnOrderDetailVO> result) {
                        // The list is cleared before the result is checked, so an empty or failed
                        // reply leaves no stale goods row; the notifyDataSetChanged at the end
                        // covers all three branches.
                        mOrderGoodsModel.clear();
                        if (result.isSuccess()) {
                            final ShopReturnOrderDetailVO data = result.getData();
                            if (data != null) {
                                mStateLayoutManager.showContent();
                                mRS = data;
                                mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                                mVH.setShow(mRS);
                            } else {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            // A reply that is not successful shows the network state rather than
                            // the empty state.
                            mStateLayoutManager.showNetwork();
                        }
                        mOrderGoodsModelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only the first-load mode updates the state layout from the response
                        // state, so later refreshes leave it alone.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    protected void initEvents() {
        // 右侧按钮
        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button passes its current label, so the action taken follows the text on
                // the button at click time; mRS may still be null if a button is tapped before the
                // first load.
                ShopOrderBottomClick.doReturnOrderBottomJump(mContext, mRS, mVH.order_right.getText().toString());
            }
        });
        // 左侧按钮
        mVH.order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrderBottomClick.doReturnOrderBottomJump(mContext, mRS, mVH.order_left.getText().toString());
            }
        });
        // 中间按钮
        mVH.order_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopOrderBottomClick.doReturnOrderBottomJump(mContext, mRS, mVH.order_center.getText().toString());
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 is used until mRS is set and mode 2 afterwards; for example, the first onResume
        // passes 1, and a later return to this screen passes 2.
        getOrderDetail(mRS == null ? 1 : 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onReload();
    }
}
