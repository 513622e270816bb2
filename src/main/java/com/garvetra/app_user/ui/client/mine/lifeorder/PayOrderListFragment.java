/*
 * Shows one page at a time of life-service orders in a refreshable list, and keeps the rows in
 * step with order changes made here or on other screens. loadListData fetches a page and always
 * hands the parent a list, and BindViewHolder fills each row from an order and its first goods
 * item. It also wires the row, shop-name and cancel clicks. After a cancel succeeds, cancelPayment
 * drops the order from the shared list and posts the change on the EventBus. getOrderStatus
 * applies status changes that other screens post, and the registration flag keeps the fragment
 * subscribed to the bus at most once between view creation and destruction.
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
import com.garvetra.app_user.http.BaseRestApi;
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
import java.util.Iterator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Rows are LifeOrderBean.ListBean items held in the parent's list, which getList returns. kPage
 * and setListData also come from RefreshFragment.
 */
public class PayOrderListFragment extends RefreshFragment<LifeOrderBean.ListBean> {
    public static PayOrderListFragment newInstance() {
        return new PayOrderListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected int getSpacingInPixels() {
        // Items are laid out with no spacing between them.
        return 0;
    }

    @Override
    public void loadListData() {
        // Each path ends in setListData, so the parent always gets a result for the request. A
        // filtered error, null response data, a failed parse, a null list and an empty list all
        // become an empty ArrayList.
        LifeOrderApi lifeOrderApi = new LifeOrderApi(getActivity(), new BaseRestApi.OnBaseResponse() {
            @Override
            public void onSuccess(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    if (api.responseData != null) {
                        LifeOrderBean lifeOrderBean = JSONUtils.getObject(api.responseData, LifeOrderBean.class);
                        if (lifeOrderBean != null && lifeOrderBean.list != null && lifeOrderBean.list.size() > 0) {
                            setListData(lifeOrderBean.list);
                        } else {
                            setListData(new ArrayList<>());
                        }
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            }
        });
        // The call requests page kPage and passes "0" as its second argument.
        lifeOrderApi.getLifeOrderList(kPage, "0");
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_life_order));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int position, Object data) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        LifeOrderBean.ListBean bean = (LifeOrderBean.ListBean) data;
        TextView tv_shop_name = (TextView) viewHolder.findViewById(R.id.tv_shop_name);
        TextView tv_order_status = (TextView) viewHolder.findViewById(R.id.tv_order_status);
        RoundAngleImageView img = (RoundAngleImageView) viewHolder.findViewById(R.id.img);
        TextView tv_order_name = (TextView) viewHolder.findViewById(R.id.tv_order_name);
        TextView tv_order_desc = (TextView) viewHolder.findViewById(R.id.tv_order_desc);
        TextView tv_unit_price = (TextView) viewHolder.findViewById(R.id.tv_unit_price);
        // This view id comes from the base module's R class rather than the app's R.
        TextView tv_num = (TextView) viewHolder.findViewById(com.wb.base.R.id.tv_num);
        TextView tv_coupon_classify = (TextView) viewHolder.findViewById(R.id.tv_coupon_classify);
        TextView tv_total_price = (TextView) viewHolder.findViewById(R.id.tv_total_price);
        TextView tv_real_payment = (TextView) viewHolder.findViewById(R.id.tv_real_payment);
        LinearLayout layout_pending_payment = (LinearLayout) viewHolder.findViewById(R.id.layout_pending_payment);
        TextView tv_cancel_order = (TextView) viewHolder.findViewById(R.id.tv_cancel_order);
        TextView tv_pay = (TextView) viewHolder.findViewById(R.id.tv_pay);
        LinearLayout layout_coupon_code = (LinearLayout) viewHolder.findViewById(R.id.layout_coupon_code);
        TextView tv_coupon_code = (TextView) viewHolder.findViewById(R.id.tv_coupon_code);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.belongName)) {
                tv_shop_name.setText(bean.belongName);
            } else {
                tv_shop_name.setText("");
            }
            if (!TextUtils.isEmpty(bean.orderMoney)) {
                tv_total_price.setText(String.format("总价：¥%s", bean.orderMoney));
            } else {
                tv_total_price.setText("");
            }
            if (!TextUtils.isEmpty(bean.payMoney)) {
                tv_real_payment.setText(String.format("实付款：¥%s", bean.payMoney));
            } else {
                tv_real_payment.setText("");
            }
            if (!TextUtils.isEmpty(bean.orderStatus)) {
                // Status "0" shows the pay/cancel bar, "1" shows the coupon-code area, and "2" and
                // "3" hide both. Any other value has no case, so the label and both visibilities
                // keep whatever the previous binding of this holder set.
                switch (bean.orderStatus) {
                    case "0":
                        tv_order_status.setText("待付款");
                        layout_pending_payment.setVisibility(View.VISIBLE);
                        layout_coupon_code.setVisibility(View.GONE);
                        break;
                    case "1":
                        tv_order_status.setText("待使用");
                        layout_coupon_code.setVisibility(View.VISIBLE);
                        layout_pending_payment.setVisibility(View.GONE);
                        break;
                    case "2":
                        tv_order_status.setText("已取消");
                        layout_coupon_code.setVisibility(View.GONE);
                        layout_pending_payment.setVisibility(View.GONE);
                        break;
                    case "3":
                        tv_order_status.setText("已完成");
                        layout_coupon_code.setVisibility(View.GONE);
                        layout_pending_payment.setVisibility(View.GONE);
                        break;
                }
            }
            // Only the first goods item is shown. If the list is null or empty, the name, price,
            // image and count views are not touched and keep the recycled holder's old values.
            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0) {
                LifeOrderBean.ListBean.GoodsInfoListBean goodsBean = bean.goodsInfoList.get(0);
                if (goodsBean != null) {
                    if (!TextUtils.isEmpty(goodsBean.goodsName)) {
                        tv_order_name.setText(goodsBean.goodsName);
                    } else {
                        tv_order_name.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsBean.goodsType)) {
                        // Codes 1 to 6 and 10 map to coupon-type labels. A non-empty code outside
                        // that set leaves the previous label in place.
                        switch (goodsBean.goodsType) {
                            case "1":
                                tv_coupon_classify.setText("代金券");
                                break;
                            case "2":
                                tv_coupon_classify.setText("团购券");
                                break;
                            case "3":
                                tv_coupon_classify.setText("满减券");
                                break;
                            case "4":
                                tv_coupon_classify.setText("折扣券");
                                break;
                            case "5":
                                tv_coupon_classify.setText("兑换券");
                                break;
                            case "6":
                                tv_coupon_classify.setText("满赠券");
                                break;
                            case "10":
                                tv_coupon_classify.setText("大礼包");
                                break;
                        }
                    } else {
                        tv_coupon_classify.setText("");
                    }
                    // The first image URL is loaded with the default image as its placeholder.
                    // With no images, Glide loads the default drawable directly so that a recycled
                    // image doesn't stay on screen.
                    if (goodsBean.images != null && goodsBean.images.size() > 0) {
                        ImageLoader.loadImage(getActivity(), img, goodsBean.images.get(0),
                                R.mipmap.icon_default_image);
                    } else {
                        Glide.with(img.getContext()).load(Integer.valueOf(R.mipmap.icon_default_image)).into(img);
                    }
                    if (!TextUtils.isEmpty(goodsBean.goodsMoney)) {
                        tv_unit_price.setText(String.format("¥%s", goodsBean.goodsMoney));
                    } else {
                        tv_unit_price.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsBean.useRule)) {
                        tv_order_desc.setText(goodsBean.useRule);
                    } else {
                        tv_order_desc.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsBean.goodsCount)) {
                        tv_num.setText(String.format("x%s", goodsBean.goodsCount));
                    } else {
                        tv_num.setText("");
                    }
                }
            }
            // The listener captures this binding's bean, and a rebind replaces it. A click does
            // nothing unless orderSn and orderStatus are both set. orderType "2" opens a web page:
            // payStatus "0" opens the continue-pay URL, and any other value opens the detail URL,
            // which needs the first goods item's goodsId. Every other order type opens
            // LifeOrderDetailActivity.
            viewHolder.itemView.setOnClickListener(v -> {
                // Taps that ClickUtils judges too close to the last one are dropped, so one tap
                // can't open two screens.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.orderSn) && !TextUtils.isEmpty(bean.orderStatus)) {
                    if (TextUtils.equals("2", bean.orderType)) {
                        if (TextUtils.equals("0", bean.payStatus)) {
                            WebViewActivity.start(getActivity(),
                                    SystemApi.getBagContinuePayUrl(bean.orderSn));
                        } else {
                            if (bean.goodsInfoList != null && bean.goodsInfoList.size() > 0) {
                                LifeOrderBean.ListBean.GoodsInfoListBean goodsBean =
                                        bean.goodsInfoList.get(0);
                                if (goodsBean != null && !TextUtils.isEmpty(goodsBean.goodsId)) {
                                    WebViewActivity.start(getActivity(),
                                            SystemApi.getBagDetailUrl(bean.orderSn, goodsBean.goodsId));
                                }
                            }
                        }
                    } else {
                        LifeOrderDetailActivity.start(getActivity(), bean.orderSn, bean.orderStatus);
                    }
                }
            });
            // Cancelling needs only the order number and does not check the status here. The
            // button is visible only when the status is "0".
            tv_cancel_order.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.orderSn)) {
                    cancelPayment(bean.orderSn);
                }
            });
            tv_shop_name.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.belongId)) {
                    // The shop screen is opened by belongId, and the tap is ignored when belongId
                    // is empty.
                    startActivity(ShoppingDetailActivity.getIntent(getActivity(), bean.belongId));
                }
            });
        }
    }

    /**
     * After the server accepts the cancel, finds the order by orderSn in the current list, posts
     * its new status "2" and removes the row. The toast shows on any accepted response, even if
     * the order is no longer in the list.
     */
    private void cancelPayment(String orderCode) {
        LifeOrderApi lifeOrderApi = new LifeOrderApi(getActivity(), new BaseRestApi.OnBaseResponse() {
            @Override
            public void onSuccess(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    if (getList() != null && getList().size() > 0) {
                        ArrayList<LifeOrderBean.ListBean> list = getList();
                        for (LifeOrderBean.ListBean bean : list) {
                            if (TextUtils.equals(bean.orderSn, orderCode)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_status", "2");
                                if (!TextUtils.isEmpty(bean.orderSn)) {
                                    bundle.putString("order_code", bean.orderSn);
                                }
                                // The post uses the tag "modify_order_status_list", not the
                                // "modify_order_status" tag this fragment subscribes to, so it
                                // never comes back into getOrderStatus.
                                EventBus.getDefault().post(bundle, "modify_order_status_list");
                                bean.orderStatus = "2";
                                // The loop breaks straight after the removal, so the for-each
                                // iterator is never advanced over the changed list.
                                list.remove(bean);
                                _adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    ToastUtils.showShort("取消成功");
                }
            }
        });
        lifeOrderApi.cancelPayment(orderCode);
    }

    /**
     * Applies a status change posted under "modify_order_status". The bundle needs both keys, or
     * it is ignored. A row whose new status is "0" stays and is rebound. Any other status removes
     * it: for example, order_status "3" with order_code "A1" drops order A1 from the list.
     */
    @Subscriber(tag = "modify_order_status")
    public void getOrderStatus(Bundle bundle) {
        if (bundle != null) {
            String orderStatus = bundle.getString("order_status");
            String orderCode = bundle.getString("order_code");
            if (!TextUtils.isEmpty(orderStatus) && !TextUtils.isEmpty(orderCode)) {
                if (getList() != null && getList().size() > 0) {
                    ArrayList<LifeOrderBean.ListBean> list = getList();
                    for (LifeOrderBean.ListBean bean : list) {
                        if (TextUtils.equals(bean.orderSn, orderCode)) {
                            bean.orderStatus = orderStatus;
                            if (!TextUtils.equals("0", bean.orderStatus)) {
                                list.remove(bean);
                            }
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

    /**
     * True while this instance is registered on the default EventBus. onCreate and onViewCreated
     * both check it, so a view created in the same lifecycle doesn't register twice.
     */
    private boolean mEventRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered again in onDestroyView and registered again in onViewCreated.
        if (!mEventRegistered) {
            EventBus.getDefault().register(this);
            mEventRegistered = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mEventRegistered) {
            EventBus.getDefault().register(this);
            mEventRegistered = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means a destroyed view never receives events. The next onViewCreated
        // registers again because the flag is now false.
        if (mEventRegistered) {
            EventBus.getDefault().unregister(this);
            mEventRegistered = false;
        }
    }
}
