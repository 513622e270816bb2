/*
 * Fetches pages of life orders and binds each order into an order card. The request uses the base
 * class's page counter and a fixed second argument "3". The response is mapped to LifeOrderBean,
 * and its list becomes the page. Each card shows the order's shop, amounts and status together
 * with its first goods entry. A tap opens either a web page or the native order detail, depending
 * on the order type and payment state. A tap on the shop name opens that shop.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvetra.app_user.R;
import com.garvetra.app_user.api.LifeOrderApi;
import com.garvetra.app_user.bean.LifeOrderBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.constant.SystemApi;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 售后申请tab列表
 */
public class AfterSaleOrderListFragment extends RefreshFragment {

    /**
     * Takes no arguments, so every instance issues the same request.
     */
    public static AfterSaleOrderListFragment newInstance(){
        return new AfterSaleOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected int getSpacingInPixels() {
        // Zero means the base class adds no gap between the order cards.
        return 0;
    }

    @Override
    public void loadListData() {
        LifeOrderApi lifeOrderApi = new LifeOrderApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)){
                if (baseRestApi.responseData != null){
                    // The whole response is mapped to LifeOrderBean and only its list is used; a
                    // null bean, a null list or an empty list each become an empty page.
                    LifeOrderBean lifeOrderBean = JSONUtils.getObject(baseRestApi.responseData,LifeOrderBean.class);
                    if (lifeOrderBean != null && lifeOrderBean.list != null && lifeOrderBean.list.size() > 0){
                        setListData(lifeOrderBean.list);
                    }else {
                        setListData(new ArrayList<>());
                    }
                }else {
                    setListData(new ArrayList<>());
                }
            }else {
                setListData(new ArrayList<>());
            }
        });
        // Passes the base class's current page kPage and the fixed second argument "3".
        lifeOrderApi.getLifeOrderList(kPage,"3");
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_life_order));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        // This cast matches the element type of the list handed to setListData in loadListData.
        LifeOrderBean.ListBean bean = (LifeOrderBean.ListBean) data;
        //店铺名称
        TextView tvShopName = baseViewHolder.findViewById(R.id.tv_shop_name);
        //订单状态
        TextView tvOrderStatus = baseViewHolder.findViewById(R.id.tv_order_status);
        //图片
        RoundAngleImageView img = baseViewHolder.findViewById(R.id.img);
        //订单名称
        TextView tvOrderName = baseViewHolder.findViewById(R.id.tv_order_name);
        //订单详情
        TextView tvOrderDesc = baseViewHolder.findViewById(R.id.tv_order_desc);
        //单价
        TextView tvUnitPrice = baseViewHolder.findViewById(R.id.tv_unit_price);
        //数量
        TextView tvNum = baseViewHolder.findViewById(com.wb.base.R.id.tv_num);
        //卡券分类
        TextView tvCouponClassify = baseViewHolder.findViewById(R.id.tv_coupon_classify);
        //总价
        TextView tvTotalPrice = baseViewHolder.findViewById(R.id.tv_total_price);
        //实付款
        TextView tvRealPayment = baseViewHolder.findViewById(R.id.tv_real_payment);
        //待付款区域
        LinearLayout layoutPendingPayment = baseViewHolder.findViewById(R.id.layout_pending_payment);
        //取消订单
        TextView tvCancelOrder = baseViewHolder.findViewById(R.id.tv_cancel_order);
        //去付款
        TextView tvPay = baseViewHolder.findViewById(R.id.tv_pay);
        //卡券码用券区域
        LinearLayout layoutCouponCode = baseViewHolder.findViewById(R.id.layout_coupon_code);
        //卡券码
        TextView tvCouponCode = baseViewHolder.findViewById(R.id.tv_coupon_code);
        // With a null bean, every view keeps whatever an earlier bind put there and no click
        // listeners are set.
        if (bean != null){
            // Empty fields are written as "" rather than skipped, so a recycled card never shows
            // the previous order's text.
            if (!TextUtils.isEmpty(bean.belongName)){
                tvShopName.setText(bean.belongName);
            }else {
                tvShopName.setText("");
            }
            if (!TextUtils.isEmpty(bean.orderMoney)){
                // For example, an orderMoney of "25.00" shows as 总价：¥25.00; the string is inserted
                // as is and not reformatted as a number.
                tvTotalPrice.setText(String.format("总价：¥%s",bean.orderMoney));
            }else {
                tvTotalPrice.setText("");
            }
            if (!TextUtils.isEmpty(bean.payMoney)){
                tvRealPayment.setText(String.format("实付款：¥%s",bean.payMoney));
            }else {
                tvRealPayment.setText("");
            }
            if (!TextUtils.isEmpty(bean.orderStatus)){
                // Each known status sets the label and decides which of the pending-payment and
                // coupon-code areas is visible. Any other value leaves the label and both areas as
                // the card last had them.
                switch (bean.orderStatus){
                    case "0":
                        //待付款
                        tvOrderStatus.setText("待付款");
                        layoutPendingPayment.setVisibility(View.VISIBLE);
                        layoutCouponCode.setVisibility(View.GONE);
                        break;
                    case "1":
                        //待使用
                        tvOrderStatus.setText("待使用");
                        layoutCouponCode.setVisibility(View.VISIBLE);
                        layoutPendingPayment.setVisibility(View.GONE);
                        break;
                    case "2":
                        //已取消
                        tvOrderStatus.setText("已取消");
                        layoutCouponCode.setVisibility(View.GONE);
                        layoutPendingPayment.setVisibility(View.GONE);
                        break;
                    case "3":
                        //已完成
                        tvOrderStatus.setText("已完成");
                        layoutCouponCode.setVisibility(View.GONE);
                        layoutPendingPayment.setVisibility(View.GONE);
                        break;
                }
            }
            // Only the first goods entry is displayed even when the order holds several. With no
            // entries, the goods fields keep their earlier content.
            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0){
                LifeOrderBean.ListBean.GoodsInfoListBean goodsInfoListBean = bean.goodsInfoList.get(0);
                if (goodsInfoListBean != null){
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsName)){
                        tvOrderName.setText(goodsInfoListBean.goodsName);
                    }else {
                        tvOrderName.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsType)){
                        //商品分类标识 1=代金券 2=团购券 3=满减券 4=折扣券 5=兑换券 6=满赠券 10=大礼包
                        switch (goodsInfoListBean.goodsType){
                            case "1":
                                tvCouponClassify.setText("代金券");
                                break;
                            case "2":
                                tvCouponClassify.setText("团购券");
                                break;
                            case "3":
                                tvCouponClassify.setText("满减券");
                                break;
                            case "4":
                                tvCouponClassify.setText("折扣券");
                                break;
                            case "5":
                                tvCouponClassify.setText("兑换券");
                                break;
                            case "6":
                                tvCouponClassify.setText("满赠券");
                                break;
                            case "10":
                                tvCouponClassify.setText("大礼包");
                                break;
                        }
                    }else {
                        tvCouponClassify.setText("");
                    }
                    // With no image URL, the default picture is loaded explicitly so the recycled
                    // view drops any earlier picture.
                    if (goodsInfoListBean.images != null && goodsInfoListBean.images.size() > 0){
                        ImageLoader.loadImage(getActivity(),img,goodsInfoListBean.images.get(0),R.mipmap.icon_default_image);
                    }else {
                        Glide.with(img.getContext()).load(R.mipmap.icon_default_image).into(img);
                    }
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsMoney)){
                        tvUnitPrice.setText(String.format("¥%s",goodsInfoListBean.goodsMoney));
                    }else {
                        tvUnitPrice.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsInfoListBean.useRule)){
                        tvOrderDesc.setText(goodsInfoListBean.useRule);
                    }else {
                        tvOrderDesc.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsCount)){
                        // For example, a goodsCount of "2" displays as x2.
                        tvNum.setText(String.format("x%s",goodsInfoListBean.goodsCount));
                    }else {
                        tvNum.setText("");
                    }
                }
            }
            // The lambda captures this bean; setting it on each bind replaces the listener of the
            // item that previously used this card.
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) { // 防抖
                    return;
                }
                // A tap does nothing unless both orderSn and orderStatus are non-empty.
                if (!TextUtils.isEmpty(bean.orderSn) && !TextUtils.isEmpty(bean.orderStatus)){
                    // For an orderType of "2", the tap opens a web page instead of the native
                    // detail. An unpaid order (payStatus "0") gets the continue-payment URL. A
                    // paid order gets the detail URL built from the order number and the first
                    // goods entry's goodsId.
                    if (TextUtils.equals("2",bean.orderType)){
                        if (TextUtils.equals("0",bean.payStatus)){
                            //未支付
                            WebViewActivity.start(getActivity(), SystemApi.getBagContinuePayUrl(bean.orderSn));
                        }else {
                            //已支付
                            if (bean.goodsInfoList!=null&&bean.goodsInfoList.size()>0){
                                LifeOrderBean.ListBean.GoodsInfoListBean goodsInfoListBean1=bean.goodsInfoList.get(0);
                                if (goodsInfoListBean1!=null&&!TextUtils.isEmpty(goodsInfoListBean1.goodsId)){
                                    // If the first goods entry or its goodsId is missing, the paid
                                    // branch opens nothing.
                                    WebViewActivity.start(getActivity(), SystemApi.getBagDetailUrl(bean.orderSn,goodsInfoListBean1.goodsId));
                                }
                            }

                        }
                        return;
                    }else {
                        // Every other orderType opens LifeOrderDetailActivity with the order
                        // number and the order status.
                        LifeOrderDetailActivity.start(getActivity(),bean.orderSn,bean.orderStatus);
                    }

                }
            });
            tvShopName.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) { // 防抖
                    return;
                }
                // The shop detail opens only when belongId is non-empty; otherwise the tap is
                // ignored.
                if (!TextUtils.isEmpty(bean.belongId)){
                    startActivity(ShoppingDetailActivity.getIntent(getActivity(),bean.belongId));
                }
            });
        }
    }
}
