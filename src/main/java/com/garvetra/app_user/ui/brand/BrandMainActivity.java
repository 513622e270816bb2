/*
 * Runs the brand home screen: a top fragment, a four-column grid of seven function tiles, and a
 * Baidu location client in the background. initView places the fragment, styles the system bars
 * and sets up the grid, and initData starts location and fills the grid. Location fixes pass
 * through BMapRxHelper into the shared AppContext, and the client is kept in a field so onDestroy
 * can stop it. Each onResume asks UserApi for the brand code and copies a non-empty one into the
 * stored user info.
 */
package com.garvetra.app_user.ui.brand;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gyf.immersionbar.ImmersionBar;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.location.BMapRxHelper;
import com.garvetra.app_user.ui.brand.activity.EventManagementActivity;
import com.garvetra.app_user.ui.brand.mine.BrandCodeActivity;
import com.garvetra.app_user.ui.brand.model.FunctionModel;
import com.garvetra.app_user.ui.brand.order.TakeGoodsOrderActivity;
import com.garvetra.app_user.ui.brand.store.StoreActivity;
import com.garvetra.app_user.ui.dynamic.DynamicActivity;
import com.garvetra.app_user.ui.live.LiveManagerActivity;
import com.garvetra.app_user.ui.shop.main.MainTopFragment;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.model.UserBrandCodeModel;
import com.garvetra.app_user.viewholder.FunctionViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

/**
 * @Info 主页
 */
public class BrandMainActivity extends BaseActivity {

    /**
     * Filled by BrandMainActivity_ViewBinding from R.id.function_list and set back to null by its
     * unbind.
     */
    @BindView(R.id.function_list)
    RecyclerView functionList;

    /**
     * Assigned inside the location setup callback and kept only so onDestroy can stop the client.
     */
    private LocationClient mLocationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {
        // 使用沉浸模式
    }

    @Override
    protected void initView() {
        replaceFragment(R.id.content_layout, new MainTopFragment());
        ImmersionBar.with(this)
                .navigationBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Four columns, so the seven tiles fill one row of four and a second row of three.
        functionList.setLayoutManager(new GridLayoutManager(this, 4));
        // Repeats the layout manager's span count of 4, with 5dp of spacing converted to pixels
        // for this screen's density.
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
    }

    @Override
    protected void initData() {
        startLocation();
        initFunction();
    }

    /**
     * Each tile's index in this list is the position the click handler below switches on, so
     * inserting or reordering tiles changes which screen each tap opens.
     */
    private void initFunction() {
        ArrayList<FunctionModel> list = new ArrayList<>();
        list.add(new FunctionModel(R.mipmap.icon_hdgl, "活动管理"));
        list.add(new FunctionModel(R.mipmap.icon_zbgl, "直播管理"));
        list.add(new FunctionModel(R.mipmap.icon_zyjm, "直营/加盟店"));
        list.add(new FunctionModel(R.mipmap.icon_fsq, "粉丝群"));
        list.add(new FunctionModel(R.mipmap.icon_dt, "动态"));
        list.add(new FunctionModel(R.mipmap.icon_ppsm, "品牌商码"));
        list.add(new FunctionModel(R.mipmap.icon_dhdd, "带货订单"));

        functionList.setAdapter(new BaseRecyclerViewAdapter(this, list) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object o) {
                FunctionModel data = (FunctionModel) o;
                FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
                viewHolder.updateUI(BrandMainActivity.this, data);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatch is by adapter position: tapping the sixth tile gives position 5
                        // and opens BrandCodeActivity.
                        if (position == 0) {        // 活动管理
                            IntentHelper.startActivity(mContext, EventManagementActivity.class);
                        } else if (position == 1) { // 直播管理
                            IntentHelper.startActivity(mContext, LiveManagerActivity.class);
                        } else if (position == 2) { // 直营/加盟店
                            IntentHelper.startActivity(mContext, StoreActivity.class);
                        } else if (position == 4) { // 动态
                            IntentHelper.startActivity(mContext, DynamicActivity.class);
                        } else if (position == 5) { // 品牌商码
                            IntentHelper.startActivity(mContext, BrandCodeActivity.class);
                        } else if (position == 6) { // 带货订单
                            IntentHelper.startActivity(mContext, TakeGoodsOrderActivity.class);
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = BrandMainActivity.this.inflateContentView(R.layout.item_function_layout);
                FunctionViewHolder viewHolder = new FunctionViewHolder(itemView);
                return viewHolder;
            }
        });
    }

    /**
     * createBDLocation hands this lambda a client to configure and start. Each location it emits
     * replaces the one in AppContext, and any error shows a toast.
     */
    private void startLocation() {
        BMapRxHelper.createBDLocation(client -> {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//定位模式：高精度
            option.setCoorType("bd09ll");//返回经纬度坐标类型：百度经纬度坐标
            option.setScanSpan(3000);//发起定位请求的间隔，单位ms
            option.setIsNeedAddress(true);//需要地址信息
            client.setLocOption(option);
            // Stored before start, so onDestroy can stop the client even if no fix has arrived
            // yet.
            mLocationClient = client;
            client.start();
        }).subscribe(bdLocation -> {
            AppContext.getInstance().setBdLocation(bdLocation);
        }, throwable -> {
            ToastUtils.show("位置信息获取失败");
        });
    }

    @Override
    protected void onDestroy() {
        // The check covers a destroy that happens before the location callback has run. Nulling
        // the field afterwards stops the same client from being stopped twice.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, so a brand code obtained on another screen is picked up when the
        // user comes back.
        getBrandCode();
    }

    private void getBrandCode() {
        new UserApi(this, (api) -> {
            // Only a response that passes filterError is parsed, and an empty code leaves the
            // stored commercial code unchanged.
            if (ApiHelper.filterError(api)) {
                UserBrandCodeModel model = JSONUtils.getObject(api.responseData, UserBrandCodeModel.class);
                if (!TextUtils.isEmpty(model.getCode())) {
                    AppContext.getInstance().getAppPref().getUserInfo().setCommerciaCode(model.getCode());
                }
            }
        }).getUserBrandCode();
    }
}
