/*
 * Shows one store's detail screen. On creation it shows a loading state and requests the detail
 * for the id passed in the "shoppingId" extra. The callback parses the response into a
 * ShoppingDetail, stores it in a field, fills the header views and then builds a five-tab pager
 * whose fragments get parts of that detail. The phone-call popup and the map page title read the
 * same stored detail, so they do nothing or fall back to an empty title until a load succeeds.
 * Results from other activities are forwarded to UMShareAPI.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.CallPhonePopup;
import com.garvetra.app_user.ui.life.activity.fragment.MerchantFragment;
import com.garvetra.app_user.ui.life.activity.fragment.ShoppingAppraiseListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.ShoppingDynamicListFragment;
import com.garvetra.app_user.ui.life.activity.fragment.ShoppingIndexFragment;
import com.garvetra.app_user.ui.life.activity.fragment.StoreGoodsListFragment;
import com.garvetra.app_user.ui.life.api.ShoppingApi;
import com.garvetra.app_user.ui.life.model.ShoppingDetail;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.view.ShoppingAttentionView;
import com.garvetra.app_user.ui.life.view.ShoppingDetailTitleBarView;
import com.garvetra.app_user.ui.life.view.ShoppingFansCountView;
import com.garvetra.app_user.ui.life.view.StoreAlbumGalleryView;
import com.garvetra.app_user.util.DistanceUtil;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.constant.SystemApi;
import com.wb.base.util.AnalysisUtil;

import function.base.activity.BaseActivity;
import function.data.KeyAndValue;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.OnRetryListener;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

/**
 * 商家详情页面
 */
