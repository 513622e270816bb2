/*
 * Shows one local-life coupon order to the shop side and lets it redeem the buyer's coupon by
 * scanning a code. The order id arrives as the "keyword" extra. getOrderDetail fetches the order
 * with it, and initOrderData uses the order status to pick the header, the struck-through code and
 * the visible rows. The bottom button either opens the appraisal screen or, once camera permission
 * is granted, starts ScanQRActivity. Its result returns through onActivityResult into
 * checkLifeConpon, which on success reloads the detail so the screen shows the new status. The
 * fetched model is shared state: the button and dialing do nothing until it is loaded.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.shop.localLife.bean.param.CheckLifeConponDTO;
import com.garvetra.app_user.ui.shop.model.LocalLifeOrderDetailModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.imageview.RoundedImageView;
import io.reactivex.functions.Consumer;

public class LocalLifeOrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_result_tv)
    TextView mOrderResultTV;
    @BindView(R.id.order_result_img)
    ImageView mOrderResultImg;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTV;
    @BindView(R.id.shop_addr_tv)
    TextView mShopAddrTV;
    @BindView(R.id.shop_name_tv1)
    TextView mShopNameTV1;
    @BindView(R.id.goods_img)
    RoundedImageView mGoodsImg;
    @BindView(R.id.goods_name_tv)
    TextView mGoodsNameTV;
    @BindView(R.id.goods_normal_tv)
    TextView mGoodsNormalTV;
    @BindView(R.id.goods_price_tv)
    TextView mGoodsPriceTV;
    @BindView(R.id.goods_count_tv)
    TextView mGoodsCountTV;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTV;
    @BindView(R.id.goods_price_tv1)
    TextView mGoodsPriceTV1;
    @BindView(R.id.coupon_tv)
    TextView mCouponTV;
    @BindView(R.id.order_num_tv1)
    TextView mOrderNumTV1;
    @BindView(R.id.order_time_tv)
    TextView mOrderTimeTV;
    @BindView(R.id.pay_time_tv)
    TextView mPayTimeTV;
    @BindView(R.id.refund_tv)
    TextView mRefundTV;
    @BindView(R.id.refund_rl)
    RelativeLayout mRefundRl;
    @BindView(R.id.use_time_tv)
    TextView mUseTimeTV;
    @BindView(R.id.use_time_rl)
    RelativeLayout mUseTimeRl;
    @BindView(R.id.appraise_rl)
    RelativeLayout mAppraiseRl;
    @BindView(R.id.appraise_time_tv)
    TextView mAppraiseTimeTV;
    @BindView(R.id.actual_money_tv)
    TextView mActualMoneyTV;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.bottom_btn)
    Button mBottomBtn;

    /**
     * Last order loaded by getOrderDetail. It is null until the first response and is reset to
     * null if a response carries no data, which makes the bottom button and telAction ignore taps.
     */
    private LocalLifeOrderDetailModel mLocalLifeOrderDetailModel;
    /**
     * Order id from the launching Intent. It is appended to the detail URL and sent with every
     * redemption, so it must be set in initData before any request.
     */
    private String tOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_life_order_detail;
    }

    @Override
    protected void setTitleBar() {
        // The right-hand text in the bar dials the buyer through telAction, the same path the
        // tel_btn view takes.
        NavigationBar.getInstance(this)
                .setTitle("订单详情")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .setRightText("联系买家")
                .setRightClickListener(new  View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        telAction();
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Read before getOrderDetail because the request URL is built from it; a missing extra
        // leaves it null, and string concatenation then ends the URL with the text "null".
        tOrderId = getIntent().getStringExtra("keyword");
        getOrderDetail();
    }

    /**
     * 核销生活券.
     */
    private void checkLifeConpon(String code) {
        // Sends the scanned code together with the current order id. On a success flag the detail
        // is fetched again so initOrderData redraws the screen for the new status; otherwise the
        // server message is shown as a toast and nothing else changes.
        CheckLifeConponDTO checkLifeConponDTO = new CheckLifeConponDTO();
        checkLifeConponDTO.setCode(code);
        checkLifeConponDTO.setOrderId(tOrderId);
        IRequest.post(this, ApiConstants.核销生活券.getUrl(),
                new BaseDTO(checkLifeConponDTO))
                .loading(true)//显示Loading对话框.
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            getOrderDetail();
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);

                    }
                });
    }


    /**
     * 请求数据
     */
    private void getOrderDetail() {
        // The order id is appended directly to the endpoint URL, so the response describes exactly
        // this order.
        IRequest.get(this, ApiConstants.本地生活券订单详情.getUrl() + tOrderId)
                .contentType("application/x-www-form-urlencoded")
                .loading(true)//显示Loading对话框.
                .execute(new AbstractResponse<RSBase<LocalLifeOrderDetailModel>>() {
                    @Override
                    public void onSuccess(RSBase<LocalLifeOrderDetailModel> result) {

                        //处理返回值
                        mLocalLifeOrderDetailModel = result.getData();
                        // getData() may be null; the null still replaces the previous model, but
                        // the views keep what they showed before.
                        if (mLocalLifeOrderDetailModel != null) {
                            initOrderData();
                        }
                    }
                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);

                    }
                });
    }

    private void initOrderData() {
        // Status decides the header text, icon and which rows show. The four branches compare the
        // server status against the enum states, and a status matching none leaves those views as
        // they already are. The label set on mBottomBtn here is later read back by onViewClicked
        // to choose its action.
        if (BaseEnumManager.LocalLifeOrderStatus.待评价.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            mOrderResultTV.setText("待用户评价");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status);
            // Strikes through the coupon code in every state except 待使用. setFlags replaces the
            // paint's existing flags, so anti-aliasing is set again alongside the strike flag.
            mOrderNumTV.setTextColor(Color.parseColor("#CCCCCC"));
            mOrderNumTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
            // A 待评价 order has no action button, appraisal row or refund row.
            mBottomRl.setVisibility(View.GONE);
            mAppraiseRl.setVisibility(View.GONE);
            mRefundRl.setVisibility(View.GONE);
        } else if (BaseEnumManager.LocalLifeOrderStatus.待使用.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            mOrderResultTV.setText("待用户使用");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status1);
            mAppraiseRl.setVisibility(View.GONE);
            mUseTimeRl.setVisibility(View.GONE);
            mRefundRl.setVisibility(View.GONE);
            // The 待使用 state keeps the bottom bar, and any label other than 查看评价 sends the button
            // down the scan-and-redeem path.
            mBottomBtn.setText("核销生活劵");
        } else if (BaseEnumManager.LocalLifeOrderStatus.已完成.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            mOrderResultTV.setText("已完成");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status);
            mOrderNumTV.setTextColor(Color.parseColor("#CCCCCC"));
            mOrderNumTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
            mRefundRl.setVisibility(View.GONE);
            // onViewClicked compares against this exact text to open the appraisal screen instead
            // of the scanner.
            mBottomBtn.setText("查看评价");
        } else if (BaseEnumManager.LocalLifeOrderStatus.已过期.state.equals(mLocalLifeOrderDetailModel.getStatus())) {
            mOrderResultTV.setText("订单已过期已自动为你退款成功");
            mOrderResultImg.setImageResource(R.mipmap.icon_local_life_order_status1);
            mOrderNumTV.setTextColor(Color.parseColor("#CCCCCC"));
            mOrderNumTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //删除线
            mAppraiseRl.setVisibility(View.GONE);
            mUseTimeRl.setVisibility(View.GONE);
            // An expired order keeps the refund row but has no appraisal row, use-time row or
            // button.
            mBottomRl.setVisibility(View.GONE);
        }

        // The fields below are filled the same way for every status, including rows hidden above.
        mShopNameTV.setText(mLocalLifeOrderDetailModel.getShopName());
        mShopNameTV1.setText(mLocalLifeOrderDetailModel.getShopName());
        mShopAddrTV.setText(mLocalLifeOrderDetailModel.getProvinceName() + mLocalLifeOrderDetailModel.getCityName() + mLocalLifeOrderDetailModel.getCityName() + mLocalLifeOrderDetailModel.getPhone());
        mGoodsNameTV.setText(mLocalLifeOrderDetailModel.getName());
        mGoodsNormalTV.setText(mLocalLifeOrderDetailModel.getSpecsName());
        mGoodsCountTV.setText("x" + mLocalLifeOrderDetailModel.getNumber());
        // Money values are formatted with two decimals: a price of 12.5 shows as ¥12.50 and a
        // coupon of 3.0 as -¥3.00. The %.2f conversion needs a numeric value from the model.
        mGoodsPriceTV.setText("¥" + String.format("%.2f", mLocalLifeOrderDetailModel.getPrice()));
        mCouponTV.setText("-¥" + String.format("%.2f", mLocalLifeOrderDetailModel.getCouponPrice()));
        ImageLoader.loadImage(this, mGoodsImg, mLocalLifeOrderDetailModel.getImagePath());

        // The order number row shows getCodeUrl, the same view struck through above.
        mOrderNumTV.setText(mLocalLifeOrderDetailModel.getCodeUrl());
        // Both the goods-total row and the actual-paid row show getPayPrice.
        mGoodsPriceTV1.setText("¥" + String.format("%.2f", mLocalLifeOrderDetailModel.getPayPrice()));
        mOrderTimeTV.setText(mLocalLifeOrderDetailModel.getOrderTime());
        mPayTimeTV.setText(mLocalLifeOrderDetailModel.getPayTime());
        mUseTimeTV.setText(mLocalLifeOrderDetailModel.getUseTime());
        mAppraiseTimeTV.setText(mLocalLifeOrderDetailModel.getEvaluateTime());
        mActualMoneyTV.setText("¥" + String.format("%.2f", mLocalLifeOrderDetailModel.getPayPrice()));
    }


    @OnClick({R.id.bottom_btn, R.id.tel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // Nothing happens until an order has loaded, so the button cannot start a scan for
                // an unknown status.
                if (mLocalLifeOrderDetailModel == null)
                    return;
                // The branch depends on the button's text as set in initOrderData. Any other
                // label, including the layout's default when no status matched, leads to the
                // scanner.
                if ("查看评价".equals(mBottomBtn.getText().toString())) {//查看评价
                    IntentHelper.startActivity(this, LocalLifeOrderAppraiseActivity.class, tOrderId);
                } else {
                    // Camera permission is requested on every tap; the answer arrives
                    // asynchronously and is true when granted.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent(LocalLifeOrderDetailActivity.this, ScanQRActivity.class);
                                intent.putExtra("title", "扫码验券");
                                // Request code 1 is the value onActivityResult checks before
                                // redeeming the scanned code.
                                startActivityForResult(intent, 1);
                            } else {
                                ToastUtils.show("未授权权限，部分功能不能使用");
                            }
                        }
                    });

                }
                break;
            case R.id.tel_btn:
                telAction();
                break;
        }
    }

    private void telAction() {
        // Without a loaded order the tap is ignored; an empty phone number shows a toast instead
        // of dialing.
        if (mLocalLifeOrderDetailModel != null) {
            if (TextUtils.isEmpty(mLocalLifeOrderDetailModel.getPhone())) {
                ToastUtils.show("该买家联系方式为空");
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mLocalLifeOrderDetailModel.getPhone()));
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 1 that ended with RESULT_OK is redeemed, so a cancelled scan
        // does nothing. The code is read from the "scanResult" extra that ScanQRActivity sets.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            checkLifeConpon(data.getStringExtra("scanResult"));
        }
    }
}
