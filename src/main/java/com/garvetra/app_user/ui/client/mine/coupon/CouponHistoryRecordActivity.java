/*
 * Shows a paged, pull-to-refresh list of the user's used or expired coupons as a RefreshActivity
 * over UserCouponBean.ListBean items. onCreate fills the status filter before the base class sets
 * up. loadListData requests page kPage with that filter and hands setListData the parsed list, or
 * an empty one on any failure. BindViewHolder fills each row from its bean, and tapping a row's
 * shop name opens that store's detail screen.
 */
package com.garvetra.app_user.ui.client.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvetra.app_user.R;
import com.garvetra.app_user.api.LifeOrderApi;
import com.garvetra.app_user.bean.UserCouponBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券过期或者已使用
 */
public class CouponHistoryRecordActivity extends RefreshActivity<UserCouponBean.ListBean> {
    /**
     * Status codes sent as the filter with every list request; filled once in onCreate.
     */
    private List<String> mCouponStatusList = new ArrayList<>();

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("历史记录")
                .builder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //添加优惠券状态类型：status  4已使用 5已过期(废弃)
        mCouponStatusList.add("4");
        // Both codes are added before super.onCreate, so the filter is complete even if the base
        // class's creation path already calls loadListData.
        mCouponStatusList.add("5");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadListData() {
        // Every branch ends in setListData. An error, a missing body, or an empty or unparsable
        // list all give an empty list, so each request hands the base class a list.
        LifeOrderApi lifeServiceApi = new LifeOrderApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    UserCouponBean bean = JSONUtils.getObject(baseRestApi.responseData, UserCouponBean.class);
                    if (null != bean && null != bean.list && bean.list.size() > 0) {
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
        // The page number is the base class's kPage, and the status list is sent with both codes.
        lifeServiceApi.getUserCouponList(kPage, "", mCouponStatusList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_coupon_history_record));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object o) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final UserCouponBean.ListBean bean = (UserCouponBean.ListBean) o;
        TextView tvShopName = (TextView) viewHolder.findViewById(R.id.tv_shop_name);
        RoundAngleImageView img = (RoundAngleImageView) viewHolder.findViewById(R.id.img);
        TextView tvTitle = (TextView) viewHolder.findViewById(R.id.tv_title);
        TextView tvCouponCode = (TextView) viewHolder.findViewById(R.id.tv_coupon_code);
        TextView tvValidTime = (TextView) viewHolder.findViewById(R.id.tv_valid_time);
        AppCompatImageView imgCouponStatus = (AppCompatImageView) viewHolder.findViewById(R.id.img_coupon_status);
        if (null == bean) {
            return;
        }

        // Each text field is set to an empty string when its value is missing, so a recycled row
        // never keeps text from a previous coupon.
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
            // Inserts a space after every full group of four characters: 123456789 becomes 1234
            // 5678 9, and 12345678 becomes 1234 5678 with a trailing space.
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

        if (null != bean.images && bean.images.size() > 0) {
            // Only the first image is shown. With no images, the default picture is loaded through
            // Glide directly, so a recycled view is still reset.
            ImageLoader.loadImage(this, img, bean.images.get(0), R.mipmap.icon_default_image);
        } else {
            Glide.with(img.getContext()).load(R.mipmap.icon_default_image).into(img);
        }

        // Status 4 gets the used badge; any other status, including null, gets the invalid badge.
        if (TextUtils.equals(bean.couponStatus, "4")) {
            imgCouponStatus.setImageResource(R.drawable.ic_coupon_used);
        } else {
            imgCouponStatus.setImageResource(R.drawable.ic_coupon_invalidation);
        }

        tvShopName.setOnClickListener(v -> {
            // Rapid repeat taps are dropped, and tapping a row without a store id does nothing.
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            if (!TextUtils.isEmpty(bean.storeId)) {
                startActivity(ShoppingDetailActivity.getIntent(this, bean.storeId));
            }
        });
    }

    /**
     * Launcher helper; the activity takes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CouponHistoryRecordActivity.class);
        context.startActivity(starter);
    }
}
