/*
 * Lists the user's coupons page by page on top of RefreshActivity, using
 * LifeOrderApi.getUserCouponList with the base class's kPage. Each row shows the store name,
 * coupon name, coupon code split into groups of four, validity end and first image. A tap on the
 * row opens CouponDetailActivity, the QR icon opens a CouponQRCodePopup and the store name opens
 * the shop detail screen. The title bar's right text opens the coupon history screen.
 */
package com.garvetra.app_user.ui.client.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.api.LifeOrderApi;
import com.garvetra.app_user.bean.UserCouponBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.CouponQRCodePopup;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 优惠券
 */

public class CouponActivity extends RefreshActivity<UserCouponBean.ListBean> {

    /**
     * Nothing to prepare here; list loading is driven by loadListData, which the refresh base
     * class calls.
     */
    @Override
    protected void initData() {

    }

    /**
     * Only the plain intent is needed, because the list is fetched by the screen itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CouponActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("优惠券")
                .setRightText("历史记录")
                .setRightTextColor(Color.parseColor("#D9000000"))
                .setRightClickListener(v -> {
                    // Repeated fast taps are dropped so only one history screen is opened.
                    if (ClickUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    CouponHistoryRecordActivity.start(this);
                })

                .builder();
    }

    @Override
    public int getLayoutId() {
        // Reuses the same list layout as the favourite-shop list.
        return R.layout.fragment_collect;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void loadListData() {

        // As with other list pages, any error, null body or empty list ends in setListData with an
        // empty list so the refresh state always completes.
        LifeOrderApi lifeOrderApi = new LifeOrderApi(this, baseRestApi -> {

            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {

                    UserCouponBean ob = JSONUtils.getObject(baseRestApi.responseData,
                            UserCouponBean.class);
                    if (ob != null && ob.list != null && ob.list.size() > 0) {
                        setListData(ob.list);
                        return;
                    }
                }
            }
            setListData(new ArrayList());
        });


        // kPage is the current page from the base class; the other two arguments are passed as
        // they stand.
        lifeOrderApi.getUserCouponList(kPage, "1", null);


    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_coupon_v2));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int pos, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        UserCouponBean.ListBean bean = (UserCouponBean.ListBean) item;

        TextView tvShopName = (TextView) viewHolder.findViewById(R.id.tv_shop_name);
        AppCompatImageView imgQrCode = (AppCompatImageView) viewHolder.findViewById(R.id.img_qr_code);
        RoundAngleImageView img = (RoundAngleImageView) viewHolder.findViewById(R.id.img);
        TextView tvTitle = (TextView) viewHolder.findViewById(R.id.tv_title);
        TextView tvCouponCode = (TextView) viewHolder.findViewById(R.id.tv_coupon_code);
        TextView tvValidTime = (TextView) viewHolder.findViewById(R.id.tv_valid_time);


        // A null item returns before any view is set or any listener is attached.
        if (bean == null) return;

        if (!TextUtils.isEmpty(bean.belongName)) {
            tvShopName.setText(bean.belongName);
        } else {
            tvShopName.setText("");
        }

        if (!TextUtils.isEmpty(bean.couponName)) {
            tvTitle.setText(bean.couponName);
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(bean.couponNo)) {

            // Each run of four characters gets a trailing space, so "ABCDEFGHIJ" is shown as "ABCD
            // EFGH IJ" and "12345678" as "1234 5678 " with a space at the end.
            String regex = "(.{4})";
            tvCouponCode.setText(String.format("券码：%s", bean.couponNo.replaceAll(regex, "$1 ")));

        } else {
            tvCouponCode.setText("");
        }

        if (!TextUtils.isEmpty(bean.validEndTime)) {
            tvValidTime.setText(String.format("有效期：%s", bean.validEndTime));
        } else {
            tvValidTime.setText("");
        }

        // Only the first image is used; the else branch loads the default picture so a recycled
        // row does not keep the previous coupon's image.
        if (bean.images != null && bean.images.size() > 0) {
            ImageLoader.loadImage(this, img, bean.images.get(0),
                    R.mipmap.icon_default_image);
        } else {
            Glide.with(img.getContext()).load(R.mipmap.icon_default_image).into(img);
        }

        imgQrCode.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // The popup is not shown once the activity is being destroyed.
            if (isDestroy) return;
            if (!TextUtils.isEmpty(bean.couponNo)) {
                new XPopup.Builder(this)
                        .asCustom(new CouponQRCodePopup(this, bean.couponNo))
                        .show();
            }


        });

        // The coupon's couponNo is passed as the id argument of CouponDetailActivity.start, and
        // both it and couponType must be non-empty.
        viewHolder.itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }

            if (!TextUtils.isEmpty(bean.couponNo) && !TextUtils.isEmpty(bean.couponType)) {
                CouponDetailActivity.start(this,bean.couponNo,bean.couponType);
            }

        });



        // Because the store name has its own click listener, a tap on it is consumed there and
        // opens only the shop detail, not the coupon detail.
        tvShopName.setOnClickListener(v -> {


            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }

            if (!TextUtils.isEmpty(bean.storeId)) {
                //店铺详情
                startActivity(ShoppingDetailActivity.getIntent(this, bean.storeId));
            }
        });


    }

}
