/*
 * Builds a store or brand home page: a header with logo, name, rating, fan and like counts and a
 * follow button, above a ViewPager of four tabbed fragments. initData reads the intent, picks the
 * tab set and fragment list by isBrand, wires the pager and tabs, then requests the header data.
 * The API callback parses either a BrandModel or a StoreInfoModel and setContent fills the header
 * from whichever mode is active. The follow button calls the attention API and then reloads the
 * header. A touch-intercept hook set up in initView stops scrolling in the current page and the
 * app bar fling, and it relies on the fragment order built in initData.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.client.brand.SearchBrandGoodsActivity;
import com.garvetra.app_user.ui.client.brand.api.BrandApi;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;
import com.garvetra.app_user.ui.shop.store.api.StoreApi;
import com.garvetra.app_user.view.CustomBehavior;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.util.Utils;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.CoordinatorLayoutFix;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @ClassName StoreDetailActivity
 * @Description 店铺主页
 */
public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_shop_logo)
    SuperShapeImageView ivShopLogo;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.ck_attention)
    CheckedTextView ckAttention;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.txt_prize_count)
    TextView txtPrizeCount;
    @BindView(R.id.tabLayout)
    XTabLayout tabs;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.txt_get_method)
    TextView txtGetMethod;
    @BindView(R.id.layout_live_status)
    LinearLayout mLayoutLiveStatus;
    @BindView(R.id.iv_live_status)
    ImageView ivLiveStatus;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.tv_open_styte)
    AppCompatTextView tvOpenStyte;

    /**
     * Chooses the tab titles and fragments, which API loads the header, which model setContent
     * reads, and which attention type is sent when following.
     */
    private boolean isBrand;
    /**
     * Tab titles, kept index-aligned with fragmentList so the title at position i labels the
     * fragment at position i.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Pager pages in display order; the intercept hook in initView casts entries by index, so
     * reordering here means updating those switch cases.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Id read from the intent and used for the header request, the fragments and the follow call.
     */
    private String query_id;
    /**
     * Filled only in store mode by the header response; read by setContent.
     */
    private StoreInfoModel storeInfoModel;
    /**
     * Kept so that brand data can be pushed into the first tab once it arrives.
     */
    private BrandInfoFragment brandInfoFragment;
    /**
     * Filled only in brand mode by the header response; also gates the search click.
     */
    private BrandModel brandModel;
    private String[] strArray;

    /**
     * Both launchers put the id under "query_id" and set "isBrand" to true.
     */
    public static void showStoreDetailActivity(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("isBrand", true);
        intent.putExtra("query_id", storeId);
        context.startActivity(intent);
    }

    public static void showBrandDetailActivity(Context context, String brandId) {
        Intent starter = new Intent(context, StoreDetailActivity.class);
        starter.putExtra("query_id", brandId);
        starter.putExtra("isBrand", true);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_store_detail;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    public boolean showLoadingStatusLayout() {
        return true;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    protected void initView() {

        // The header image keeps a 345:180 ratio across the screen width minus 30dp, matching the
        // 15dp side margins below; on a 1080px screen at density 3 the width is 990px and the
        // height is 990 × 180 / 345 = 516px after truncation.
        int headerImgHeight = (int) ((ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30)) * 180 / 345);
        LinearLayout.LayoutParams mHeaderImgParams = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30)), headerImgHeight);
        mHeaderImgParams.setMargins((int) ScreenUtils.dp2px(this, 15), (int) ScreenUtils.dp2px(this, 10), (int) ScreenUtils.dp2px(this, 15), 0);
        mHeaderImgParams.gravity = Gravity.CENTER;
        ivShopLogo.setLayoutParams(mHeaderImgParams);

        CoordinatorLayoutFix coordinatorLayoutFix = findViewById(R.id.coordinator);

        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);

        // When the coordinator intercepts a touch, any running nested scroll and app bar fling are
        // halted so that the new gesture starts from rest.
        coordinatorLayoutFix.setOnInterceptTouchListener(new CoordinatorLayoutFix.OnInterceptTouchListener() {
            @Override
            public void onIntercept() {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof CustomBehavior) {
                    // The bounds check keeps the casts from running before initData has filled the
                    // list or while the pager index is outside it.
                    if (!fragmentList.isEmpty() && viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < fragmentList.size()) {
                        // stop the nested scrolling of the page currently shown
                        if (isBrand) {
                            // Brand order is info, goods, activity, trends, so these cases cast
                            // index 0, 2 and 3 to the matching fragment types.
                            switch (viewPager.getCurrentItem()){
                                case 0:
                                    ((BrandInfoFragment)fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 2:
                                    ((StoreActivityFragment)fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 3:
                                    ((StoreTrendsFragment)fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                            }
                        }else {
                            // Store order is goods, activity, trends, info, so indices 1, 2 and 3
                            // map to the activity, trends and info fragments.
                            switch (viewPager.getCurrentItem()){
                                case 1:
                                    ((StoreActivityFragment)fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 2:
                                    ((StoreTrendsFragment)fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 3:
                                    ((StoreInfoFragment)fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;

                            }
                        }

                    }
                    ((CustomBehavior) behavior).stopFling();
                }
            }
        });
    }

    private void search(){

    }

    @Override
    protected void initData() {
        // Without the extra the page runs in store mode.
        isBrand = getIntent().getBooleanExtra("isBrand", false);
        query_id = getIntent().getStringExtra("query_id");
        if (isBrand){
            strArray = new String[]{"主页", "商品", "活动", "动态"};
            brandInfoFragment = BrandInfoFragment.getInstance();
            // Brand mode opens on the brand info tab, and its fragment is also kept in a field so
            // that setContent can feed it data.
            fragmentList.add(brandInfoFragment);
            fragmentList.add(StoreGoodsFragment.getStoreGoodsFragment(query_id));
            fragmentList.add(StoreActivityFragment.getInstance(query_id,isBrand));
            fragmentList.add(StoreTrendsFragment.getInstance());
        }else {
            strArray = new String[]{"商品", "活动", "动态", "店铺"};
            fragmentList.add(StoreGoodsFragment.getStoreGoodsFragment(query_id));
            fragmentList.add(StoreActivityFragment.getInstance(query_id,isBrand));
            fragmentList.add(StoreTrendsFragment.getInstance());
            fragmentList.add(StoreInfoFragment.getInstance(query_id));
        }
        // The adapter must receive titles and fragments in the same order, and setupWithViewPager
        // runs after setAdapter so the tabs take their labels from that adapter.
        stringList.addAll(Arrays.asList(strArray));
        BaseFragmentPagerAdapter indexPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);
        viewPager.setAdapter(indexPagerAdapter);
        tabs.setupWithViewPager(viewPager);
        // The header request is sent last, after the pager exists; its callback writes into views
        // that are already bound.
        getStoreBaseInfo();
    }

    private void getStoreBaseInfo() {
        if (isBrand){
            // The callback switches the state layout to content before checking for errors, so the
            // loading view goes away even when the request fails; the model and header are only
            // updated on success.
            BrandApi brandApi = new BrandApi(this, baseRestApi -> {
                statusLayoutManager.showContent();
                if (ApiHelper.filterError(baseRestApi)) {
                    brandModel = JSONUtils.getObject(baseRestApi.responseData, BrandModel.class);
                    setContent();
                }
            });
            brandApi.getBrandDetail(query_id);
        }else {
            StoreApi storeApi = new StoreApi(this, baseRestApi -> {
                statusLayoutManager.showContent();
                if (ApiHelper.filterError(baseRestApi)) {
                    storeInfoModel = JSONUtils.getObject(baseRestApi.responseData, StoreInfoModel.class);
                    setContent();
                }
            });
            storeApi.getStoreBaseInfo(query_id);
        }

    }

    /**
     * On the UI side, brand mode skips empty names and like counts so earlier text stays, and it
     * forwards the model to the info tab. Store mode also loads the round logo and shows the live
     * badge.
     */
    private void setContent() {
        if (isBrand){
            if (brandModel!=null) {
                if (!TextUtils.isEmpty(brandModel.getBusinessName()))
                    txtStoreName.setText(brandModel.getBusinessName());
                ratingBar.setRating(brandModel.getScore());
                tvFansCount.setText(String.valueOf(brandModel.getFansCount()));
                if (!TextUtils.isEmpty(brandModel.getFabulousCount()))
                    txtPrizeCount.setText(brandModel.getFabulousCount());
                if (brandInfoFragment!=null)brandInfoFragment.setContent(brandModel);
                // The score is shown with a trailing "分" suffix, for example 4.5 becomes "4.5分".
                txtScore.setText(String.format("%s分", brandModel.getScore()));
                int attentionType = brandModel.getAttentionType();
                setAttentionStatus(attentionType);
            }
        }else {
            txtStoreName.setText(storeInfoModel.getName());
            ImageLoader.loadRoundImage(this, ivShopLogo, storeInfoModel.getLogoPath(), 10);
            txtScore.setText(storeInfoModel.getScore() + "分");
            ratingBar.setRating(storeInfoModel.getScore());
            int attentionType = storeInfoModel.getAttentionFlag();
            int liveFlag = storeInfoModel.getLiveFlag();
            // A live flag of 1 shows the badge; any other value hides it.
            mLayoutLiveStatus.setVisibility(liveFlag == 1 ? View.VISIBLE : View.GONE);
            if (liveFlag == 1) {
                ivLiveStatus.setImageResource(R.drawable.audio_animation_playing);
                // The cast expects the drawable resource set just above to be an animation list,
                // and start() is needed for the frames to play.
                AnimationDrawable animationDrawable = (AnimationDrawable) ivLiveStatus.getDrawable();
                animationDrawable.start();
            }
            setAttentionStatus(attentionType);
            tvFansCount.setText(storeInfoModel.getFansCount() + "");
            // The praise count comes from the model as a string and is converted with
            // Utils.strToLong before display.
            txtPrizeCount.setText(Utils.strToLong(storeInfoModel.getPraiseCount()) + "");
        }

    }

    /**
     * Any non-zero type checks the button; 0 gives "关注", 1 gives "取消关注", and every other value,
     * for example 2, gives "互相关注".
     */
    private void setAttentionStatus(int attentionType) {
        ckAttention.setChecked(attentionType != 0);
        if (attentionType == 0) {
            ckAttention.setText("关注");
        } else if (attentionType == 1) {
            ckAttention.setText("取消关注");
        } else {
            ckAttention.setText("互相关注");
        }
    }


    /**
     * The attention type sent depends on isBrand. An "ATTENTION" result shows the button as
     * followed, "NOT" shows it as unfollowed, and any other result leaves it unchanged. Each
     * result then reloads the header, so the server's attention value and counts replace the local
     * change.
     */
    private void doAttentionUser() {
        ItemClick.getItemClick().attentionUser(this, isBrand? BaseEnumManager.AttentionType.关注品牌商.type:BaseEnumManager.AttentionType.关注店铺.type, query_id, new ICallback1<String>() {
            @Override
            public void callback(String result) {

                if (Utils.noNull(result).equals("ATTENTION")) {
                    showToast("已关注");
                    ckAttention.setText("取消关注");
                    ckAttention.setChecked(true);
                } else if (Utils.noNull(result).equals("NOT")) {
                    showToast("取消关注");
                    ckAttention.setText("关注");
                    ckAttention.setChecked(false);
                }
                getStoreBaseInfo();
            }
        });
    }


    @Override
    @OnClick({R.id.iv_back, R.id.et_search, R.id.ck_attention,R.id.iv_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ck_attention:
                doAttentionUser();
                break;
            case R.id.et_search:
                // Search needs the brand model, so before the brand response arrives (and in store
                // mode) the tap does nothing; the business id is turned into a string by
                // concatenation.
                if (brandModel != null)
                    SearchBrandGoodsActivity.showSearchShopGoodsActivity(this,brandModel.getBusinessId()+"");
                break;
        }
    }
}
