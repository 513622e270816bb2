/*
 * Shows an order confirmation for one goods ticket passed in the intent, lets the user pick a
 * quantity and a pay type, then submits the order and starts payment. initView reads the ticket
 * into goodsTicket and fills the views. The CountView listener recomputes the subtotal and the
 * button label from the sale price. submitOrder, wired to the buy button, sends one goods entry
 * with the current count through PayApi. When the server returns order ids, they go into a
 * PayOrder with the chosen pay type and are handed to PayManager, and whatever result comes back
 * opens the detail screen of the first order and closes this one.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.pay.action.PayManager;
import com.garvetra.app_user.pay.action.PayResultCallBack;
import com.garvetra.app_user.pay.api.PayApi;
import com.garvetra.app_user.pay.model.PayOrder;
import com.garvetra.app_user.pay.model.PayResult;
import com.garvetra.app_user.pay.view.PayWayView;
import com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderDetailActivity;
import com.garvetra.app_user.ui.life.model.SubmitOrderParams;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicket;
import com.garvetra.app_user.ui.life.view.CountView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.PriceUtil;

import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GoodsTicketOrderConfirmActivity extends BaseActivity {
    /**
     * Builds the launch intent; the ticket travels under the "goodsTicket" key, which initView
     * reads back as a Parcelable.
     */
    public static Intent getIntent(Context context, GoodsTicket ticket) {
        return new Intent(context, GoodsTicketOrderConfirmActivity.class).putExtra("goodsTicket", ticket);
    }

    @BindView(R.id.total_price)
    public TextView total_price;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.tv_limit_info)
    public TextView tv_limit_info;
    @BindView(R.id.tv_service_info)
    public TextView tv_service_info;

    @BindView(R.id.title)
    public TextView ticketTitle;
    @BindView(R.id.image)
    public ImageView ticketImage;
    @BindView(R.id.shopping_name)
    public TextView shoppingName;
    @BindView(R.id.buy_btn)
    public TextView buy_btn;
    @BindView(R.id.PayWayView)
    public PayWayView payWayView;
    @BindView(R.id.CountView)
    public CountView countView;

    /**
     * The ticket shown and ordered; it stays null if the intent carries none, and then initView
     * leaves the views unfilled and submitOrder returns at once.
     */
    public GoodsTicket goodsTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_ticket_order_confirm;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("填写订单").builder();
    }

    @Override
    protected void initView() {
        goodsTicket = getIntent().getParcelableExtra("goodsTicket");
        if (goodsTicket == null) {
            return;
        }
        List<String> images = goodsTicket.getPictureList();
        // Only the first picture is shown, with a corner radius of 4; an empty or missing list
        // leaves the image view untouched.
        if (ListUtil.isNotEmpty(images)) {
            ImageLoader.loadRoundImage(this, ticketImage, images.get(0), 4);
        }
        String titleStr = goodsTicket.getName();
        // For type 1 the title is replaced by the sale price and the deduction amount, so 20 and
        // 30 give "20元代30元"; other types keep the ticket name.
        if (goodsTicket.getType() == 1) {
            titleStr = String.format("%s元代%s元",
                    goodsTicket.getSalePrice(),
                    goodsTicket.getDeductionAmount());
        }
        ticketTitle.setText(titleStr);
        shoppingName.setText(goodsTicket.getStoreName());
        price.setText(PriceUtil.asPrice(goodsTicket.getSalePrice()));
        tv_service_info.setText(goodsTicket.getServiceInfo());
        tv_limit_info.setText(String.format("单次可用%s张", goodsTicket.getUseCount()));
        payWayView.buildDefaultPayType();
        // The first label covers a single ticket; the count listener rewrites it whenever the
        // quantity changes.
        buy_btn.setText(String.format("%s ｜ 立即购买", PriceUtil.asPrice(goodsTicket.getSalePrice())));
        initCountView();
    }

    private void initCountView() {
        // The subtotal is the unit sale price times the count, so a sale price of 20 with count 3
        // passes 60 to asPrice, and the subtotal line and the buy button both show that amount.
        countView.setOnCountChangedListener(count -> {
            String price = PriceUtil.asPrice(goodsTicket.getSalePrice() * count);
            total_price.setText(String.format("小计：%s", price));
            buy_btn.setText(String.format("%s ｜ 立即购买", price));
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.buy_btn)
    public void submitOrder() {
        if (goodsTicket == null) {
            return;
        }
        // This callback runs when the submit request answers. Payment starts only when the
        // response passes filterError and carries a "data" array. Any other outcome shows the
        // server message, or a retry prompt when the response is null.
        PayApi payApi = new PayApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi response) {
                if (ApiHelper.filterError(response)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(response.responseData, "data", null);
                    if (jsonArray != null) {
                        PayOrder payOrder = new PayOrder();
                        payOrder.setUserId(AppContext.getInstance().getUserId_2());
                        payOrder.setPayType(payWayView.getPayType());
                        // The data array is read as plain order-id strings, and payment is started
                        // for all of them in one PayOrder.
                        String[] orderIds = new Gson().fromJson(jsonArray.toString(), new TypeToken<String[]>() {}.getType());
                        payOrder.setOrderIds(orderIds);
                        PayManager.starPay(GoodsTicketOrderConfirmActivity.this, payOrder, new PayResultCallBack() {
                            @Override
                            public void callBack(PayResult mPayResult) {
                                // The first order id is opened whatever the payment result, so the
                                // server must return at least one id here.
                                LifeOrderDetailActivity.start(GoodsTicketOrderConfirmActivity.this, payOrder.getOrderIds()[0]);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.show(response != null ? response.msg : "提交失败，请重试...");
                    }
                } else {
                    ToastUtils.show(response != null ? response.msg : "提交失败，请重试...");
                }
            }
        });
        // The request is built after the callback is attached and holds a single goods line: the
        // ticket's id and type with the quantity currently in the CountView.
        SubmitOrderParams orderParams = new SubmitOrderParams();
        orderParams.setUserId(AppContext.getInstance().getUserId_2());
        ArrayList<SubmitOrderParams.Goods> goodsArrayList = new ArrayList<>();
        SubmitOrderParams.Goods goods = new SubmitOrderParams.Goods();
        goods.goodsId = goodsTicket.getId();
        goods.goodsType = goodsTicket.getType();
        goods.goodsCount = countView.getCount();
        goodsArrayList.add(goods);
        orderParams.setGoodsInfoList(goodsArrayList);
        payApi.submitOrder(orderParams);
    }
}
