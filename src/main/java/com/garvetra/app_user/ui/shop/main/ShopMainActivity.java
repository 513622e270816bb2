/*
 * Shows a shop's home screen: the activity places a MainTopFragment in content_layout and fills a
 * four-column grid of function entries chosen by the store's business type. The store arrives as a
 * serializable extra under "store", written by showShopMainActivity and read in initData; without
 * it the grid gets no adapter and stays empty. Each grid cell is bound through FunctionViewHolder,
 * and a click is routed by comparing the entry's label text to fixed strings, opening the matching
 * screen through IntentHelper. The verification entry first requests the camera permission and
 * opens the QR scanner only when it is granted.
 */
package com.garvetra.app_user.ui.shop.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.brand.activity.EventManagementActivity;
import com.garvetra.app_user.ui.brand.model.FunctionModel;
import com.garvetra.app_user.ui.dynamic.DynamicActivity;
import com.garvetra.app_user.ui.live.LiveManagerActivity;
import com.garvetra.app_user.ui.shop.brandevaluate.BrandEvaluateActivity;
import com.garvetra.app_user.ui.shop.employee.EmployeeIncomeByInvitedActivity;
import com.garvetra.app_user.ui.shop.employee.EmployeeManageActivity;
import com.garvetra.app_user.ui.shop.goods.activity.GoodsCounponsActivity;
import com.garvetra.app_user.ui.shop.goods.activity.ShopGoodsActivityActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.BusinessCircleGiftPackageListActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.GiftPackageBookingVerificationActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.ActivityResponsedActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.LocalLifeActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.LocalLifeOrderActivity;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_user.ui.shop.order.ShopOrderManageActivity;
import com.garvetra.app_user.ui.shop.order.ShopReturnOrderListActivity;
import com.garvetra.app_user.viewholder.FunctionViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.statusbar.StatusBarUtil;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

/**
 * 店铺主页
 */
public class ShopMainActivity extends BaseActivity {

    /**
     * Bound by ShopMainActivity_ViewBinding and set to null when that binding is unbound.
     */
    @BindView(R.id.function_list)
    RecyclerView functionList;

    /**
     * Store passed in by the caller; it stays null when the extra is missing, and the grid is then
     * never filled.
     */
    private StoreInfoModel storeInfoModel;

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * The extra key "store" must match the key initData reads, and the model is read back with
     * getSerializableExtra.
     */
    public static void showShopMainActivity(Context context, StoreInfoModel store) {
        Intent intent = new Intent(context, ShopMainActivity.class);
        intent.putExtra("store", store);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        replaceFragment(R.id.content_layout, new MainTopFragment());
        StatusBarUtil.setTranslucentStatus(this);
        // Four columns: the 17-entry list fills four rows and puts one entry on a fifth, while the
        // 8-entry list fills exactly two rows.
        functionList.setLayoutManager(new GridLayoutManager(this, 4));
        // Spacing between cells is 5 dp converted to pixels, for example 15 px on a density-3
        // screen.
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
    }

    @Override
    protected void initData() {
        // A missing extra yields null, so initFunction is skipped and the RecyclerView is left
        // without an adapter.
        storeInfoModel = (StoreInfoModel) getIntent().getSerializableExtra("store");
        if (storeInfoModel != null) {
            initFunction();
        }
    }

