/*
 * Shows one return or refund order. The static launcher puts a lookup mode and either an order id
 * or an order number into the intent. initIntentExtras reads them back, and initDatas copies the
 * matching one into the request DTO. Each onResume calls onReload, which posts the DTO to the
 * return-detail endpoint, keeps the result in mRS, binds it to the view holder and puts its single
 * goods entry in the list the adapter reads. The bottom-right button cancels the refund through a
 * second request and then reloads, and tapping the goods row opens the goods page.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.ui.client.mine.order.bean.param.ReturnOrderDetailDTO;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.ReturnOrderDetailVO;
import com.garvetra.app_user.ui.client.mine.order.item.GoodsItem;
import com.garvetra.app_user.ui.client.mine.vh.ReturnOrderDetailVH;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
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

public class ReturnOrderDetailActivity extends BaseActivity<ReturnOrderDetailVH> {
    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;                //订单商品
    /**
     * The adapter built in initAdapter holds this same instance, so getOrderDetail clears and
     * refills it in place rather than replacing it; a new list assigned here would not be seen by
     * the adapter.
     */
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();
    private ReturnOrderDetailDTO mDto;                                          //请求参数

    /**
     * Last successful detail response, null until a load returns data; onReload uses that null
     * check to pick loading type 1 for the first fetch and 2 afterwards.
     */
    private ReturnOrderDetailVO mRS;

    private String query_orderNo;                                                   //订单号
    /**
     * Any value other than 1 makes the lookup use the order number, including the 0 that
     * Bundle.getInt returns when the extra is missing.
     */
    private int query_checkSource;                                                  //查询条件[1=订单id查询 2=订单号查询]
    private String query_orderId;                                                   //订单id

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_detail;
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        // Reads the same keys that showOrderDetailActivity writes; only one of orderNo and orderId
        // is ever put there, so the other stays null.
        query_orderNo = savedInstanceState.getString("orderNo");
        query_orderId = savedInstanceState.getString("orderId");
        query_checkSource = savedInstanceState.getInt("checkSource");
    }

    @Override
    protected void initDatas() {
        setTitle("详情");

        mDto = new ReturnOrderDetailDTO();
        mDto.setCheckSource(query_checkSource);
        // Only the identifier that matches the mode goes into the DTO, e.g. checkSource 2 sends
        // the order number and leaves orderId unset.
        if (query_checkSource == 1)
            mDto.setOrderId(query_orderId);
        else mDto.setOrderNo(query_orderNo);
    }

    /**
     * @param context
     * @param is_group_chat ：查询条件[1=订单id查询 2=订单号查询]
     * @param id_           ：查询条件ID
     */
    public static void showOrderDetailActivity(Context context, int is_group_chat, String id_) {
        Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
        intent.putExtra("checkSource", is_group_chat);
        // The id is stored under a different key depending on the mode, so callers passing 1 must
        // give an order id and any other value an order number.
        if (is_group_chat == 1)
            intent.putExtra("orderId", id_);
        else intent.putExtra("orderNo", id_);
        context.startActivity(intent);
    }

    /**********************************
     * 适配器
     ************************************************/
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The click target uses the goods id from mRS, not the row's own model; these agree
        // because getOrderDetail leaves at most the one entry from the response in the list.
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel o) {
                GoodsItem goodsItem = new GoodsItem(helper);
                goodsItem.setShow(o);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRS != null && mRS.getOrderGoodsBasicInfo() != null) {
                            GoodsDetailsActivity.start(v.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                        }
                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Load-more is switched off because the list is filled from a single detail request, not
        // from paged data.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);          //关闭自动加载更多
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);       //关闭加载
    }


    /**
     * 获取订单详情
     */
    private void getOrderDetail(int type) {
        IRequest.post(mContext, ApiConstants.退货单详情.getUrl(), new BaseDTO(mDto)).loading(isLoading(type)).execute(new AbstractResponse<RSBase<ReturnOrderDetailVO>>() {
            @Override
            public void onSuccess(RSBase<ReturnOrderDetailVO> rs) {
                // The list is cleared before success is checked, so a failed or empty response
                // also leaves no goods row once the notify below runs.
                mOrderGoodsModel.clear();
                if (rs.isSuccess()) {
                    if (rs.getData() != null) {
                        mStateLayoutManager.showContent();
                        mRS = rs.getData();
                        mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                        mVH.setShow(mRS);
                    } else {
                        mStateLayoutManager.showEmpty();
                    }
                } else {
                    // A response whose success flag is false shows the network-error state.
                    mStateLayoutManager.showNetwork();
                }
                mOrderGoodsModelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseState(ResponseModel rs) {
                super.onResponseState(rs);
                // The state layout is set from the response only on the first load (type 1); later
                // refreshes keep the current content on screen.
                if (1 == type) {
                    setStateLayout(rs);
                }
            }
        });
    }

    /**
     * 注册点击等事件
     */
    @Override
    protected void initEvents() {
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the button's label equals the cancel-refund text, so the button
                // does nothing under any other label the view holder sets.
                if ("取消退款".equals(mVH.order_right.getText().toString())) {
                    //取消申请
                    IRequest.post(mContext, ApiConstants.取消退货.getUrl() + "?orderId=" + mRS.getOrderId()).loading(true).execute(new AbstractResponse<RSBase>() {
                        @Override
                        public void onSuccess(RSBase rs) {
                            if (rs.isSuccess()) {
                                ToastUtil.toastShortMessage("取消退款成功");
                                // mRS is already set at this point, so the reload fetches with
                                // type 2 and the new status replaces the old one without the
                                // first-load state handling.
                                onReload();
                            } else {
                                ToastUtil.toastShortMessage(rs.getMsg());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 重写，刷新
     */
    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Type 1 when nothing has loaded yet, type 2 on every later reload.
        getOrderDetail(mRS == null ? 1 : 2);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched each time the activity resumes, which includes its first display
        // and every return to it, e.g. coming back from the goods page.
        onReload();
    }
}
