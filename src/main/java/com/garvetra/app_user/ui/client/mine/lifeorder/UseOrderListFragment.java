/*
 * Shows the user's life-service orders as a paged list of order cards. loadListData asks
 * LifeOrderApi for page kPage and hands setListData either the parsed orders or an empty list.
 * BindViewHolder fills each card from the order and its first goods entry, and shows the payment
 * or coupon-code area by order status. Taps on a card lead to payment, web detail, native detail
 * or shop screens. An event tagged "modify_order_status" rewrites the status of a matching order
 * in the held list and redraws the adapter.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.os.Bundle;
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

import org.greenrobot.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UseOrderListFragment extends RefreshFragment<LifeOrderBean.ListBean> {


    /**
     * Factory takes no arguments, so the fragment carries no bundle state of its own.
     */
    public static UseOrderListFragment newInstance() {
        return new UseOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected int getSpacingInPixels() {
        // Returning zero asks the base fragment for no extra pixel spacing between order cards.
        return 0;
    }

    @Override
    public void loadListData() {
        // A filtered error, null response data, unparseable JSON and an empty or missing list all
        // end in setListData with an empty list, so every request path still hands the base
        // fragment a list for the page.
        final LifeOrderApi lifeOrderApi = new LifeOrderApi(this.getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    LifeOrderBean lifeOrderBean = JSONUtils.getObject(baseRestApi.responseData, LifeOrderBean.class);
                    if (lifeOrderBean != null && lifeOrderBean.list != null && lifeOrderBean.list.size() > 0) {
                        setListData(lifeOrderBean.list);
                    } else {
                        setListData(new ArrayList<LifeOrderBean.ListBean>());
                    }
                } else {
                    setListData(new ArrayList<LifeOrderBean.ListBean>());
                }
            } else {
                setListData(new ArrayList<LifeOrderBean.ListBean>());
            }
        });
        // kPage comes from the base refresh fragment and picks the page to fetch; the second
        // argument is always the fixed string "1".
        lifeOrderApi.getLifeOrderList(kPage, "1");

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {

        // viewType is ignored, so every row inflates the same item_life_order layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_life_order));

    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        // Both casts are unchecked, so the adapter list must hold only BaseViewHolder rows and
        // LifeOrderBean.ListBean items.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        LifeOrderBean.ListBean bean = (LifeOrderBean.ListBean) data;
        TextView tvShopName = (TextView) baseViewHolder.findViewById(R.id.tv_shop_name);
        TextView tvOrderStatus = (TextView) baseViewHolder.findViewById(R.id.tv_order_status);
        RoundAngleImageView img = (RoundAngleImageView) baseViewHolder.findViewById(R.id.img);
        TextView tvOrderName = (TextView) baseViewHolder.findViewById(R.id.tv_order_name);
        TextView tvOrderDesc = (TextView) baseViewHolder.findViewById(R.id.tv_order_desc);
        TextView tvUnitPrice = (TextView) baseViewHolder.findViewById(R.id.tv_unit_price);
        // This id is taken from the base module's R class rather than the app's, and it must still
        // exist in item_life_order for the lookup to find a view.
        TextView tvNum = (TextView) baseViewHolder.findViewById(com.wb.base.R.id.tv_num);
        TextView tvCouponClassify = (TextView) baseViewHolder.findViewById(R.id.tv_coupon_classify);
        TextView tvTotalPrice = (TextView) baseViewHolder.findViewById(R.id.tv_total_price);
        TextView tvRealPayment = (TextView) baseViewHolder.findViewById(R.id.tv_real_payment);
        LinearLayout layoutPendingPayment = (LinearLayout) baseViewHolder.findViewById(R.id.layout_pending_payment);
        TextView tvCancelOrder = (TextView) baseViewHolder.findViewById(R.id.tv_cancel_order);
        TextView tvPay = (TextView) baseViewHolder.findViewById(R.id.tv_pay);
        LinearLayout layoutCouponCode = (LinearLayout) baseViewHolder.findViewById(R.id.layout_coupon_code);
        TextView tvCouponCode = (TextView) baseViewHolder.findViewById(R.id.tv_coupon_code);
        // Empty fields are set to "" rather than skipped, because a recycled holder would
        // otherwise keep the text of the order it showed before.
        if (bean != null) {
            //门店名称
            if (!TextUtils.isEmpty(bean.belongName)) {
                tvShopName.setText(bean.belongName);
            } else {
                tvShopName.setText("");
            }

            //总价
            if (!TextUtils.isEmpty(bean.orderMoney)) {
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

            //0待付款1待使用2已取消3已完成
            if (!TextUtils.isEmpty(bean.orderStatus)) {
                // Status "0" shows the payment actions, "1" shows the coupon code area, and "2" or
                // "3" hide both. A code outside these four leaves the status text and both areas
                // as the recycled view last had them.
                switch (bean.orderStatus) {
                    case "0":
                        tvOrderStatus.setText("待付款");
                        layoutPendingPayment.setVisibility(View.VISIBLE);
                        layoutCouponCode.setVisibility(View.GONE);
                        break;
                    case "1":
                        tvOrderStatus.setText("待使用");
                        layoutCouponCode.setVisibility(View.VISIBLE);
                        layoutPendingPayment.setVisibility(View.GONE);
                        break;
                    case "2":
                        tvOrderStatus.setText("已取消");
                        layoutCouponCode.setVisibility(View.GONE);
                        layoutPendingPayment.setVisibility(View.GONE);
                        break;
                    case "3":
                        tvOrderStatus.setText("已完成");
                        layoutCouponCode.setVisibility(View.GONE);
                        layoutPendingPayment.setVisibility(View.GONE);
                        break;
                }
            }


            // Only the first goods entry feeds the card, so an order with three goods shows just
            // index 0. When the list is empty or null, name, type, image, price, rule and count
            // keep whatever the recycled view held.
            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0) {

                LifeOrderBean.ListBean.GoodsInfoListBean goodsInfoListBean = bean.goodsInfoList.get(0);
                if (goodsInfoListBean != null) {
                    //商品名称
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsName)) {
                        tvOrderName.setText(goodsInfoListBean.goodsName);
                    } else {
                        tvOrderName.setText("");
                    }

                    //商品类别(1代金券2团购券3满减券4折扣券5兑换券6满赠券10大礼包)
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsType)) {
                        // The codes follow the category comment above. A non-empty code outside
                        // the switch, such as "7", leaves the previous category text in place.
                        switch (goodsInfoListBean.goodsType) {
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

                    //图片
                    if (goodsInfoListBean.images != null && goodsInfoListBean.images.size() > 0) {
                        // Without an image URL the placeholder is loaded straight through Glide,
                        // so the row does not keep a picture from an earlier order.
                        ImageLoader.loadImage(getActivity(), img, goodsInfoListBean.images.get(0), R.mipmap.icon_default_image);
                    } else {
                        Glide.with(img.getContext()).load(R.mipmap.icon_default_image).into(img);
                    }


                    //单价
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsMoney)) {
                        tvUnitPrice.setText(String.format("¥%s", goodsInfoListBean.goodsMoney));
                    } else {
                        tvUnitPrice.setText("");
                    }

                    //使用规则
                    if (!TextUtils.isEmpty(goodsInfoListBean.useRule)) {
                        tvOrderDesc.setText(goodsInfoListBean.useRule);
                    } else {
                        tvOrderDesc.setText("");
                    }

                    //数量
                    if (!TextUtils.isEmpty(goodsInfoListBean.goodsCount)) {
                        // The count is shown with an "x" prefix, so a goodsCount of "2" reads
                        // "x2".
                        tvNum.setText(String.format("x%s", goodsInfoListBean.goodsCount));
                    } else {
                        tvNum.setText("");
                    }
                }
            }


            // The listener is set again on every bind so it captures this position's bean. Fast
            // repeat taps are dropped by ClickUtils.
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // Navigation needs both orderSn and orderStatus. orderType "2" opens web pages:
                // payStatus "0" goes to the continue-pay URL, and any other pay status goes to the
                // detail URL built from the first goods' goodsId. All other order types open
                // LifeOrderDetailActivity with the order number and status.
                if (!TextUtils.isEmpty(bean.orderSn) && !TextUtils.isEmpty(bean.orderStatus)) {
                    //大礼包
                    if (TextUtils.equals("2", bean.orderType)) {
                        // 0=未支付 1=已支付
                        if (TextUtils.equals("0", bean.payStatus)) {
                            //跳转支付
                            WebViewActivity.start(getActivity(), SystemApi.getBagContinuePayUrl(bean.orderSn));
                        } else {
                            //跳转详情
                            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0) {
                                LifeOrderBean.ListBean.GoodsInfoListBean goodsInfoListBean = bean.goodsInfoList.get(0);
                                if (goodsInfoListBean != null && !TextUtils.isEmpty(goodsInfoListBean.goodsId)) {
                                    // If the first goods entry is null or has no goodsId, a tap on
                                    // a paid order of this type does nothing.
                                    WebViewActivity.start(getActivity(), SystemApi.getBagDetailUrl(bean.orderSn, goodsInfoListBean.goodsId));
                                }
                            }
                        }
                    } else {
                        //0待付款1待使用2已取消3已完成
                        LifeOrderDetailActivity.start(getActivity(), bean.orderSn, bean.orderStatus);
                    }
                }
            });
            // The shop name opens ShoppingDetailActivity for belongId; the tap is ignored when
            // belongId is empty.
            tvShopName.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.belongId)) {
                    startActivity(ShoppingDetailActivity.getIntent(getActivity(), bean.belongId));
                }

            });
        }
    }

    /**
     * The handler needs both order_status and order_code to be non-empty. It matches order_code
     * against orderSn, updates only the first match, and stops. For example, order_status "3" for
     * a listed order turns its card to 已完成 with both areas hidden on the next bind.
     */
    @Subscriber(tag = "modify_order_status")
    public void getOrderStatus(Bundle bundle) {
        if (bundle != null) {
            String orderStatus = bundle.getString("order_status");
            String orderCode = bundle.getString("order_code");
            if (!TextUtils.isEmpty(orderStatus) && !TextUtils.isEmpty(orderCode)) {
                // Until a page has been loaded, the list is empty and the event is ignored.
                if (getList() != null && getList().size() > 0) {
                    ArrayList<LifeOrderBean.ListBean> list = getList();
                    for (LifeOrderBean.ListBean bean : list) {
                        if (TextUtils.equals(bean.orderSn, orderCode)) {
                            bean.orderStatus = orderStatus;
                            // notifyDataSetChanged rebinds every visible row, not just the one
                            // that changed, which re-runs the status switch for the updated order.
                            _adapter.notifyDataSetChanged();
                            break;
                        }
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
            // Registration with org.simple.eventbus is what routes events to the @Subscriber
            // method getOrderStatus.
            org.simple.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters from the same simple eventbus used in onCreate, so the destroyed
        // fragment stops receiving status events.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }
}
