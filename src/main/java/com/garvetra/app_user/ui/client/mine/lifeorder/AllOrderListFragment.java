/*
 * Shows the user's life orders as a paged, refreshable list. loadListData fetches the page held in
 * kPage and passes the parsed list to setListData. BindViewHolder then fills each row from the
 * order and its first goods entry. Row taps go to a web page or a native detail screen, depending
 * on order type and pay status, and the cancel button calls cancelPayment. The list returned by
 * getList is shared state: cancelPayment and both event subscribers change an order's status in
 * place and redraw through _adapter instead of reloading.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe:生活订单-全部订单列表
 */
public class AllOrderListFragment extends RefreshFragment<LifeOrderBean.ListBean> {

    public static AllOrderListFragment newInstance() {
        return new AllOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void loadListData() {
        // The callback runs when the request returns. Every failure branch still calls setListData
        // with an empty list: an error rejected by ApiHelper.filterError, a null response body, an
        // unparseable body or an empty list. So the base class gets a result for each page it asks
        // for.
        LifeOrderApi api = new LifeOrderApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    LifeOrderBean bean = JSONUtils.getObject(baseRestApi.responseData, LifeOrderBean.class);
                    // An empty list from the server is handled the same way as a missing one, so
                    // bean.list is only passed on when it has at least one element.
                    if (bean != null && bean.list != null && bean.list.size() > 0) {
                        setListData(bean.list);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // The page number kPage is owned by RefreshFragment and is only read here; the second
        // argument is always an empty string.
        api.getLifeOrderList(kPage, "");
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_life_order));
    }

