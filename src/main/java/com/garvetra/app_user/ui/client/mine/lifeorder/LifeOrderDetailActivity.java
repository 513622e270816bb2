/*
 * Displays one local-life order, fetched by the order code in the launching intent, and lets the
 * user pay for it when it is still awaiting payment. Each onResume asks for the device location
 * and then requests the order detail, sending coordinates when location succeeds and empty strings
 * when it fails. setDetailData fills the views and adapters from the response and stores the order
 * code, store ids, phone number and status that the click handlers read later. setOrderStatus
 * switches the sections by status code, and for status "0" a countdown runs that reloads the
 * detail when it reaches zero. The pay button reads the selected channel from the pay adapter and
 * passes the order to PayManager.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.OrderDetailContentAdapter;
import com.garvetra.app_user.adapter.OrderDetailCouponInfoAdapter;
import com.garvetra.app_user.adapter.OrderDetailPayChannelAdapter;
import com.garvetra.app_user.adapter.OrderDetailUseNoticeAdapter;
import com.garvetra.app_user.api.LifeOrderApi;
import com.garvetra.app_user.bean.LifeOrderDetailBean;
import com.garvetra.app_user.bean.LifeOrderPayChannelBean;
import com.garvetra.app_user.dialog.CallPhoneBottomDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.pay.action.PayManager;
import com.garvetra.app_user.pay.action.PayResultCallBack;
import com.garvetra.app_user.pay.model.PayEnum;
import com.garvetra.app_user.pay.model.PayOrder;
import com.garvetra.app_user.pay.model.PayResult;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.constant.SystemApi;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.util.NumberUtils;

import function.base.activity.BaseActivity;
import function.utils.ClickUtils;
import function.utils.DeviceUtils;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LifeOrderDetailActivity extends BaseActivity {
    /**
     * Opens the screen with only an order code; mOrderStatus stays empty, so the first status
     * loaded is recorded rather than broadcast.
     */
    public static  void start(Context context,String orderInfo)  {
        Intent intent =  new Intent(context, LifeOrderDetailActivity.class);
        intent.putExtra("order_code",orderInfo);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with the status the caller already shows; setDetailData compares it with
     * the server status and posts a "modify_order_status" event when they differ.
     */
    public static  void start(Context context,String order_code,String order_status)  {
        Intent intent =  new Intent(context, LifeOrderDetailActivity.class);
        intent.putExtra("order_code",order_code);
        intent.putExtra("order_status",order_status);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.contentRecyclerView)
    RecyclerView contentRecyclerView;
    @BindView(R.id.useRuleRecyclerView)
    RecyclerView useRuleRecyclerView;
    /**
     * The adapters for the four lists on the page; initView creates them and setDetailData fills
     * them from the first goods entry.
     */
    private OrderDetailContentAdapter mDetailContentAdapter;
    private OrderDetailPayChannelAdapter mPayChannelAdapter;
    private OrderDetailCouponInfoAdapter mDetailCouponInfoAdapter;
    private OrderDetailUseNoticeAdapter mOrderDetailUseNoticeAdapter;


    @BindView(R.id.payRecyclerView)
    RecyclerView payRecyclerView;
    @BindView(R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;

    /**
     * Section containers whose visibility is set first by setOrderStatus and then again by
     * setDetailData, depending on whether each list has data.
     */
    @BindView(R.id.layout_order_info)
    LinearLayout layout_order_info;
    @BindView(R.id.layout_shop)
    LinearLayout layout_shop;
    @BindView(R.id.layout_pay)
    LinearLayout layout_pay;
    @BindView(R.id.layout_pay_money)
    LinearLayout layout_pay_money;

    @BindView(R.id.layout_status)
    LinearLayout layout_status;
    @BindView(R.id.layout_countdown)
    LinearLayout layout_countdown;

    @BindView(R.id.layout_payment_method)
    LinearLayout layout_payment_method;

    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;
    @BindView(R.id.layout_detail_content)
    LinearLayout layout_detail_content;
    @BindView(R.id.layout_usage_notice)
    LinearLayout layout_usage_notice;


    @BindView(R.id.img)
    RoundAngleImageView img;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;

    @BindView(R.id.tv_order_desc)
    TextView tv_order_desc;
    @BindView(R.id.tv_num)
    TextView tv_num;


    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;

    @BindView(R.id.tv_content_shop_name)
    TextView tv_content_shop_name;

    @BindView(R.id.tv_coupon_time)
    TextView tv_coupon_time;

    @BindView(R.id.tv_order_code)
    TextView tv_order_code;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    /**
     * Countdown fields that the payment timer updates each second, each as at least two digits.
     */
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;



    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @BindView(R.id.tv_order_time)
    TextView tv_order_time;

    @BindView(R.id.tv_payment_method)
    TextView tv_payment_method;

    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.tv_shop_num)
    TextView tv_shop_num;


    /**
     * Starts as the intent's order code and is replaced by orderSn from each non-empty response;
     * the detail request and the pay call both use it.
     */
    private String mOrderCode="";
    /**
     * The two fixed pay channels built in initView; setDetailData re-marks their isSelect flags
     * when the order already carries a channel.
     */
    private List<LifeOrderPayChannelBean> payItems=new ArrayList<>();

    /**
     * Applicable stores of the first goods entry, cleared and refilled on each load and handed to
     * StoreListActivity when the store count is tapped.
     */
    private List<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean> mStoreListData=new ArrayList<>();


    /**
     * These ids are overwritten only when a response carries a non-empty value, so a value from an
     * earlier load stays when a later response omits it.
     */
    private String mStoreId="";
    /**
     * Phone number of the first applicable store, used by the call dialog when the store name is
     * tapped.
     */
    private String mPhoneNum="";
    /**
     * Channel id taken from the selected pay item when the pay button is pressed.
     */
    private String mPayChannel="";
    /**
     * Id of the first applicable store, used to build the store address page URL.
     */
    private String mShopStoreId="";
    /**
     * Last known status; while empty, the next server status is just stored, and once set, a
     * different server status is broadcast instead.
     */
    private String mOrderStatus="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are optional; a missing extra leaves its field at the empty default.
        Intent intent=getIntent();
        if(intent!=null){
            if(intent.hasExtra("order_code")){
                mOrderCode=intent.getStringExtra("order_code");
            }

            if(intent.hasExtra("order_status")){
                mOrderStatus=intent.getStringExtra("order_status");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_order_detail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("订单详情").builder();
    }

    @Override
    protected void initView() {

        // Vertical scrolling is turned off so the list does not scroll by itself; the same layout
        // manager is used for each of the four lists below.
        payRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPayChannelAdapter = new OrderDetailPayChannelAdapter(this);
        payRecyclerView.setAdapter(mPayChannelAdapter);

        // The ids "04" and "01" are the codes setDetailData matches against the order's
        // payChannel; continueToPay treats "04" as Alipay and any other id as WeChat Pay.
        LifeOrderPayChannelBean alipayChannel=new LifeOrderPayChannelBean();
        alipayChannel.payName="支付宝支付";
        alipayChannel.payChannelId="04";
        alipayChannel.imgResId=R.drawable.ic_zhifubao;


        LifeOrderPayChannelBean wechatChannel=new LifeOrderPayChannelBean();
        wechatChannel.payName="微信支付";
        wechatChannel.payChannelId="01";
        wechatChannel.imgResId=R.drawable.ic_wechat;
        
        payItems.add(alipayChannel);
        payItems.add(wechatChannel);


        mPayChannelAdapter.setList(payItems);
        mPayChannelAdapter.addChildClickViewIds(R.id.layout_item);
        // Single selection: every item is cleared and then the tapped one is set, so tapping
        // WeChat Pay after Alipay leaves only WeChat Pay selected; the whole list is redrawn.
        mPayChannelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<LifeOrderPayChannelBean> data = mPayChannelAdapter.getData();
                if(data.size()>0){
                    for(LifeOrderPayChannelBean lifeOrderPayChannelBean:data){
                        lifeOrderPayChannelBean.isSelect=false;
                    }
                    data.get(position).isSelect=true;
                    mPayChannelAdapter.notifyDataSetChanged();
                }
            }
        });


        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDetailCouponInfoAdapter = new OrderDetailCouponInfoAdapter(this);
        couponRecyclerView.setAdapter(mDetailCouponInfoAdapter);

        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDetailContentAdapter = new OrderDetailContentAdapter(this);
        contentRecyclerView.setAdapter(mDetailContentAdapter);

        useRuleRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mOrderDetailUseNoticeAdapter = new OrderDetailUseNoticeAdapter(this);
        useRuleRecyclerView.setAdapter(mOrderDetailUseNoticeAdapter);

    }

    /**
     * Nothing is loaded here; onResume loads the detail instead, so it is fetched again every time
     * the activity returns to the foreground.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_copy, R.id.tv_shop_num, R.id.tv_shop_address, R.id.layout_shop_coupon, R.id.tv_content_shop_name,R.id.tv_go_pay, R.id.tv_transaction_snapshot})
    @Override
    public void onClick(View v) {
        // A second tap that comes too soon after the last one on the same view is ignored.
        if (ClickUtils.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_copy:
                // Copies the order number as shown on screen, and only if it is not blank.
                if(!TextUtils.isEmpty(tv_order_code.getText().toString().trim())){
                    DeviceUtils.copy(this,tv_order_code.getText().toString().trim());
                }
                break;
            case R.id.tv_shop_num:
                if(mStoreListData!=null&&mStoreListData.size()>0){
                    StoreListActivity.start(this,mStoreListData);
                }
                break;
            case R.id.tv_shop_address:
                if(!TextUtils.isEmpty(mShopStoreId)){
                    WebViewActivity.start(this, SystemApi.getStoreAddressUrl(mShopStoreId));
                }
                break;
            case R.id.layout_shop_coupon:
                // mStoreId comes from the order's belongId, so this opens the store the order
                // belongs to.
                if(!TextUtils.isEmpty(mStoreId)){
                    startActivity(ShoppingDetailActivity.getIntent(this,mStoreId));
                }
                break;
            // Finds the first selected channel; with Alipay unselected and WeChat Pay selected,
            // index 0 is skipped, and index 1 sets mPayChannel to "01" and stops the loop.
            case R.id.tv_go_pay:{
                if(mPayChannelAdapter!=null){
                    List<LifeOrderPayChannelBean> data = mPayChannelAdapter.getData();
                    if(data.size()>0){
                        for(int i = 0;i<data.size();i++){
                            LifeOrderPayChannelBean lifeOrderPayChannelBean = data.get(i);
                            if(lifeOrderPayChannelBean!=null&&lifeOrderPayChannelBean.isSelect){
                                if(!TextUtils.isEmpty(lifeOrderPayChannelBean.payChannelId)){
                                    mPayChannel=lifeOrderPayChannelBean.payChannelId;
                                }
                                // This break ends the for loop, not the switch, so the pay call
                                // below still runs.
                                break;
                            }else{
                                // Reaching the last item with nothing selected means no channel
                                // was chosen, so the method returns before any pay call.
                                if(i==data.size()-1){
                                    ToastUtils.showShort("请选择支付方式");
                                    return;
                                }
                            }
                        }
                        // Payment starts only when both the order code and a channel id are
                        // present; a selected item with an empty id keeps any earlier mPayChannel.
                        if(!TextUtils.isEmpty(mOrderCode)&&!TextUtils.isEmpty(mPayChannel)){
                            continueToPay(mOrderCode,mPayChannel);
                        }
                    }else{
                        ToastUtils.showShort("请选择支付方式");
                    }
                }else{
                    ToastUtils.showShort("请选择支付方式");
                }
            }
                break;
            case R.id.tv_content_shop_name:
                if(!TextUtils.isEmpty(mPhoneNum)){
                    // Only the first applicable store's phone number is offered for calling.
                    new CallPhoneBottomDialog.Builder(mContext).setPhoneNum(mPhoneNum).show();
                }
                break;
        }
    }


    private void getLifeOrderDetail(){
        // The callback runs when the request completes; only responses that pass
        // ApiHelper.filterError are parsed into the bean, and setDetailData ignores a null bean.
        LifeOrderApi lifeOrderApi =new LifeOrderApi(this, baseRestApi -> {
            if(ApiHelper.filterError(baseRestApi)){
                LifeOrderDetailBean mLifeOrderDetailBean =JSONUtils.getObject(baseRestApi.responseData,LifeOrderDetailBean.class);
                setDetailData(mLifeOrderDetailBean);
            }
        });

        // Location is requested before the detail; on success the coordinates are sent as decimal
        // strings, and on error the detail is still requested with empty coordinates.
        MapLocationUtil.getInstance(this).startLocation(this, new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation location) {
                lifeOrderApi.lifeOrderDetail(mOrderCode,location.getLatitude()+"",location.getLongitude()+"");
            }

            @Override
            public void onError(int status, String errorMsg) {
                lifeOrderApi.lifeOrderDetail(mOrderCode,"","");
            }
        });

    }

    /**
     * Empty fields clear their views explicitly so that a reload does not leave text from an
     * earlier response.
     */
    private void setDetailData(LifeOrderDetailBean lifeOrderDetailBean){
        if(lifeOrderDetailBean!=null){

            //设置店铺名称
            if(!TextUtils.isEmpty(lifeOrderDetailBean.belongName)){
                tv_shop_name.setText(lifeOrderDetailBean.belongName);
            }else{
                tv_shop_name.setText("");
            }
            //订单状态
            if(!TextUtils.isEmpty(lifeOrderDetailBean.orderStatus)){
                // setOrderStatus runs before the list sections below, so those sections can
                // override its visibility when their data exists or is missing.
                setOrderStatus(lifeOrderDetailBean.orderStatus);
                if(!TextUtils.isEmpty(mOrderStatus)){
                    // When opened with "0" and the server now reports "1", a Bundle with
                    // order_status "1" and the orderSn is posted under the "modify_order_status"
                    // tag; mOrderStatus is not changed here, so each later load that still differs
                    // posts again.
                    if(!TextUtils.equals(mOrderStatus,lifeOrderDetailBean.orderStatus)){
                        Bundle bundle=new Bundle();
                        bundle.putString("order_status",lifeOrderDetailBean.orderStatus);
                        if(!TextUtils.isEmpty(lifeOrderDetailBean.orderSn)){
                            bundle.putString("order_code",lifeOrderDetailBean.orderSn);
                        }
                        EventBus.getDefault().post(bundle,"modify_order_status");
                    }
                }else{
                    mOrderStatus=lifeOrderDetailBean.orderStatus;
                }
            }

            //设置店铺id
            if(!TextUtils.isEmpty(lifeOrderDetailBean.belongId)){
                mStoreId=lifeOrderDetailBean.belongId;
            }

            //设置支付渠道
            if(!TextUtils.isEmpty(lifeOrderDetailBean.payChannel)){
                for(LifeOrderPayChannelBean lifeOrderPayChannelBean:payItems){
                    if(lifeOrderPayChannelBean!=null){
                        if(TextUtils.equals(lifeOrderDetailBean.payChannel,lifeOrderPayChannelBean.payChannelId)){
                            lifeOrderPayChannelBean.isSelect=true;
                        }else{
                            lifeOrderPayChannelBean.isSelect=false;
                        }
                    }
                }
                mPayChannelAdapter.setList(payItems);
            }


            // Only the first goods entry of the order is shown; any further entries are not read.
            if(lifeOrderDetailBean.goodsInfoList!=null&&lifeOrderDetailBean.goodsInfoList.size()>0){
                LifeOrderDetailBean.GoodsInfoListBean goodsInfoListBean= lifeOrderDetailBean.goodsInfoList.get(0);
                if(goodsInfoListBean!=null){
                    //商品名称
                    if(!TextUtils.isEmpty(goodsInfoListBean.goodsName)){
                        tv_order_name.setText(goodsInfoListBean.goodsName);
                    }else{
                        tv_order_name.setText("");
                    }

                    //商品图
                    if(goodsInfoListBean.images!=null&&goodsInfoListBean.images.size()>0){
                        // Uses the first image of the goods with the default image as placeholder,
                        // or loads the default image itself when there are no images.
                        ImageLoader.loadImage(this,img, goodsInfoListBean.images.get(0),R.mipmap.icon_default_image);
                    }else{
                        Glide.with(this).load(R.mipmap.icon_default_image).into(img);
                    }
                    //单价
                    if(!TextUtils.isEmpty(goodsInfoListBean.goodsMoney)){
                        tvUnitPrice.setText(String.format("¥%s",goodsInfoListBean.goodsMoney));
                    }else{
                        tvUnitPrice.setText("");
                    }
                    //优惠内容

                    if(!TextUtils.isEmpty(goodsInfoListBean.useRule)){
                        tv_order_desc.setText(goodsInfoListBean.useRule);
                    }else{
                        tv_order_desc.setText("");
                    }

                    //数量
                    if(!TextUtils.isEmpty(goodsInfoListBean.goodsCount)){
                        tv_num.setText(String.format("x%s",goodsInfoListBean.goodsCount));
                    }else{
                        tv_num.setText("");
                    }

                    //卷码
                    if(goodsInfoListBean.goodsDetailInfoList!=null&&goodsInfoListBean.goodsDetailInfoList.size()>0){
                        mDetailCouponInfoAdapter.setList(goodsInfoListBean.goodsDetailInfoList);
                        layout_coupon.setVisibility(View.VISIBLE);

                        tv_coupon_num.setText(String.format("券码信息(%s张可用)",goodsInfoListBean.goodsDetailInfoList.size()));

                        if(goodsInfoListBean.goodsDetailInfoList.get(0)!=null){
                            // With no end time on the first coupon, the text from an earlier load
                            // stays.
                            if(!TextUtils.isEmpty(goodsInfoListBean.goodsDetailInfoList.get(0).validEndTime)){
                                tv_coupon_time.setText(String.format("%s到期",goodsInfoListBean.goodsDetailInfoList.get(0).validEndTime));
                            }
                        }
                        // For a completed order, any coupon with couponStatus "5" sets the
                        // expired-coupon message and stops the scan; with statuses "1","5", index
                        // 1 sets that message, and when no coupon has "5" the last index sets the
                        // welcome-back text.
                        if(TextUtils.equals("3",lifeOrderDetailBean.orderStatus)){
                            for(int i=0;i<goodsInfoListBean.goodsDetailInfoList.size();i++){
                                LifeOrderDetailBean.GoodsInfoListBean.GoodsDetailInfoListBean goodsDetailInfoListBean=goodsInfoListBean.goodsDetailInfoList.get(i);
                                if(TextUtils.equals("5",goodsDetailInfoListBean.couponStatus)){
                                    tv_status_desc.setText("您有过期券码已无法使用");
                                    break;
                                }

                                if(i==goodsInfoListBean.goodsDetailInfoList.size()-1){
                                    tv_status_desc.setText("欢迎再次购买");
                                }
                            }
                        }

                    }else{
                        layout_coupon.setVisibility(View.GONE);
                    }


                    // The package content list shows only when the group ticket has goods;
                    // otherwise the section is hidden.
                    if(goodsInfoListBean.groupTicket!=null&&goodsInfoListBean.groupTicket.goodsList!=null&&goodsInfoListBean.groupTicket.goodsList.size()>0){
                        layout_detail_content.setVisibility(View.VISIBLE);
                        mDetailContentAdapter.setList(goodsInfoListBean.groupTicket.goodsList);
                    }else{
                        layout_detail_content.setVisibility(View.GONE);
                    }


                    //显示适用门店
                    if(goodsInfoListBean.goodsUseStoreList!=null&&goodsInfoListBean.goodsUseStoreList.size()>0){
                        layout_shop.setVisibility(View.VISIBLE);
                        mStoreListData.clear();
                        mStoreListData.addAll(goodsInfoListBean.goodsUseStoreList);
                        tv_shop_num.setText(String.format("%s家门店适用",goodsInfoListBean.goodsUseStoreList.size()));

                        LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean goodsUseStoreListBean= goodsInfoListBean.goodsUseStoreList.get(0);
                        if(goodsUseStoreListBean!=null){

                            //店铺名字
                            if(!TextUtils.isEmpty(goodsUseStoreListBean.useStoreName)){
                                tv_content_shop_name.setText(goodsUseStoreListBean.useStoreName);
                            }else{
                                tv_content_shop_name.setText("");
                            }
                            //电话号码
                            if(!TextUtils.isEmpty(goodsUseStoreListBean.useStorePhone)){
                                mPhoneNum=goodsUseStoreListBean.useStorePhone;
                            }
                            //店铺id
                            if(!TextUtils.isEmpty(goodsUseStoreListBean.userStoreId)){
                                mShopStoreId=goodsUseStoreListBean.userStoreId;
                            }
                            //店铺地址
                            if(!TextUtils.isEmpty(goodsUseStoreListBean.useStoreAddress)){
                                tv_shop_address.setText(goodsUseStoreListBean.useStoreAddress);
                            }else{
                                tv_shop_address.setText("");
                            }
                            //店铺距离
                            if(goodsUseStoreListBean.distance>=1000){
                                tv_distance.setText(String.format("距您%skm",goodsUseStoreListBean.distance/1000));
                            }else{
                                tv_distance.setText(String.format("距您%sm",goodsUseStoreListBean.distance));
                            }
                        }
                    }else{
                        layout_shop.setVisibility(View.GONE);
                    }


                    //使用须知
                    if(goodsInfoListBean.useRuleDescList!=null&&goodsInfoListBean.useRuleDescList.size()>0){
                        layout_usage_notice.setVisibility(View.VISIBLE);
                        mOrderDetailUseNoticeAdapter.setList(goodsInfoListBean.useRuleDescList);
                    }else{
                        layout_usage_notice.setVisibility(View.GONE);
                    }

                }
            }

            // The countdown starts only for an unpaid order ("0") that has a remaining time; the
            // value is passed to CountDownTimer, which counts in milliseconds.
            if(TextUtils.equals("0",lifeOrderDetailBean.orderStatus)){
                if(!TextUtils.isEmpty(lifeOrderDetailBean.payRemainingTime)){
                    payRemainingTime(lifeOrderDetailBean.payRemainingTime);
                }
            }

            //订单号
            if(!TextUtils.isEmpty(lifeOrderDetailBean.orderSn)){
                // The server's order number replaces the one from the intent, so later reloads and
                // the pay call use it.
                mOrderCode=lifeOrderDetailBean.orderSn;
                tv_order_code.setText(lifeOrderDetailBean.orderSn);
            }else{
                tv_order_code.setText("");
            }
            //下单时间
            if(!TextUtils.isEmpty(lifeOrderDetailBean.createTime)){
                tv_order_time.setText(lifeOrderDetailBean.createTime);
            }else{
                tv_order_time.setText("");
            }

            //支付方式
            if(!TextUtils.isEmpty(lifeOrderDetailBean.payChannel)){

                // Only "04" and "01" set a label; any other non-empty code leaves the text from an
                // earlier load.
                if(TextUtils.equals("04",lifeOrderDetailBean.payChannel)){
                    tv_payment_method.setText("支付宝支付");
                }
                if(TextUtils.equals("01",lifeOrderDetailBean.payChannel)){
                    tv_payment_method.setText("微信支付");
                }
            }else{
                tv_payment_method.setText("");
            }
            //支付时间
            if(!TextUtils.isEmpty(lifeOrderDetailBean.payTime)){
                tv_pay_time.setText(lifeOrderDetailBean.payTime);
            }else{
                tv_pay_time.setText("");
            }
            //支付总额
            if(!TextUtils.isEmpty(lifeOrderDetailBean.payMoney)){
                // The same amount appears as the total line and in the pay bar.
                tv_total_money.setText(String.format("合计：¥%s",lifeOrderDetailBean.payMoney));
                tv_pay_money.setText(String.format("¥%s",lifeOrderDetailBean.payMoney));
            }else{
                tv_total_money.setText("");
                tv_pay_money.setText("");
            }

        }
    }




    /**
     * Maps status codes to sections: "0" shows the pay area, countdown and amount; "1" and "3"
     * show coupons, stores and the payment method; "2" shows only the cancelled message; and any
     * other code hides the status block.
     */
    private void setOrderStatus(String orderStatus){
        switch (orderStatus){
            case "0":
                layout_pay.setVisibility(View.VISIBLE);
                layout_coupon.setVisibility(View.GONE);
                layout_shop.setVisibility(View.GONE);
                tv_status.setText("您已下单，请及时完成支付");
                tv_status_desc.setVisibility(View.GONE);
                layout_countdown.setVisibility(View.VISIBLE);
                layout_payment_method.setVisibility(View.GONE);
                layout_pay_money.setVisibility(View.VISIBLE);
                break;
            case "1":
                layout_pay.setVisibility(View.GONE);
                layout_coupon.setVisibility(View.VISIBLE);
                layout_shop.setVisibility(View.VISIBLE);
                tv_status.setText("待使用");
                tv_status_desc.setText("请在有效期间前核销使用");
                tv_status_desc.setVisibility(View.VISIBLE);
                layout_countdown.setVisibility(View.GONE);
                layout_payment_method.setVisibility(View.VISIBLE);
                layout_pay_money.setVisibility(View.GONE);
                break;
            case "2":
                layout_pay.setVisibility(View.GONE);
                layout_coupon.setVisibility(View.GONE);
                layout_shop.setVisibility(View.GONE);
                tv_status.setText("订单已取消");
                tv_status_desc.setText("用户超时未付款自动取消");
                tv_status_desc.setVisibility(View.VISIBLE);
                layout_countdown.setVisibility(View.GONE);
                layout_payment_method.setVisibility(View.GONE);
                layout_pay_money.setVisibility(View.GONE);
                break;
            case "3":
                layout_pay.setVisibility(View.GONE);
                layout_coupon.setVisibility(View.VISIBLE);
                layout_shop.setVisibility(View.VISIBLE);
                tv_status.setText("已完成");
                tv_status_desc.setText("欢迎再次购买");
                tv_status_desc.setVisibility(View.VISIBLE);
                layout_countdown.setVisibility(View.GONE);
                layout_payment_method.setVisibility(View.VISIBLE);
                layout_pay_money.setVisibility(View.GONE);
                break;
            default:
                layout_pay.setVisibility(View.GONE);
                layout_coupon.setVisibility(View.GONE);
                layout_shop.setVisibility(View.GONE);
                // None of the cases above makes layout_status visible again, so after an unknown
                // status it stays hidden on later loads in this activity.
                layout_status.setVisibility(View.GONE);
                layout_payment_method.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A one-slot holder for the payment timer; clearPayTime sets it back to null, so
     * payRemainingTime creates it again each time.
     */
    private CountDownTimer[] mRemainPayTimer;
    //主页面倒计时开始
    public void payRemainingTime(String payTime) {
        // Any running timer is cancelled first, so a reload never leaves two timers updating the
        // same fields.
        clearPayTime();
        long remainingTime= NumberUtils.string2Long(payTime);
        if(mRemainPayTimer==null){
            mRemainPayTimer=new CountDownTimer[1];
        }
        if(remainingTime>0){
            // Ticks once per second until the remaining time runs out.
            mRemainPayTimer[0] = new CountDownTimer(remainingTime, 1000) {
                @Override
                public void onTick(long l) {
                    // For 3725000 ms, second is 3725, the hour is 1, the minute is (3725-3600)/60
                    // = 2 and the second is 125 % 60 = 5, shown as 01, 02 and 05; a value of two
                    // or more digits is shown unpadded.
                    int second=(int) (l / 1000);
                    //小时
                    final int shi=second/3600;
                    tv_hour.setText(String.valueOf((String.valueOf(shi).length() == 1 ? ("0" + shi) : shi)));

                    //分钟
                    final int fen =(second - shi * 3600)/60;
                    tv_minute.setText(String.valueOf((String.valueOf(fen).length() == 1 ? ("0" + fen) : fen)));

                    //秒
                    final int miao =(second - shi * 3600) % 60;
                    tv_second.setText(String.valueOf((String.valueOf(miao).length() == 1 ? ("0" + miao) : miao)));
                }

                @Override
                public void onFinish() {
                    tv_hour.setText("00");
                    tv_minute.setText("00");
                    tv_second.setText("00");

                    // Reloads the detail so the screen shows the status the server reports once
                    // the payment window has ended.
                    getLifeOrderDetail();

                    cancel();
                }
            };
            mRemainPayTimer[0].start();
        }else {
            if(mRemainPayTimer[0]!=null){
                mRemainPayTimer[0].cancel();
                mRemainPayTimer[0]=null;
            }
        }
    }



    //主页面倒计时清除
    public void clearPayTime() {
        // Cancels every slot and drops the holder; calling it when no timer exists does nothing.
        if(mRemainPayTimer!=null&&mRemainPayTimer.length>0){
            for(int i=0;i<mRemainPayTimer.length;i++){
                if(mRemainPayTimer[i]!=null){
                    mRemainPayTimer[i].cancel();
                    mRemainPayTimer[i]=null;
                }
            }
            mRemainPayTimer=null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer updates views or reloads after the screen is destroyed,
        // and releases the location client.
        clearPayTime();
        MapLocationUtil.getInstance(this).destroyLocation();
    }




    /**
     * 支付
     */
    private void continueToPay(String orderId, String payChannel){
        // Builds the payment request: the user id comes from AppContext, "04" selects Alipay and
        // any other channel WeChat Pay, and isContinuePay marks it as payment for an existing
        // order.
        PayOrder payOrder = new PayOrder();
        payOrder.setUserId(AppContext.getInstance().getUserId_2());
        if(TextUtils.equals("04",payChannel)){
            payOrder.setPayType(PayEnum.EscrowPayType.ALI_PAY);
        }else{
            payOrder.setPayType(PayEnum.EscrowPayType.WX_PAY);
        }
        payOrder.setOrderIds(orderId);
        payOrder.isContinuePay = true;
        PayManager.starPay(this, payOrder, new PayResultCallBack() {

            @Override
            public void callBack(PayResult mPayResult) {


            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // This is the only place the detail is loaded on entry, so it runs on first launch and on
        // every return to the screen.
        getLifeOrderDetail();

    }
}
