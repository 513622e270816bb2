/*
 * Shows the brand home tab: a location-based banner, a grid of up to three categories plus a
 * "more" tile, horizontal lists of live and recommended brands, and the paged main list of
 * category brands held by RefreshFragment. Categories come in through the factory method's
 * arguments and are trimmed in onAttach before initData builds their adapter. Each call to
 * loadListData fires four separate requests. Each callback checks ApiHelper.filterError and reads
 * the "data" array. It then either rebuilds its section's adapter and visibility or, for the main
 * list, passes the models to setListData. Tapping any brand opens StoreDetailActivity with the
 * brand id as a string.
 */
package com.garvetra.app_user.ui.client.brand.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.brand.BrandLiveActivity;
import com.garvetra.app_user.ui.client.brand.BrandRecommendActivity;
import com.garvetra.app_user.ui.client.brand.ClassDetailsActivity;
import com.garvetra.app_user.ui.client.brand.api.BrandApi;
import com.garvetra.app_user.ui.client.brand.viewholder.BrandLiveViewHolder;
import com.garvetra.app_user.ui.client.brand.viewholder.HotBrandLiveViewHolder;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_user.ui.client.shop.viewholder.IndustryClassifyActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.DividerItemDecoration;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BrandRecommendFragment extends RefreshFragment {
    /**
     * Horizontal list rebuilt by initRecommendBrand; it is hidden together with mViewRecommend
     * when there are no brands.
     */
    @BindView(R.id.recommend_brand_list)
    RecyclerView recommendList;
    /**
     * Four-column grid built from classifyModels by initClassifyModels.
     */
    @BindView(R.id.recycle_menu)
    RecyclerView recycleMenu;

    @BindView(R.id.home_banner)
    XBanner banner;

    /**
     * Horizontal list of live brands inside mLinearLayout, which setLivingBrandList hides when the
     * list is empty.
     */
    @BindView(R.id.recycle_liveIng)
    RecyclerView recycleLiveIng;

    @BindView(R.id.layout_live)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_live_more)
    TextView tvLiveMore;
    @BindView(R.id.layout_recommend)
    LinearLayout mLayoutRecommend;
    /**
     * Shown and hidden together with mLayoutRecommend.
     */
    @BindView(R.id.view_recommend)
    View mViewRecommend;
    @BindView(R.id.tv_recommend_brand)
    TextView tvRecommendMore;

    /**
     * Set in onAttach to at most three categories from the arguments, followed by a sentinel with
     * type -1 that renders as the "more" tile. It stays null if the fragment has no arguments.
     */
    private ArrayList<ClassifyModel> classifyModels;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_recommend_layout;
    }

    /**
     * Stores the list under the "classifyModels" key that onAttach reads back.
     */
    public static BrandRecommendFragment getBrandRecommendFragment(ArrayList<ClassifyModel> classifyModels) {
        BrandRecommendFragment brandRecommendFragment = new BrandRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifyModels", classifyModels);
        brandRecommendFragment.setArguments(bundle);
        return brandRecommendFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            classifyModels = (ArrayList<ClassifyModel>) getArguments().getSerializable("classifyModels");
            if (classifyModels != null) {
                // Keeps three categories so that, with the sentinel added below, the grid holds at
                // most four tiles: one row of the four-column layout. Example: 5 categories become
                // the first 3 plus "more". subList is only a view of the argument list, which is
                // why it is copied.
                if (classifyModels.size() > 3) {
                    List<ClassifyModel> models = classifyModels.subList(0, 3);
                    classifyModels = ArrayUtils.getCloneList(models);
                } else {
                    // Copying means the sentinel is added to a new list rather than to the list
                    // held in the arguments.
                    classifyModels = new ArrayList<>(classifyModels);
                }
            } else {
                // With no list in the arguments, the grid shows only the "more" tile.
                classifyModels = new ArrayList<>();
            }
            ClassifyModel classifyModel = new ClassifyModel();
            // Type -1 marks the sentinel that setUpData and onClick check for.
            classifyModel.setType(-1);
            classifyModels.add(classifyModel);
        }
    }

    @Override
    protected void initData() {
        initClassifyModels();
    }

    private void initClassifyModels() {
        BaseRecyclerViewAdapter classifyAdapter = new BaseRecyclerViewAdapter(getContext(), classifyModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ClassifyModel classifyModel = (ClassifyModel) data;
                ImageView imageView = baseViewHolder.findViewById(R.id.iv_classify_image);
                TextView mTxtClassifyName = baseViewHolder.findViewById(R.id.txt_classify_name);
                // The sentinel gets a fixed label and icon; real categories load their image path
                // and name.
                if (classifyModel.getType() == -1) {
                    mTxtClassifyName.setText("更多");
                    imageView.setImageResource(R.mipmap.icon_brand_more);

                } else {
                    ImageLoader.loadImage(getActivity(), imageView, classifyModel.getImagePath());
                    mTxtClassifyName.setText(classifyModel.getName());
                }

                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sentinel opens IndustryClassifyActivity. A real category opens
                        // ClassDetailsActivity with its id and name as the "id" and "title"
                        // extras.
                        if (classifyModel.getType() == -1) {
                            startActivity(IndustryClassifyActivity.class);
                        } else {
                            Intent intent = new Intent(getActivity(), ClassDetailsActivity.class);
                            intent.putExtra("id", classifyModel.getId());
                            intent.putExtra("title", classifyModel.getName());
                            startActivity(intent);
                        }
                    }
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_brand_classity_layout));
            }
        };
        recycleMenu.setAdapter(classifyAdapter);
    }

    @Override
    public void initView() {
        super.initView();
        // Banner width is the screen width minus 30dp (the 15dp left and right margins set below),
        // and the height keeps a 345:150 ratio. Example: a 1080px screen at density 3 gives width
        // 1080 - 90 = 990 and height 990 * 150 / 345 ≈ 430 after the int cast.
        int height = (int) ((ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dp2px(getActivity(), 30)) * 150 / 345);
        FrameLayout.LayoutParams mHeaderImgParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dp2px(getActivity(), 30)), height);
        mHeaderImgParams.setMargins((int) ScreenUtils.dp2px(getActivity(), 15), (int) ScreenUtils.dp2px(getActivity(), 10), (int) ScreenUtils.dp2px(getActivity(), 15), (int) ScreenUtils.dp2px(getActivity(), 10));
        mHeaderImgParams.gravity = Gravity.CENTER;
        banner.setLayoutParams(mHeaderImgParams);
        // Four columns match the three categories plus the "more" tile kept by onAttach.
        recycleMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleLiveIng.setLayoutManager(layoutManager);
        recycleLiveIng.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_white));

        LinearLayoutManager recommend_layoutManager = new LinearLayoutManager(mContext);
        recommend_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(recommend_layoutManager);
        recommendList.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_white));
    }

    @Override
    public void loadListData() {
        // Each of the four requests has its own callback that only touches its own section, so
        // none of them waits on another.
        getBanner();
        getRecommendBrandList();
        getLivingBrandList();
        getCategoryBrandList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Row holder for the main RefreshFragment list, whose data comes from
        // getCategoryBrandList.
        HotBrandLiveViewHolder brandViewHolder = new HotBrandLiveViewHolder(inflateContentView(R.layout.item_hot_brand_layout));
        return brandViewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        HotBrandLiveViewHolder baseViewHolder = (HotBrandLiveViewHolder) viewHolder;
        BrandModel brandModel = (BrandModel) data;
        // A tap opens the brand's detail screen, passing the numeric id as a string.
        baseViewHolder.updateUI(getActivity(), brandModel);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
            }
        });
    }

    /**
     * 加载品牌商的banner图片
     */
    private void getBanner() {
        // Province, city and district of the last known location select which banners come back.
        AMapLocation aMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        // Only a successful reply changes the banner. A missing "data" array returns early and
        // leaves the banner as it was, an empty one hides it, and a failed request does nothing
        // here.
        AppConfigApi appConfigApi = new AppConfigApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                if (ApiHelper.filterError(data)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(data.responseData, "data", null);
                    if (jsonArray == null) {
                        return;
                    }
                    ArrayList<BannerModel> bannerModels = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                    if (bannerModels.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        initBanner(bannerModels);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }
            }
        });
        appConfigApi.getBusinessBanner(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
    }

    /**
     * 初始化InitBanner
     *
     * @param list
     */
    private void initBanner(ArrayList<BannerModel> list) {
        // Each banner page inflates banner_image and loads its image path with icon_default_image
        // as the fallback image.
        banner.setBannerData(R.layout.banner_image, list);
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView img_banner = view.findViewById(R.id.img_banner);
            BannerModel xBannerBean = (BannerModel) model;
            ImageLoader.loadImage(getActivity(), img_banner, xBannerBean.getImagePath(), R.mipmap.icon_default_image);

        });
        // A tap opens the banner model's content in WebViewActivity.
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            WebViewActivity.start(getActivity(), bannerModel.getContent());
        });
    }

    /**
     * The two "more" links open the full live-brand and recommended-brand screens.
     */
    @OnClick({R.id.tv_live_more, R.id.tv_recommend_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_live_more:
                startActivity(BrandLiveActivity.class);
                break;
            case R.id.tv_recommend_brand:
                startActivity(BrandRecommendActivity.class);
                break;
        }
    }

    /**
     * 获取直播中的品牌商
     */
    private void getLivingBrandList() {
        // A reply without a "data" array returns early, leaving the live section's visibility and
        // adapter as they were.
        BrandApi brandApi = new BrandApi(getContext(), data -> {
            if (ApiHelper.filterError(data)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(data.responseData, "data", null);
                if (jsonArray == null) {
                    return;
                }
                ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                setLivingBrandList(brandModels);
            }
        });
        // Uses the no-argument livingBrandList, so only coordinates are sent and the whole reply
        // fills the horizontal list.
        brandApi.livingBrandList();
    }

    /**
     * 设定直播中的品牌商
     */
    private void setLivingBrandList(ArrayList<BrandModel> brandModels) {
        // A null or empty list hides the live section, but the adapter is still built and set
        // below, replacing the previous one on every load.
        if (brandModels == null || brandModels.size() == 0) {
            mLinearLayout.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        BaseRecyclerViewAdapter classifyAdapter = new BaseRecyclerViewAdapter(mContext, brandModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BrandLiveViewHolder baseViewHolder = (BrandLiveViewHolder) holder;
                BrandModel brandModel = (BrandModel) data;
                baseViewHolder.updateUI(getActivity(), brandModel);
                baseViewHolder.itemView.setOnClickListener(v -> {
                    StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new BrandLiveViewHolder(inflateContentView(R.layout.item_brand_list));
            }
        };
        recycleLiveIng.setAdapter(classifyAdapter);

    }

    /**
     * 获取推荐的品牌
     */
    private void getRecommendBrandList() {
        BrandApi brandApi = new BrandApi(getContext(), data -> {
            // A failed request hides both the recommended section and its divider view. A reply
            // without a "data" array returns before any visibility change.
            if (ApiHelper.filterError(data)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(data.responseData, "data", null);
                if (jsonArray == null) {
                    return;
                }
                ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                initRecommendBrand(brandModels);
            }else{
                mLayoutRecommend.setVisibility(View.GONE);
                mViewRecommend.setVisibility(View.GONE);
            }
        });
        // Always the first page: loadListData also runs for each further page of the main list,
        // and each response replaces the whole horizontal list rather than appending to it.
        brandApi.getRecommendBrandList(1);
    }

    private void initRecommendBrand(ArrayList<BrandModel> brandModels) {
        // Same rule as the live section, except that two views are toggled: the section layout and
        // mViewRecommend.
        if (brandModels == null || brandModels.size() == 0) {
            mLayoutRecommend.setVisibility(View.GONE);
            mViewRecommend.setVisibility(View.GONE);
        } else {
            mLayoutRecommend.setVisibility(View.VISIBLE);
            mViewRecommend.setVisibility(View.VISIBLE);
        }

        // A new adapter is created on every load, so each reply fully replaces the previous
        // recommended list.
        BaseRecyclerViewAdapter classifyAdapter = new BaseRecyclerViewAdapter(mContext, brandModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BrandLiveViewHolder baseViewHolder = (BrandLiveViewHolder) holder;
                BrandModel brandModel = (BrandModel) data;
                baseViewHolder.updateUI(getActivity(), brandModel);
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new BrandLiveViewHolder(inflateContentView(R.layout.item_brand_list));
            }
        };
        recommendList.setAdapter(classifyAdapter);
    }

    /**
     * 获取分类的品牌
     */
    private void getCategoryBrandList() {
        BrandApi brandApi = new BrandApi(getContext(), data -> {
            // The inherited loading-more flag is cleared before any check, so it resets whether
            // the reply succeeds, fails, or has no "data" array.
            mLoadingMore = false;
            if (ApiHelper.filterError(data)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(data.responseData, "data", null);
                if (jsonArray == null) {
                    return;
                }
                ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                // The parsed page goes to RefreshFragment's setListData, and BindViewHolder above
                // renders its rows.
                setListData(brandModels);
            }
        });
        // This is the only one of the four requests that follows the inherited kPage. It uses the
        // unfiltered getCategoryBrandList overload, so only page and rows are sent.
        brandApi.getCategoryBrandList(kPage);
    }
}