public class ShoppingDetailActivity extends BaseActivity {
    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    public BqViewPager viewPager;
    @BindView(R.id.shopping_bg_image)
    public ImageView shoppingBgImage;
    @BindView(R.id.shopping_icon)
    public ImageView shoppingIcon;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.comment_count)
    public TextView comment_count;
    @BindView(R.id.average_price)
    public TextView average_price;
    @BindView(R.id.fans_count)
    public ShoppingFansCountView fansCountView;
    @BindView(R.id.attention)
    public ShoppingAttentionView attention;
    @BindView(R.id.storeAlbumGalleryView)
    public StoreAlbumGalleryView storeAlbumGalleryView;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.call_phone_btn)
    public View call_phone_btn;
    @BindView(R.id.shoppingDetailTitleBarView)
    public ShoppingDetailTitleBarView shoppingDetailTitleBarView;
    @BindView(R.id.main_info)
    public ViewGroup mainInfoView;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.shopping_name)
    public TextView shopping_name;
    @BindView(R.id.businessHours)
    public TextView businessHours;
    @BindView(R.id.businessHours_box)
    public View businessHours_box;

    /**
     * Last parsed detail. It is null until a response arrives and parses, and it is read by the
     * click handlers and the pager fragments rather than being passed to them.
     */
    private ShoppingDetail shoppingDetail;
    /*商家ID*/
    private String shoppingId;

    @Override
    protected void onCreate(Bundle bundle) {
        // Retry repeats the first-load sequence: show the loading state, then send the request
        // again. The listener is registered before super.onCreate, so it is in place before the
        // base class setup runs.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
                getShoppingDetail();
            }
        });
        super.onCreate(bundle);
        // getShoppingDetail sends shoppingId, which only initData assigns, so the request must run
        // after that assignment has happened.
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getShoppingDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_shopping_detail_layout;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    protected void initView() {
        // Lets content draw under the status bar, which matches isTransparentStatusBar returning
        // true.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initData() {
        // If the extra is absent this is null, and it is then passed unchanged to the request, the
        // map URL and the dynamic-list fragment.
        shoppingId = getIntent().getStringExtra("shoppingId");
    }


    @OnClick(R.id.address_box)
    public void toH5() {
        // The host is followed directly by "map/guide", so a host H and id 42 give H +
        // "map/guide?id=42". The URL depends only on shoppingId, so it can be built before the
        // detail has loaded.
        String url = String.format("%smap/guide?id=%s", SystemApi.getHost(), shoppingId);
        // The page title falls back to an empty string while the detail or its storeDetail is
        // still null.
        WebViewActivity.start(this, shoppingDetail != null && shoppingDetail.storeDetail != null ? shoppingDetail.storeDetail.storeName : "", url);
    }

    /**
     * 绘制ViewPager
     */
    private void drawViewPager() {
        // List order fixes the pager positions: 0 ShoppingIndexFragment, 1 StoreGoodsListFragment,
        // 2 ShoppingDynamicListFragment, 3 ShoppingAppraiseListFragment, 4 MerchantFragment.
        // Positions passed to showViewPager refer to this order.
        final ArrayList<KeyAndValue<String, Class<? extends Fragment>>> tabArray = new ArrayList<>();
        tabArray.add(new KeyAndValue("首页", ShoppingIndexFragment.class));
        tabArray.add(new KeyAndValue("商品", StoreGoodsListFragment.class));
        tabArray.add(new KeyAndValue("动态", ShoppingDynamicListFragment.class));
        tabArray.add(new KeyAndValue("评价", ShoppingAppraiseListFragment.class));
        tabArray.add(new KeyAndValue("商家", MerchantFragment.class));

        // Each page is created by reflection and then given its data through setters, not through
        // fragment arguments. The data is whatever shoppingDetail holds when the adapter asks for
        // that page.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                try {
                    KeyAndValue<String, Class<? extends Fragment>> keyAndValue = tabArray.get(position);
                    // newInstance needs a public no-argument constructor. Any exception thrown
                    // while creating or configuring the page goes to the catch below.
                    Fragment fragment = keyAndValue.value.newInstance();

                    if (fragment instanceof ShoppingIndexFragment) {
                        ShoppingIndexFragment shoppingIndexFragment = (ShoppingIndexFragment) fragment;
                        shoppingIndexFragment.setShoppingDetail(shoppingDetail);
                        return shoppingIndexFragment;
                    } else if (fragment instanceof StoreGoodsListFragment) {
                        StoreGoodsListFragment storeGoodsListFragment = (StoreGoodsListFragment) fragment;
                        // The fields are read directly. This holds because drawViewPager is only
                        // called from drawMainView after shoppingDetail has been set to a non-null
                        // value.
                        storeGoodsListFragment.setVoucherCoupons(shoppingDetail.voucherCoupons);
                        storeGoodsListFragment.setStoreDetail(shoppingDetail.storeDetail);
                        return storeGoodsListFragment;
                    } else if (fragment instanceof ShoppingAppraiseListFragment) {
                        ShoppingAppraiseListFragment shoppingCommentListFragment = (ShoppingAppraiseListFragment) fragment;
                        shoppingCommentListFragment.setStoreDetail(shoppingDetail.storeDetail);
                        return shoppingCommentListFragment;
                    } else if (fragment instanceof ShoppingDynamicListFragment) {
                        ShoppingDynamicListFragment shoppingDynamicListFragment = (ShoppingDynamicListFragment) fragment;
                        // The dynamic list receives only the store id, not the loaded detail.
                        shoppingDynamicListFragment.setShoppingId(shoppingId);
                        return shoppingDynamicListFragment;
                    } else if (fragment instanceof MerchantFragment) {
                        MerchantFragment merchantFragment = (MerchantFragment) fragment;
                        merchantFragment.setShoppingDetail(shoppingDetail);
                        return merchantFragment;
                    }

                } catch (Exception e) {

                }

                // Reached when the class matches none of the five branches or an exception was
                // caught.
                return null;
            }

            @Override
            public int getCount() {
                return tabArray.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabArray.get(position).key;
            }
        });

        // Builds the tab strip from getPageTitle, which returns the key strings above.
        smartTabLayout.setViewPager(viewPager);

        // Called with position 0, the ShoppingIndexFragment entry.
        viewPager.showPage(0);
    }

    /**
     * The null check covers calls made after unbind, which clears viewPager.
     */
    public void showViewPager(int position) {
        if (viewPager != null)
            viewPager.showPage(position);
    }


    private void drawBranInfo() {

        // The header is filled only when storeDetail is present. The delayed title-bar setup below
        // runs either way.
        if (shoppingDetail != null && shoppingDetail.storeDetail != null) {
            Store shop = shoppingDetail.storeDetail;
            shopping_name.setText(shop.storeName);
            score.setText(shop.commentStar);
            comment_count.setText(String.format("%s条评论", shop.commentNumber));
            average_price.setText(String.format("¥%s/人", shop.averagePrice));
            ImageLoader.loadCircleImage(this, shoppingIcon, shop.storeLogo);
            shoppingDetailTitleBarView.setStore(shop);

            // Joins the hours with commas: {"9:00-12:00","14:00-18:00"} becomes
            // "9:00-12:00,14:00-18:00". The box is hidden when the array is null or empty.
            if (shop.businessHours != null && shop.businessHours.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < shop.businessHours.length; i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(shop.businessHours[i]);
                }
                businessHours.setText(sb.toString());
                businessHours_box.setVisibility(View.VISIBLE);
            } else {
                businessHours_box.setVisibility(View.GONE);
            }

            // Raw cast: storeAlbum must be an ArrayList at runtime, or this line throws
            // ClassCastException.
            storeAlbumGalleryView.setData((ArrayList) shoppingDetail.storeDetail.storeAlbum);
            address.setText(shop.contactAddress);
            distance.setText(String.format("距离你%s", DistanceUtil.getDistance(shop.distance)));
            ImageLoader.loadImage(this, shoppingBgImage, shop.storeImg);

            attention.setStore(shop);
            fansCountView.setStore(shop);
        }

        // The measured height is 0 until a layout pass has run, so the read is delayed 800 ms. The
        // drag range is the measured height minus the minimum height; for example 600 − 150 = 450
        // px. The title bar is then registered so it follows the app bar's scroll offset.
        mainInfoView.postDelayed(() -> {
            shoppingDetailTitleBarView.setDragMaxHeight(mainInfoView.getMeasuredHeight() - mainInfoView.getMinimumHeight());
            appBarLayout.addOnOffsetChangedListener(shoppingDetailTitleBarView);
        }, 800);

    }


    //===================================================逻辑数据===================================================//

    /**
     * 获取商家详情
     */
    private void getShoppingDetail() {
        ShoppingApi shoppingApi = new ShoppingApi(this, baseRestApi -> {
            // Once the activity is finishing, the response is dropped so no views are touched.
            if (isFinishing()) {
                return;
            }
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            // Only status 2 leads to parsing. A null body rewrites the status to 1 and an
            // unparseable body rewrites it to 3, before updateLoadingStatus shows the final
            // status.
            if (dataStatus.getStatus() == 2) {
                if (baseRestApi.responseData == null) {
                    dataStatus.setStatus(1);
                } else {
                    ShoppingDetail shoppingDetail = JSONUtils.getObject(baseRestApi.responseData, ShoppingDetail.class);
                    if (shoppingDetail != null) {
                        // The content is drawn before updateLoadingStatus switches the state
                        // layout, so it is already filled when shown.
                        drawMainView(shoppingDetail);
                    } else {
                        dataStatus.setStatus(3);
                    }
                }
            }
            updateLoadingStatus(dataStatus);
        });

        // Sent after the callback is built; the result arrives through the lambda above.
        shoppingApi.getShoppingDetail(shoppingId);
    }

    private void drawMainView(ShoppingDetail shoppingDetail) {
        // Stored before drawing, because drawBranInfo and the adapter's getItem read the field,
        // not the parameter. The header is drawn before the pager.
        this.shoppingDetail = shoppingDetail;
        if (shoppingDetail != null) {
            drawBranInfo();
            drawViewPager();
        }
    }


    /*
     * 拨打商家电话
     * */
    @OnClick(R.id.call_phone_btn)
    public void calPhone() {
        // Does nothing until a detail with storeDetail has loaded. The analytics event is reported
        // only when the popup is actually shown.
        if (shoppingDetail != null && shoppingDetail.storeDetail != null) {

            Store store = shoppingDetail.storeDetail;

            CallPhonePopup publishPopup = new CallPhonePopup(this, store.contactPhone);
            BasePopupView popupView = new XPopup.Builder(this).asCustom(publishPopup);
            popupView.show();
            AnalysisUtil.INSTANCE.reportData("brandhome_tel");
        }
    }

    //===================================================跳转===================================================//

    public static Intent getIntent(Context context, String shoppingId) {
        // The "shoppingId" key must match the one read in initData.
        return new Intent(context, ShoppingDetailActivity.class).putExtra("shoppingId", shoppingId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result on to the share SDK after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
