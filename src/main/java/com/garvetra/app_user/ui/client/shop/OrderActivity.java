/*
 * Runs checkout for a list of goods passed in the intent along with two flags. initData asks the
 * server for an order preview and, in parallel, loads the user's addresses. initOrderInfo fills
 * the totals from the preview, and initAddress sets receiveAddressId from the address list. Paying
 * goes through createOrder, which needs an address and sends the chosen couponId. A successful
 * create runs showPayWay, then PayCheckHelper, showInputPayPassword and finally payOrder, which
 * opens PaySuccessActivity. Both back paths ask for confirmation before the screen closes.
 */
package com.garvetra.app_user.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;
import com.garvetra.app_user.bean.CouponModel;
import com.garvetra.app_user.bean.OrderModel;
import com.garvetra.app_user.bean.PreviewOrderModel;
import com.garvetra.app_user.helper.PayCheckHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsInfoModel;
import com.garvetra.app_user.popup.PayPasswordPop;
import com.garvetra.app_user.popup.PayWayPopup;
import com.garvetra.app_user.popup.SelectCouponPop;
import com.garvetra.app_user.ui.brand.activity.model.OrderGoodsInfoModel;
import com.garvetra.app_user.ui.client.mine.address.AddressMangerActivity;
import com.garvetra.app_user.ui.client.mine.api.AddressApi;
import com.garvetra.app_user.ui.client.shop.api.OrderApi;
import com.garvetra.app_user.ui.client.shop.viewholder.OrderItemViewHolder;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.call.Callback;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 下单
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.layout_coupon)
    RelativeLayout layoutCoupon;
    @BindView(R.id.txt_pay_money)
    TextView txtPayMoney;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_user_phone)
    TextView txtUserPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.layout_goods)
    RelativeLayout layoutGoods;
    @BindView(R.id.layout_delivery)
    RelativeLayout layoutDelivery;
    @BindView(R.id.txt_add_address)
    TextView txtAddAddress;
    @BindView(R.id.txt_order_total)
    TextView txtOrderTotal;
    @BindView(R.id.txt_order_count)
    TextView txtOrderCount;
    @BindView(R.id.txt_coupon_money)
    TextView txtCouponMoney;
    @BindView(R.id.txt_goods_money)
    TextView txtGoodsMoney;
    @BindView(R.id.txt_delivery_money)
    TextView txtDeliveryMoney;

    //当前支付方式
    private BaseEnumManager.PaymentType paymentType;
    /**
     * Running totals summed across all sub-orders in initOrderInfo; all_money is goods price plus
     * freight.
     */
    protected double all_money, all_totalPrice, all_totalFreight;
    /**
     * Total item count across every goods line of every sub-order.
     */
    private int number;

    /**
     * Replaced by the preview response; selectCoupon also reads its coupon list.
     */
    private PreviewOrderModel previewOrderModel = new PreviewOrderModel();
    /**
     * Carries the payable amount and the created orderId to PaySuccessActivity.
     */
    private OrderModel orderModel;
    private ArrayList<GoodsInfoModel> goods = new ArrayList<>();
    /**
     * Empty until an address is applied; createOrder refuses to proceed while it is empty.
     */
    private String receiveAddressId = "";
    /**
     * Null means no coupon is applied; it is set when the coupon popup closes.
     */
    private String couponId;
    private String orderNo = "";
    /**
     * Both flags are copied from the intent, default to 0, and are forwarded unchanged to the
     * preview and create requests.
     */
    private int killFlag = 0;
    private int spikeFlag = 0;

    /**
     * The extra keys used here must match the ones read back in initData.
     */
    public static void showOrderActivity(Context context,ArrayList<GoodsInfoModel> goods,int killFlag,int spikeFlag) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("killFlag", killFlag);
        intent.putExtra("spikeFlag", spikeFlag);
        intent.putExtra("goods", goods);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setLeftClickListener(v -> {
                    onBackPressed();
                })
                .setTitle("订单付款").builder();
    }

    @Override
    protected void initView() {
        orderRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // A missing flag extra reads as 0. The preview and address requests are both started here
        // and may return in either order.
        goods = (ArrayList) getIntent().getSerializableExtra("goods");
        killFlag = getIntent().getIntExtra("killFlag", 0);
        spikeFlag = getIntent().getIntExtra("spikeFlag", 0);
        orderModel = new OrderModel();
        getOrderDetail();
        getAddressList();
    }

    @Override
    public boolean showLoadingStatusLayout() {
        return true;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    /**
     * Only an OK result with request code 10006 that carries an "address" extra replaces the shown
     * address; anything else is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && 10006 == requestCode) {
            if (data != null) {
                AddressModel addressModel = (AddressModel) data.getSerializableExtra("address");
                initAddress(addressModel);
            }
        }
    }

    /**
     * layout_address and txt_add_address both open the address manager, so the user can change an
     * address or add one.
     */
    @OnClick({R.id.layout_address, R.id.txt_pay_money, R.id.txt_select_coupon, R.id.txt_add_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_address:
            case R.id.txt_add_address:
                AddressMangerActivity.showAddressMangerActivity(this,true);

                break;
            case R.id.txt_pay_money:
                createOrder();
                break;
            case R.id.txt_select_coupon:
                selectCoupon();
                break;
        }
    }


    /**
     * On an accepted response, the preview is parsed, the screen is filled, and the status layout
     * switches from loading to content. A rejected response leaves the loading state showing.
     */
    private void getOrderDetail() {
        OrderApi orderApi = new OrderApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                previewOrderModel = JSONUtils.getObject(baseRestApi.responseData, PreviewOrderModel.class);
                // 初始化数据
                initOrderInfo();
                statusLayoutManager.showContent();
            }
        });
        orderApi.previewOrder(goods,killFlag, spikeFlag);
    }


    /**
     * 前端控制再次返回确认
     */
    @Override
    public void onBackPressed() {
        // Both the hardware back key and the navigation bar's left button come here, so the screen
        // only closes when the user confirms in the dialog.
        showBackHint();
    }

    private void showBackHint() {
        new HintTwoBtnDialog.Builder(OrderActivity.this)
                .setTitle("提示")
                .content("确定要放弃该笔订单吗")
                .okContent("确定")
                .callback(new Callback() {
                    @Override
                    public void ok(Object obj) {
                        finish();
                    }
                })
                .cancleContent("取消")
                .build()
                .show();
    }

    /**
     * For each sub-order, adds every goods line's num to number and adds the price and freight
     * through BigDecimal. This avoids double rounding: 0.1 + 0.2 as plain doubles gives
     * 0.30000000000000004, while BigDecimal.valueOf gives 0.3.
     */
    private void initOrderInfo() {
        if (previewOrderModel != null) {
            ArrayList<OrderModel> orderModels = previewOrderModel.getUserPreOrderModelArrayList();
            for (int i = 0; i < orderModels.size(); i++) {
                OrderModel model = orderModels.get(i);
                ArrayList<OrderGoodsInfoModel> orderGoodsInfoModels = model.getOrderGoodsInfoList();
                for (int j = 0; j < orderGoodsInfoModels.size(); j++) {
                    OrderGoodsInfoModel orderGoodsInfoModel = orderGoodsInfoModels.get(j);
                    number += orderGoodsInfoModel.getNum();
                }
                double totalPrice = model.getTotalPrice();
                double totalFreight = model.getTotalFreight();
                all_totalPrice = BigDecimal.valueOf(all_totalPrice).add(BigDecimal.valueOf(totalPrice)).doubleValue();
                all_totalFreight = BigDecimal.valueOf(all_totalFreight).add(BigDecimal.valueOf(totalFreight)).doubleValue();
            }
            initOrderList(orderModels);
            // Amounts are formatted with %s, so they appear as Java's double text; for example,
            // 12.5 shows as "¥12.5".
            txtDeliveryMoney.setText(String.format("¥%s", all_totalFreight));
            txtGoodsMoney.setText(String.format("¥%s", all_totalPrice));
            // For example, goods 99.9 plus freight 10.0 gives 109.9. The sum is stored as text in
            // orderModel and later passed to the pay-way popup.
            all_money = BigDecimal.valueOf(all_totalPrice).add(BigDecimal.valueOf(all_totalFreight)).doubleValue();
            txtOrderTotal.setText(String.format("%s", all_money));
            txtOrderCount.setText(String.format("共%s件", number));
            orderModel.setMoney(all_money + "");
        }
    }

    private void initOrderList(ArrayList<OrderModel> orderModels) {
        // One row per sub-order, each inflated from item_order and bound through
        // OrderItemViewHolder.updateUI.
        orderRecyclerview.setAdapter(new BaseRecyclerViewAdapter(OrderActivity.this, orderModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
                OrderModel orderModel = (OrderModel) data;
                orderItemViewHolder.updateUI(OrderActivity.this, orderModel);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderItemViewHolder(inflateContentView(R.layout.item_order));
            }
        });
    }

    //初始化地址
    private void getAddressList() {
        // The first address in "data" becomes the default; a missing or empty list shows the
        // add-address prompt instead. A rejected response leaves the address area unchanged.
        AddressApi addressApi = new AddressApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<AddressModel> addressModels = JSONUtils.getObjectList(jsonArray, AddressModel.class);
                    if (addressModels.size() > 0) {
                        initAddress(addressModels.get(0));
                    } else {
                        initAddress(null);
                    }
                } else {
                    initAddress(null);
                }
            }
        });
        addressApi.listAddress(false);
    }

    /**
     * A non-null address shows its details and stores its id; null switches to the add-address
     * prompt without changing receiveAddressId.
     */
    private void initAddress(AddressModel addressModel) {

        if (addressModel != null) {
            txtAddAddress.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.VISIBLE);
            receiveAddressId = addressModel.getId();
            txtUserName.setText(addressModel.getReceiveName());
            // The phone number is only set when non-empty, and it is shown after passing through
            // StringUtil.replacePhone.
            if (StringUtil.isNotEmpty(addressModel.getReceivePhone())) {
                txtUserPhone.setText(StringUtil.replacePhone(addressModel.getReceivePhone()));
            }
            // Province, city, area and street are joined with no separators.
            txtAddress.setText(addressModel.getProvinceName() + addressModel.getCityName()
                    + addressModel.getAreaName() + addressModel.getAddress());
        } else {
            txtAddAddress.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.GONE);
        }
    }


    /**
     * 选择优惠券
     */
    private void selectCoupon() {
        ArrayList<CouponModel> couponModels = previewOrderModel.getCouponList();
        // A null or empty coupon list shows a toast and opens no popup.
        if (couponModels == null || couponModels.size() == 0) {
            showToast("暂无优惠券");
            return;
        }
        // The popup ticks the coupons in this list; the one ticked when it closes goes with the order.
        new XPopup.Builder(OrderActivity.this).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                // Resets the coupon and its text before scanning, so closing with nothing ticked
                // clears an earlier pick. If several coupons are ticked, the last one in list
                // order wins.
                couponId = null;
                txtCouponMoney.setText("");
                for (CouponModel model : couponModels) {
                    if (model.isChecked()) {
                        couponId = model.getId();
                        txtCouponMoney.setText(String.format("-¥%s", model.getCouponPrice()));
                    }
                }
            }
        }).asCustom(new SelectCouponPop(OrderActivity.this, previewOrderModel.getCouponList())).show();
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        if (StringUtil.isEmpty(receiveAddressId)) {
            showToast("请选择收货地址");
            return;
        }
        OrderApi orderApi = new OrderApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // orderId is kept in orderModel for the success screen. This local orderNo, not
                // the field, is what the payment steps receive.
                String orderId = JSONUtils.getString(baseRestApi.responseData,"orderId");
                String orderNo = JSONUtils.getString(baseRestApi.responseData,"orderNo");
                orderModel.setOrderId(orderId);
                showPayWay(orderNo);
            }
        });
        orderApi.createOrder(couponId, killFlag, spikeFlag,goods ,receiveAddressId);
    }

    private void showPayWay(String orderNo) {
        // The popup is given all_money. The chosen type is stored in paymentType before
        // PayCheckHelper runs, and the password prompt appears only when the helper calls back.
        new XPopup.Builder(OrderActivity.this).asCustom(new PayWayPopup(OrderActivity.this, all_money, payType -> {
            paymentType = payType;
            PayCheckHelper.getInstance().checkPayInfo(mContext, new ICallback() {
                @Override
                public void callback() {
                    showInputPayPassword(orderNo);
                }
            });
        })).show();
    }


    /**
     * 输入支付密码
     */
    final void showInputPayPassword(String orderNo) {
        // The entered password is passed straight to payOrder together with the same orderNo.
        new XPopup.Builder(OrderActivity.this).asCustom(new PayPasswordPop(this, password -> payOrder(orderNo, password))).show();
    }

    /**
     * Sends the order number, password and the type picked in showPayWay. On success it opens the
     * success screen and finishes, so going back does not return to this checkout.
     */
    private void payOrder(String orderNo, String password) {
        OrderApi orderApi = new OrderApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                PaySuccessActivity.showPaySuccessActivity(mContext,orderModel);
                finish();
            }
        });
        orderApi.payOrder(orderNo, password, paymentType.type);
    }


}
