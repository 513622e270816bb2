/*
 * Shows one brand's page. The brand id comes from the launching intent, a detail request fetches
 * the brand, and on success the header (logo, name, stars, fans, intro) and a tabbed pager of
 * fragments are built from it. Loading and result states go through updateLoadingStatus, and a
 * retry repeats the same request. The brand field, set once data arrives, feeds the header, the
 * tab fragments and the join panel, whose visibility follows the participate flag and the selected
 * tab.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandDynamicListFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandGoodsListFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandIndexFragment;
import com.garvetra.app_user.ui.brand.activity.fragment.BrandLiveListFragment;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.ui.brand.view.BrandAttentionView;
import com.garvetra.app_user.ui.brand.view.BrandCenterTitleBarView;
import com.garvetra.app_user.ui.brand.view.BrandJoinView;
import com.garvetra.app_user.ui.brand.view.BrandStarView;
import com.garvetra.app_user.util.NumberUtil;
import com.garvetra.app_user.util.TitleBarHelper;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.util.AnalysisUtil;

import function.base.activity.BaseActivity;
import function.data.KeyAndValue;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.OnRetryListener;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.viewpager.BqViewPager;

import java.util.ArrayList;

public class BrandCenterActivity extends BaseActivity {


    @BindView(R.id.smart_tab_layout)
    public SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    public BqViewPager viewPager;
    @BindView(R.id.brand_icon)
    public ImageView brandIcon;
    @BindView(R.id.start)
    public BrandStarView brandStarView;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.attention)
    public BrandAttentionView attention;
    @BindView(R.id.intro)
    public TextView intro;
    @BindView(R.id.gradient)
    public View gradientView;
    @BindView(R.id.brand_name)
    public TextView tVBrandName;
    @BindView(R.id.expansion_intro)
    public TextView expansionBtn;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.main_info)
    public ViewGroup mainInfoView;
    @BindView(R.id.get_join_info)
    public BrandJoinView brandJoinView;
    @BindView(R.id.get_join_info_box)
    public ViewGroup brandJoinViewBox;

    /**
     * Null until a successful detail response; drawBranInfo and drawViewPager read this field, so
     * drawMainView sets it before calling them.
     */
    private Brand brand;

    /**
     * Read from the "brandId" extra in initData and passed both to the detail request and to the
     * list fragments.
     */
    private String brandId;
    private BrandCenterTitleBarView brandCenterTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate; a retry shows the loading state again and repeats the
        // detail request for the same brandId.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
                getBrandDetail(brandId);
            }
        });
        super.onCreate(savedInstanceState);
        // brandId is only assigned in initData, so this request relies on the base onCreate having
        // already run initData.
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getBrandDetail(brandId);
        AnalysisUtil.INSTANCE.reportData("brand_homepage");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.brand_center_layout;
    }

    @Override
    protected void setTitleBar() {
        TitleBarHelper.addTitleBarView(this, R.layout.brand_center_title_bar);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    protected void initView() {
        brandCenterTitleBarView = (BrandCenterTitleBarView) findViewById(R.id.brandCenterTitleBarView);
    }

    @Override
    protected void initData() {
        brandId = getIntent().getStringExtra("brandId");
    }


    private void drawViewPager() {
        // Tab titles paired with fragment classes; the adapter, tab strip and page listener all
        // index this list by position. With participate set the tabs are 主页, 商品, 动态 and home is at
        // 0; otherwise only 商品 and 动态, with goods at 0.
        ArrayList<KeyAndValue<String, Class<? extends Fragment>>> tabArray = new ArrayList<>();
        if (brand!=null&&brand.participate) { //参加过品牌才显示主页
            tabArray.add(new KeyAndValue<>("主页", BrandIndexFragment.class));
            // The join panel starts visible here because the first page is the home tab.
            brandJoinViewBox.setVisibility(View.VISIBLE);
        } else {
            brandJoinViewBox.setVisibility(View.GONE);
        }
        tabArray.add(new KeyAndValue<>("商品", BrandGoodsListFragment.class));
        tabArray.add(new KeyAndValue<>("动态", BrandDynamicListFragment.class));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                try {
                    KeyAndValue<String, Class<? extends Fragment>> keyAndValue = tabArray.get(position);
                    // Each call builds a fresh instance through the no-arg constructor, then hands
                    // it the brand (home tab) or the brand id (list tabs) before returning it; an
                    // exception during this returns null.
                    Fragment fragment = keyAndValue.value.newInstance();
                    if (fragment instanceof BrandIndexFragment) {
                        ((BrandIndexFragment) fragment).setBrand(brand);
                        return (BrandIndexFragment) fragment;
                    } else if (fragment instanceof BrandGoodsListFragment) {
                        ((BrandGoodsListFragment) fragment).setBrandId(brandId);
                        return (BrandGoodsListFragment) fragment;
                    } else if (fragment instanceof BrandLiveListFragment) {
                        ((BrandLiveListFragment) fragment).setBrandId(brandId);
                        return (BrandLiveListFragment) fragment;
                    } else if (fragment instanceof BrandDynamicListFragment) {
                        ((BrandDynamicListFragment) fragment).setBrandId(brandId);
                        return (BrandDynamicListFragment) fragment;
                    } else {
                        return null;
                    }
                } catch (Exception exception) {
                    return null;
                }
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
        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The join panel shows only while the home tab is selected, so when there is no
                // home tab it stays hidden.
                KeyAndValue<String, Class<? extends Fragment>> keyAndValue = tabArray.get(position);
                if (keyAndValue.value == BrandIndexFragment.class) {
                    brandJoinViewBox.setVisibility(View.VISIBLE);
                } else {
                    brandJoinViewBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.showPage(0);
    }

    private void drawBranInfo() {
        if (brand != null) {
            ImageLoader.loadRoundImage(this, brandIcon, brand.brandLogo, 5);
            tVBrandName.setText(brand.brandName);
            brandStarView.setStar(NumberUtil.parseInt(brand.authenticationLabels));
            intro.setText(brand.information);

            // Example: followerNum 1200 renders as "1200粉丝".
            tvFansCount.setText(String.format("%s粉丝", brand.followerNum));
            // Posted so it runs after the TextView is laid out, since getLayout can return null
            // before that. Example: an intro wrapping to 5 lines is cut to 3 and the expand button
            // and gradient appear; 3 lines or fewer leave the button invisible (still taking
            // space) and the gradient gone.
            intro.post(() -> {
                Layout layout = intro.getLayout();
                if (layout != null && layout.getLineCount() > 3) {
                    intro.setMaxLines(3);
                    expansionBtn.setVisibility(View.VISIBLE);
                    gradientView.setVisibility(View.VISIBLE);
                } else {
                    expansionBtn.setVisibility(View.INVISIBLE);
                    gradientView.setVisibility(View.GONE);
                }
            });
            // The measured height is only known after measurement, so the title bar's drag range
            // is set here, and only then is the title bar registered to follow the app bar's
            // offset.
            mainInfoView.post(() -> {
                brandCenterTitleBarView.setDragMaxHeight(mainInfoView.getMeasuredHeight());
                appBarLayout.addOnOffsetChangedListener(brandCenterTitleBarView);
            });
            // The join view is only given the brand when participate is set, matching the case in
            // which the join panel can show.
            if (brand != null&&brand.participate) {
                brandJoinView.setBrand(brand);
            }
        }
    }

    @OnClick(R.id.expansion_intro)
    public void expansionIntro() {
        // The button's tag stores the expanded flag; a null tag means it was never toggled and
        // counts as collapsed. First click: false flips to true, lines become unlimited, the arrow
        // points up and the gradient hides; the next click returns to 3 lines, a down arrow and
        // the gradient shown.
        boolean isEx = false;
        if (expansionBtn.getTag() != null)
            isEx = (boolean) expansionBtn.getTag();
        isEx = !isEx;
        intro.setMaxLines(isEx ? Integer.MAX_VALUE : 3);
        expansionBtn.setTag(isEx);

        expansionBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(isEx ? R.mipmap.icon_up_arrows_1 : R.mipmap.icon_down_arrows_1),
                null);
        gradientView.setVisibility(isEx ? View.GONE : View.VISIBLE);
    }

    private void getBrandDetail(String brandId) {
        BrandApi brandApi = new BrandApi(this, baseRestApi -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            // Only status 2 is examined further: a null body changes it to 1, a body that does not
            // parse into a Brand changes it to 3, and a parsed brand is drawn; any other status
            // passes through unchanged.
            if (dataStatus.getStatus() == 2) {
                if (baseRestApi.responseData == null) {
                    dataStatus.setStatus(1);
                } else {
                    Brand brand = JSONUtils.getObject(baseRestApi.responseData, Brand.class);
                    if (brand != null)
                        drawMainView(brand);
                    else
                        dataStatus.setStatus(3);
                }
            }
            // Every outcome, success included, reaches updateLoadingStatus so the state layout
            // reflects it.
            updateLoadingStatus(dataStatus);
        });
        brandApi.getBrandDetail(brandId);
    }

    private void drawMainView(Brand brand) {
        // Stored first because drawBranInfo and drawViewPager read the field rather than this
        // parameter.
        this.brand = brand;
        if (brand != null) {
            brandCenterTitleBarView.setBrand(brand);
            attention.setBrand(brand);
            drawBranInfo();
            drawViewPager();
        }
    }

    /**
     * The extra key must match the one read in initData.
     */
    public static Intent getIntent(Context context, String brandId) {
        return new Intent(context, BrandCenterActivity.class)
                .putExtra("brandId", brandId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so share flows started from this screen receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