    /**
     * Fills one row, where data is the ListBean at this position. Most views are written on every
     * bind, with empty text or the default picture when a value is missing, because RecyclerView
     * reuses holders and an unwritten view would keep another order's content.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int position, Object data) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final LifeOrderBean.ListBean bean = (LifeOrderBean.ListBean) data;
        TextView tvShopName = (TextView) viewHolder.findViewById(R.id.tv_shop_name);
        TextView tvOrderStatus = (TextView) viewHolder.findViewById(R.id.tv_order_status);
        RoundAngleImageView iconImg = (RoundAngleImageView) viewHolder.findViewById(R.id.img);
        TextView tvOrderName = (TextView) viewHolder.findViewById(R.id.tv_order_name);
        TextView tvOrderDesc = (TextView) viewHolder.findViewById(R.id.tv_order_desc);
        TextView tvUnitPrice = (TextView) viewHolder.findViewById(R.id.tv_unit_price);
        TextView tvNum = (TextView) viewHolder.findViewById(com.wb.base.R.id.tv_num);
        TextView tvCouponClassify = (TextView) viewHolder.findViewById(R.id.tv_coupon_classify);
        TextView tvTotalPrice = (TextView) viewHolder.findViewById(R.id.tv_total_price);
        TextView tvRealPayment = (TextView) viewHolder.findViewById(R.id.tv_real_payment);
        LinearLayout layoutPendingPayment = (LinearLayout) viewHolder.findViewById(R.id.layout_pending_payment);
        TextView tvCancelOrder = (TextView) viewHolder.findViewById(R.id.tv_cancel_order);
        TextView tvPay = (TextView) viewHolder.findViewById(R.id.tv_pay);
        LinearLayout layoutCouponCode = (LinearLayout) viewHolder.findViewById(R.id.layout_coupon_code);
        TextView tvCouponCode = (TextView) viewHolder.findViewById(R.id.tv_coupon_code);
        if (bean != null) {
            //门店名称
            if (!TextUtils.isEmpty(bean.belongName)) {
                tvShopName.setText(bean.belongName);
            } else {
                tvShopName.setText("");
            }

            // The status label and both action areas are reset first. An empty or unknown status
            // code then leaves the row with no label and no buttons. Status "1", for example, ends
            // with the coupon code area shown and the payment area hidden.
            tvOrderStatus.setText("");
            layoutPendingPayment.setVisibility(View.GONE);
            layoutCouponCode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.orderStatus)) {
                switch (bean.orderStatus) {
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

            //订单金额
            if (!TextUtils.isEmpty(bean.orderMoney)) {
                // Amounts are shown as the server's strings after a yuan sign, with no number
                // parsing: orderMoney "25.00" becomes 总价：¥25.00.
                tvTotalPrice.setText(String.format("总价：¥%s", bean.orderMoney));
            } else {
                tvTotalPrice.setText("");
            }

            //实付款
            if (!TextUtils.isEmpty(bean.payMoney)) {
                tvRealPayment.setText(String.format("实付款：¥%s", bean.payMoney));
            } else {
                tvRealPayment.setText("");
            }

            // Only the first goods entry is displayed, even when an order holds several.
            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0) {
                LifeOrderBean.ListBean.GoodsInfoListBean entity = bean.goodsInfoList.get(0);
                if (entity != null) {
                    //商品名称
                    if (!TextUtils.isEmpty(entity.goodsName)) {
                        tvOrderName.setText(entity.goodsName);
                    } else {
                        tvOrderName.setText("");
                    }

                    //商品类型-1：代金券，2：团购券，3：满减券，4：折扣券，5：兑换券，6：满赠券 10 大礼包
                    if (!TextUtils.isEmpty(entity.goodsType)) {
                        // Only codes 1 to 6 and 10 set a label here.
                        switch (entity.goodsType) {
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
                    } else {
                        tvCouponClassify.setText("");
                    }

                    //商品图片
                    if (entity.images != null && entity.images.size() > 0) {
                        // The first image URL goes through ImageLoader with the default picture as
                        // placeholder. With no images, Glide loads the default picture directly,
                        // so a reused row never shows another order's picture.
                        ImageLoader.loadImage(getActivity(), iconImg, entity.images.get(0), R.mipmap.icon_default_image);
                    } else {
                        Glide.with(iconImg.getContext())
                                .load(R.mipmap.icon_default_image)
                                .into(iconImg);
                    }

                    //商品单价
                    if (!TextUtils.isEmpty(entity.goodsMoney)) {
                        tvUnitPrice.setText(String.format("¥%s", entity.goodsMoney));
                    } else {
                        tvUnitPrice.setText("");
                    }

                    //商品描述
                    if (!TextUtils.isEmpty(entity.useRule)) {
                        tvOrderDesc.setText(entity.useRule);
                    } else {
                        tvOrderDesc.setText("");
                    }

                    //商品数量
                    if (!TextUtils.isEmpty(entity.goodsCount)) {
                        // Quantity is prefixed with x, so goodsCount "2" shows as x2.
                        tvNum.setText(String.format("x%s", entity.goodsCount));
                    } else {
                        tvNum.setText("");
                    }
                }
            } else {
                // With no goods at all, every goods view is cleared and the default picture is
                // shown.
                tvOrderName.setText("");
                tvOrderDesc.setText("");
                tvUnitPrice.setText("");
                tvNum.setText("");
                tvCouponClassify.setText("");
                Glide.with(iconImg.getContext())
                        .load(R.mipmap.icon_default_image)
                        .into(iconImg);
            }

            //点击整个条目
            viewHolder.itemView.setOnClickListener(v -> {
                // Taps that ClickUtils counts as a fast double click are ignored, so one gesture
                // does not open the target screen twice.
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (!TextUtils.isEmpty(bean.orderSn)) {
                    // Orders of type "2" with a status open a web page. If payStatus is "0", it is
                    // the continue-payment URL; otherwise it is the detail URL built from orderSn
                    // and the first goods id. Every other order opens LifeOrderDetailActivity with
                    // its number and status, and a row without an orderSn ignores the tap.
                    if (TextUtils.equals("2", bean.orderType) && !TextUtils.isEmpty(bean.orderStatus)) {
                        if (TextUtils.equals("0", bean.payStatus)) {
                            WebViewActivity.start(getActivity(), SystemApi.getBagContinuePayUrl(bean.orderSn));
                        } else {
                            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0) {
                                LifeOrderBean.ListBean.GoodsInfoListBean entity = bean.goodsInfoList.get(0);
                                if (entity != null && !TextUtils.isEmpty(entity.goodsId)) {
                                    WebViewActivity.start(getActivity(), SystemApi.getBagDetailUrl(bean.orderSn, entity.goodsId));
                                }
                            }
                        }
                    } else {
                        LifeOrderDetailActivity.start(getActivity(), bean.orderSn, bean.orderStatus);
                    }
                }
            });

            //取消支付
            tvCancelOrder.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (!TextUtils.isEmpty(bean.orderSn)) {
                    // The listener is set on every bind, but the button sits inside
                    // layoutPendingPayment, which is only shown for status "0".
                    cancelPayment(bean.orderSn);
                }
            });

            //点击门店
            tvShopName.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (!TextUtils.isEmpty(bean.belongId)) {
                    // Opens the shop page for belongId; rows without a belongId ignore the tap.
                    startActivity(ShoppingDetailActivity.getIntent(getActivity(), bean.belongId));
                }
            });
        }
    }

    /**
     * 取消支付
     *
     * @param orderCode 订单号
     */
    private void cancelPayment(String orderCode) {
        // On success, the cancelled order is found in the list by order number and set to "2". The
        // adapter is then redrawn, so the row shows 已取消 and hides its pay buttons without a
        // reload. The toast appears even if the order is no longer in the list, and a failed
        // request changes nothing locally.
        LifeOrderApi api = new LifeOrderApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                ArrayList<LifeOrderBean.ListBean> listMain = getList();
                if (listMain != null && listMain.size() > 0) {
                    for (LifeOrderBean.ListBean entity : listMain) {
                        if (TextUtils.equals(entity.orderSn, orderCode)) {
                            // "2" is the code BindViewHolder renders as cancelled.
                            entity.orderStatus = "2";
                            _adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                ToastUtils.showShort("取消成功");
            }
        });
        api.cancelPayment(orderCode);
    }

