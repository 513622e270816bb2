/*
 * Shows a detail screen with a collapsing header, an image banner and a tab strip that switches
 * between shop-list pages. initView registers the activity as the app bar's offset listener, so
 * onOffsetChanged recolours the toolbar as the header scrolls. initData fills the banner and
 * builds one ShopListFragment per tab title, then hands both lists to a pager adapter. The tab
 * layout is attached to the pager after the adapter is set.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.fragment.ShopListFragment;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SpreeDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_layout)
    Toolbar mToolbarLayout;
    @BindView(R.id.banner_view)
    XBanner mBannerView;
    @BindView(R.id.shop_type_tl)
    SlidingTabLayout mShopTypeTl;
    @BindView(R.id.shop_vp)
    ViewPager mShopVp;

    /**
     * Tab titles and pager pages are kept index-aligned: the page at position i is shown under
     * title i.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private BaseFragmentPagerAdapter mFragmentPagerAdapter;

    /**
     * Launches the screen without any extras, so the screen reads no arguments from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpreeDetailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_spree_detail;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Makes the status bar translucent so the collapsing header can draw behind it, in line
        // with isTransparentStatusBar returning true.
        StatusBarUtil.setTranslucentStatus(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void initData() {
        // The banner list holds three entries, and the first and third are the same instance, so
        // the banner shows three slides from two item objects.
        List<SimpleBannerInfo> bannerData=new ArrayList<>();
        final SimpleBannerInfo bean = new SimpleBannerInfo() {
            @Override
            public Object getXBannerUrl() {
                return "http://api.dujin.org/bing/1366.php";
            }
        };
        final SimpleBannerInfo bean1 = new SimpleBannerInfo() {
            @Override
            public Object getXBannerUrl() {
                return "http://api.dujin.org/bing/1366.php";
            }
        };
        bannerData.add(bean);
        bannerData.add(bean1);
        bannerData.add(bean);

        // Four fixed titles are added here. The lists are appended to and never cleared, so each
        // further call of initData adds four more tabs and pages.
        mTitles.add("全部(581)");
        mTitles.add("美食(3)");
        mTitles.add("娱乐(5)");
        mTitles.add("休闲(2)");

        mBannerView.setBannerData(bannerData);
        mBannerView.setBannerData(R.layout.item_spree_detail_banner,bannerData);
        // The loader looks up the slide by position in the local bannerData list rather than using
        // the model argument. It casts the returned URL to String and falls back to the
        // home_banner image.
        mBannerView.loadImage((banner, model, view, position) -> {
            ImageView imgBanner = view.findViewById(R.id.img_banner);
            ImageLoader.loadImage(mContext, imgBanner, (String) bannerData.get(position).getXBannerUrl(), R.mipmap.home_banner);
        });

        // Creates exactly one page per title, so the adapter gets lists of equal length.
        for (int i=0;i<mTitles.size();i++){
            mFragments.add(ShopListFragment.getInstance());
        }
        mFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),mTitles,mFragments);
        mShopVp.setAdapter(mFragmentPagerAdapter);
        // SlidingTabLayout builds its tabs from the pager's adapter, so this must follow
        // setAdapter.
        mShopTypeTl.setViewPager(mShopVp);
    }

    @OnClick({R.id.back_iv,R.id.pay_ll,R.id.collect_ll,R.id.share_iv})
    @Override
    public void onClick(View v) {
        // Only the back and share ids have a branch. The other two bound ids fall through and do
        // nothing.
        int i = v.getId();
        if (i == R.id.back_iv) {
            finish();
        } else if (i == R.id.share_iv) {
            ToastUtils.show("开发中");
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The header is fully collapsed when the offset magnitude reaches the total scroll range.
        // For example, with a range of 300 an offset of -300 turns the toolbar white and -120
        // keeps it transparent. A range of 0 always counts as collapsed.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else {
            mToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }
}
