/*
 * Shows the detail of one coupon, whose id and type arrive as intent extras. getCouponDetail first
 * asks MapLocationUtil for a location fix, then requests the detail with the coordinates, or with
 * empty strings when location fails, and setDetailData fills the screen. That fill covers name,
 * image, price and rule text, the spaced code with a QR image encoded off the main thread, the
 * first applicable store with its distance, and the usage notice list. setDetailData also stores
 * the code, the first store's phone and the full store list in fields that onClick reads, so those
 * taps do nothing until the detail has loaded. onDestroy stops location.
 */
package com.garvetra.app_user.ui.client.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.CouponDetailUseNoticeAdapter;
import com.garvetra.app_user.api.LifeOrderApi;
import com.garvetra.app_user.bean.CouponDetailBean;
import com.garvetra.app_user.bean.LifeOrderDetailBean;
import com.garvetra.app_user.dialog.CallPhoneBottomDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.CouponQRCodePopup;
import com.garvetra.app_user.ui.client.mine.lifeorder.StoreListActivity;
import com.wb.base.custom.RoundAngleImageView;

import function.base.activity.BaseActivity;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponDetailActivity extends BaseActivity {
    @BindView(R.id.img)
    RoundAngleImageView img;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_desc)
    TextView tv_order_desc;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_shop_num)
    TextView tv_shop_num;
    @BindView(R.id.tv_content_shop_name)
    TextView tv_content_shop_name;
    @BindView(com.wb.base.R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_qrcode)
    AppCompatImageView img_qrcode;
    @BindView(R.id.useRuleRecyclerView)
    RecyclerView useRuleRecyclerView;

    @BindView(R.id.layout_usage_notice)
    LinearLayout layout_usage_notice;
    @BindView(R.id.layout_shop)
    LinearLayout layout_shop;
    @BindView(R.id.layout_coupon)
    LinearLayout layout_coupon;

    /**
     * Holds the usage notice rows; it is created in initView and filled by setDetailData.
     */
    private CouponDetailUseNoticeAdapter mCouponDetailUseNoticeAdapter;


    /**
     * Starts as "" so a missing extra still sends a string in the detail request.
     */
    private String mCouponId = "";
    private String mCouponType = "";//优惠券类型

    /**
     * A copy of the applicable stores, replaced on each detail load and passed whole to
     * StoreListActivity.
     */
    private List<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean> mStoreListData = new ArrayList<>();
    /**
     * Stays empty until the detail has a code, which keeps the QR popup from opening.
     */
    private String mCouponCode = "";//优惠券券码
    /**
     * Set from the first store's phone only when that phone is non-empty, so the call dialog stays
     * disabled otherwise.
     */
    private String mPhoneNum="";

    /**
     * The caller's coupon number travels as the "coupon_id" extra.
     */
    public static void start(Context context, String mCouponId, String couponType) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon_id", mCouponId);
        intent.putExtra("coupon_type", couponType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are copied into fields before super.onCreate; an absent extra keeps the ""
        // default.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("coupon_id")) {
                mCouponId = intent.getStringExtra("coupon_id");
            }
            if (intent.hasExtra("coupon_type")) {
                mCouponType = intent.getStringExtra("coupon_type");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("优惠券详情").builder();
    }

    @Override
    protected void initView() {

        // Returning false from canScrollVertically stops the rule list from scrolling by itself.
        useRuleRecyclerView.setLayoutManager(new LinearLayoutManager(this) {//设置竖向
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCouponDetailUseNoticeAdapter = new CouponDetailUseNoticeAdapter(this);
        useRuleRecyclerView.setAdapter(mCouponDetailUseNoticeAdapter);


    }

    @Override
    protected void initData() {

        getCouponDetail();
    }


    /**
     * The response callback is built first, but the request is only sent from inside the location
     * callback, on either its success or its error branch.
     */
    private void getCouponDetail() {
        LifeOrderApi lifeOrderApi = new LifeOrderApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {

                CouponDetailBean couponDetailBean = JSONUtils.getObject(baseRestApi.responseData, CouponDetailBean.class);

                // setDetailData ignores a null bean, so a body that does not parse leaves the
                // screen unfilled.
                setDetailData(couponDetailBean);

            }
        });

        MapLocationUtil.getInstance(this).startLocation(this, new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {

                // Coordinates are turned into strings by concatenation, for example a latitude of
                // 31.23 becomes "31.23".
                lifeOrderApi.getCouponDetail(mCouponId, mCouponType, aMapLocation.getLatitude() + "",
                        aMapLocation.getLongitude() + "");

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

                // A location failure still loads the coupon, just with empty coordinates.
                lifeOrderApi.getCouponDetail(mCouponId, mCouponType, "", "");
            }
        });

    }

    private void setDetailData(CouponDetailBean bean) {

        if (bean != null) {

            if (!TextUtils.isEmpty(bean.couponName)) {
                tv_order_name.setText(bean.couponName);
            } else {
                tv_order_name.setText("");
            }

            if (bean.images != null && bean.images.size() > 0) {
                ImageLoader.loadImage(this, img, bean.images.get(0),
                        R.mipmap.icon_default_image);
            } else {
                Glide.with(this).load(R.mipmap.icon_default_image).into(img);
            }

            if (!TextUtils.isEmpty(bean.price)) {
                tv_unit_price.setText(String.format("¥%s", bean.price));
            } else {
                tv_unit_price.setText("");
            }

            if (!TextUtils.isEmpty(bean.useRule)) {
                tv_order_desc.setText(bean.useRule);
            } else {
                tv_order_desc.setText("");
            }

            if (!TextUtils.isEmpty(bean.couponNo)) {
                // Kept so the QR popup in onClick can show the same code.
                mCouponCode=bean.couponNo;
                //设置二维码
                createChineseQRCode(bean.couponNo);

                // Same grouping as the list: "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
                String regex = "(.{4})";

                tv_coupon_code.setText(bean.couponNo.replaceAll(regex, "$1 "));

                // The coupon section is shown only when there is a code to display.
                layout_coupon.setVisibility(View.VISIBLE);
            } else {
                layout_coupon.setVisibility(View.GONE);
                tv_coupon_code.setText("");
            }

            if (bean.goodsUseStoreList != null && bean.goodsUseStoreList.size() > 0) {
                layout_shop.setVisibility(View.VISIBLE);

                // Clearing first stops repeated loads from adding stores twice.
                mStoreListData.clear();
                mStoreListData.addAll(bean.goodsUseStoreList);
                // The count covers every applicable store, while only the first store's details
                // are shown below.
                tv_shop_num.setText(String.format("%s家门店适用", bean.goodsUseStoreList.size()));

                LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean goodsUseStoreListBean = bean.goodsUseStoreList.get(0);

                if (goodsUseStoreListBean != null) {

                    if (!TextUtils.isEmpty(goodsUseStoreListBean.useStoreName)) {
                        tv_content_shop_name.setText(goodsUseStoreListBean.useStoreName);
                    } else {
                        tv_content_shop_name.setText("");
                    }
                    if (!TextUtils.isEmpty(goodsUseStoreListBean.useStorePhone)) {
                        mPhoneNum = goodsUseStoreListBean.useStorePhone;
                    }

                    if (!TextUtils.isEmpty(goodsUseStoreListBean.useStoreAddress)) {
                        tv_shop_address.setText(goodsUseStoreListBean.useStoreAddress);
                    } else {
                        tv_shop_address.setText("");
                    }
                    // At 1000 and above the value is divided by 1000 and shown as km; with an
                    // integer type 2500 gives "距您2km" because the division truncates, while 800
                    // stays "距您800m".
                    if (goodsUseStoreListBean.distance >= 1000) {
                        tv_distance.setText(String.format("距您%skm", goodsUseStoreListBean.distance / 1000));
                    } else {
                        tv_distance.setText(String.format("距您%sm", goodsUseStoreListBean.distance));
                    }
                }


            } else {
                layout_shop.setVisibility(View.GONE);
            }

            if (bean.useRuleDescList != null && bean.useRuleDescList.size() > 0) {
                layout_usage_notice.setVisibility(View.VISIBLE);
                // setNewInstance replaces the adapter's rows with this rule list.
                mCouponDetailUseNoticeAdapter.setNewInstance(bean.useRuleDescList);
            } else {
                layout_usage_notice.setVisibility(View.GONE);
            }

        }

    }


    /**
     * ButterKnife routes taps on the store name, the store count and the QR image here, after the
     * fast double-click guard.
     */
    @OnClick({R.id.tv_content_shop_name, R.id.tv_shop_num, R.id.img_qrcode})
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_content_shop_name:
                // The call dialog opens only once a store phone has been stored.
                if(!TextUtils.isEmpty(mPhoneNum)){
                    new CallPhoneBottomDialog.Builder(mContext)
                            .setPhoneNum(mPhoneNum)
                            .show();

                }

                break;
            case R.id.tv_shop_num:
                // StoreListActivity receives every applicable store, not just the one shown.
                if (mStoreListData != null && mStoreListData.size() > 0) {
                    StoreListActivity.start(this, mStoreListData);
                }
                break;
            case R.id.img_qrcode:

                // Without a code from the detail response there is nothing to enlarge.
                if (mContext == null || TextUtils.isEmpty(mCouponCode)) return;
                new XPopup.Builder(mContext)
                        .asCustom(new CouponQRCodePopup(mContext, mCouponCode))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Encodes the code as a QR bitmap, 130dp in size converted to pixels, on an io thread and sets
     * it on the main thread; any error shows a short toast instead.
     */
    private void createChineseQRCode(String couponCode) {

        Observable.just(couponCode)
                .map(s -> {
                    LogUtil.d("QRCodePopup", s);
                    return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(mContext, 130));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    img_qrcode.setImageBitmap(bitmap);

                }, throwable -> Toast.makeText(mContext, "生成二维码失败", Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the location client started by getCouponDetail.
        MapLocationUtil.getInstance(this).destroyLocation();
    }
}