    private void initFunction() {
        // Business type 3 gets the shorter list of eight entries; every other value, including 0,
        // gets the full list of seventeen.
        int businessType = storeInfoModel.getBusinessType();
        ArrayList<FunctionModel> mModulesList = new ArrayList<>();
        if (businessType != 3) {
            // Each label is also the key the click handler matches on, so renaming an entry needs
            // the same change in the comparisons of the three-argument initFunction, or its cell
            // stops responding.
            mModulesList.add(new FunctionModel(R.mipmap.icon_spdd, "商品订单"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_spshdd, "商品售后订单"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_spyhq, "商品优惠券"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_bdshq, "本地生活券"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_bdshqdd, "本地生活券订单"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_hxshq, "核销生活券"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_sqdlb, "商圈大礼包"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_dlbyy, "大礼包预约及核销"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_hdyd, "活动应答"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_sphd, "商品活动"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_zbgl, "直播管理"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_fsq, "粉丝群"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_yggl, "员工管理"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_yjsy, "佣金收益"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_yjzc, "佣金支出"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_dt, "动态"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_ppspj, "品牌商评价"));

        } else {
            // Two labels in this branch differ from the other list but reach the same screens as
            // their counterparts through the or-conditions in the click handler.
            mModulesList.add(new FunctionModel(R.mipmap.icon_bdshq, "本地生活券"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_bdshqd, "本地生活券单"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_hxshq, "核销生活券"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_sqdlb, "商圈大礼包"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_sqdlbhx, "商圈大礼包核销"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_zbgl, "直播管理"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_fsq, "粉丝群"));
            mModulesList.add(new FunctionModel(R.mipmap.icon_dt, "动态"));
        }
        // The adapter passes each row's FunctionModel to the three-argument initFunction; the cast
        // to FunctionViewHolder holds because onCreateViewHolder below creates FunctionViewHolder
        // instances.
        functionList.setAdapter(new BaseRecyclerViewAdapter(this, mModulesList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                initFunction((FunctionViewHolder) holder, position, (FunctionModel) data);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FunctionViewHolder(inflateContentView(R.layout.item_function_layout));
            }
        });
    }

    /**
     * Binds one grid cell: draws the entry, then replaces the cell's click listener so that a
     * recycled holder acts on the entry currently bound to it rather than one it showed earlier.
     */
    private void initFunction(FunctionViewHolder viewHolder, int position, FunctionModel data) {
        viewHolder.updateUI(this, data);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;
                // Routing compares the entry's label string, and a label that matches no branch
                // makes the click do nothing.
                if ("商品订单".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ShopOrderManageActivity.class);
                } else if ("商品售后订单".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ShopReturnOrderListActivity.class);
                } else if ("活动管理".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, EventManagementActivity.class);
                } else if ("商品优惠券".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, GoodsCounponsActivity.class);
                } else if ("本地生活券".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, LocalLifeActivity.class);
                } else if ("本地生活券订单".equals(data.getName()) || "本地生活券单".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, LocalLifeOrderActivity.class);
                } else if ("核销生活券".equals(data.getName())) {
                    jumpToScan(); // 扫码核销
                } else if ("商圈大礼包".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, BusinessCircleGiftPackageListActivity.class);
                } else if ("大礼包预约及核销".equals(data.getName()) || "商圈大礼包核销".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, GiftPackageBookingVerificationActivity.class);
                } else if ("活动应答".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ActivityResponsedActivity.class);
                } else if ("商品活动".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ShopGoodsActivityActivity.class);
                } else if ("直播管理".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, LiveManagerActivity.class);
                } else if ("粉丝群".equals(data.getName())) {
                    // 无操作

                } else if ("员工管理".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, EmployeeManageActivity.class);
                } else if ("佣金收益".equals(data.getName())) {
                    // Both commission entries open the same activity; the extra argument, 1 here
                    // and 2 for the next entry, is the only difference between the two launches.
                    IntentHelper.startActivity(mContext, EmployeeIncomeByInvitedActivity.class, 1);
                } else if ("佣金支出".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, EmployeeIncomeByInvitedActivity.class, 2);
                } else if ("动态".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, DynamicActivity.class);
                } else if ("品牌商评价".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, BrandEvaluateActivity.class);
                }
            }
        });
    }

    /**
     * Requests the camera permission each time the entry is tapped; RxPermissions emits true when
     * it is granted, which opens the scanner, and false otherwise, which shows a toast instead.
     */
    private void jumpToScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        IntentHelper.startActivity(mContext, ScanQRActivity.class);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

}