    /**
     * 订单状态修改
     */
    @Subscriber(tag = "modify_order_status")
    public void getOrderStatus(Bundle bundle) {
        // Handles events posted with tag modify_order_status. The Bundle must hold a non-empty
        // order_status and order_code, and only the first order with a matching number is changed.
        // The status is stored exactly as sent, so BindViewHolder labels it only when it is "0" to
        // "3".
        if (bundle != null) {
            String orderStatus = bundle.getString("order_status");
            String orderCode = bundle.getString("order_code");
            if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderCode)) return;
            if (getList() != null && getList().size() > 0) {
                for (LifeOrderBean.ListBean entity : getList()) {
                    if (TextUtils.equals(entity.orderSn, orderCode)) {
                        entity.orderStatus = orderStatus;
                        _adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 订单状态修改 -> eventBus
     */
    @Subscriber(tag = "modify_order_status_list")
    public void getOrderStatusList(Bundle bundle) {
        // Applies the same in-place update as getOrderStatus to events posted with tag
        // modify_order_status_list, so this list follows status changes published under either
        // tag.
        if (bundle != null) {
            String orderStatus = bundle.getString("order_status");
            String orderCode = bundle.getString("order_code");
            if (TextUtils.isEmpty(orderStatus) || TextUtils.isEmpty(orderCode)) return;
            if (getList() != null && getList().size() > 0) {
                for (LifeOrderBean.ListBean entity : getList()) {
                    if (TextUtils.equals(entity.orderSn, orderCode)) {
                        entity.orderStatus = orderStatus;
                        _adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering with org.simple.eventbus is what lets the two @Subscriber methods
            // receive events; onDestroy undoes it.
            org.simple.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * The event subscription lives from onCreate to onDestroy, so a recreated view still
     * receives order status changes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops status events from reaching a fragment that
        // is being torn down.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
