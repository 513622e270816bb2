/*
 * Builds the life tab screen from five sections: a location-based banner, a sideways category grid
 * of two rows, a horizontal nearby-discount strip, a two-column hot-sales grid, and a gift-package
 * entry. The gift-package entry is shown only when a business district comes back. initView only
 * wires the refresh layout and the recycler layouts and adapters. Within this class, content is
 * requested from onRefresh, which fires the banner, category and business-district requests and
 * fills both local lists, while onLoadMore appends to the hot-sales grid. Each network callback
 * swaps an adapter or toggles visibility when it arrives, independent of the others' order.
 */
package com.garvetra.app_user.ui.client.life.fragment;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.ui.client.brand.api.BrandApi;
import com.garvetra.app_user.ui.client.life.ChooseCityActivity;
import com.garvetra.app_user.ui.client.life.DiscountActivity;
import com.garvetra.app_user.ui.client.shop.SearchGoodsActivity;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.shop.goods.SearchShopGoodsActivity;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.BusinessDistrictDTO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictVO;
import com.garvetra.app_user.ui.user.goodsDiscountCoupon.activity.UserBusinessCircleGiftPackageListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.BaseFragment;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.RecyclerViewEmptySupport;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class LifeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.life_xbanner)
    XBanner lifeBanner;

    @BindView(R.id.recycle_menu)
    RecyclerView recycleMenu;

    @BindView(R.id.recycle_near)
    RecyclerView recycleNear;

    @BindView(R.id.base_recycle_view)
    RecyclerViewEmptySupport mRvNearByHotSales;


    /**
     * Each list field is rebuilt on every fetch and handed to its adapter, and the adapter is what
     * gets cleared or appended to; these fields only hold the latest batch.
     */
    public ArrayList mNearByDiscountList;
    public BaseRecyclerViewAdapter mNearByDiscountAdapter;
    public ArrayList mNearByHotSalesList;
    public BaseRecyclerViewAdapter mNearByHotSalesAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.address)
    LinearLayout address;

    @BindView(R.id.tv_search)
    SuperShapeTextView tvSearch;

    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;

    @BindView(R.id.iv_hot_discount)
    ImageView ivHotDiscount;

    /**
     * Set to the first business district returned; when a later request returns none, it keeps its
     * previous value.
     */
    private BusinessDistrictVO mVo;//商圈礼包


    @Override
    protected void initData() {

    }

    /**
     * Registers this fragment as the refresh and load-more listener. The adapters created here
     * must exist before onRefresh or onLoadMore run, since the list fill methods call them
     * directly.
     */
    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableNestedScroll(true);

        //数据初始化
        initMenuView();
        initNearDiscountView();
        initNearHotSalesView();

    }

    /**
     * Adds 15 null entries to the hot-sales adapter on each call. A refresh (isLoad false) clears
     * the adapter first so it holds 15, and a load-more appends another 15 (15 becomes 30). The
     * footer is finished with no-more-data every time.
     */
    private void getNearHotSalesData(boolean isLoad) {
        mNearByHotSalesList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            mNearByHotSalesList.add(null);
        }
        if (!isLoad) {
            mNearByHotSalesAdapter.clearDatas();
        }
        mNearByHotSalesAdapter.addDatas(mNearByHotSalesList);
        mNearByHotSalesAdapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Replaces the list with 15 null placeholders.
     */
    private void getNearDiscountData() {

        // Unlike the hot-sales list, this one always clears the adapter first, so it holds exactly
        // 15 entries after each call.
        mNearByDiscountList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            mNearByDiscountList.add(null);
        }
        mNearByDiscountAdapter.clearDatas();
        mNearByDiscountAdapter.addDatas(mNearByDiscountList);
        mNearByDiscountAdapter.notifyDataSetChanged();
    }

    /**
     * Requests banners for the province, city and district of the BDLocation held by AppContext.
     * When a response passes filterError, its "data" array is parsed into BannerModel items; if
     * that array is missing, the banner is left as it was.
     */
    private void getBannerData() {
        BDLocation b = AppContext.getInstance().getBdLocation();
        AppConfigApi api = new AppConfigApi(getActivity(), r -> {
            if (ApiHelper.filterError(r)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(r.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<BannerModel> bannerModels = JSONUtils.getObjectList(jsonArray, BannerModel.class);
                    initBanner(bannerModels);
                }
            }
        });
        api.getBusinessBanner(b.getProvince(), b.getCity(), b.getDistrict());
    }

    /**
     * A non-empty list shows the banner with one banner_image page per model, and an empty list
     * hides it. Each page loads its image from getImage, with home_banner as the placeholder.
     */
    private void initBanner(ArrayList<BannerModel> bannerModels) {
        if (bannerModels.size() > 0) {
            lifeBanner.setVisibility(View.VISIBLE);
            lifeBanner.setBannerData(R.layout.banner_image, bannerModels);
            lifeBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    SuperShapeImageView imgBanner = (SuperShapeImageView) view.findViewById(R.id.img_banner);
                    BannerModel bannerModel = (BannerModel) model;
                    ImageLoader.loadImage(getActivity(), imgBanner, bannerModel.getImage(), R.mipmap.home_banner);

                }
            });
            lifeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerModel bannerModel = (BannerModel) model;
                }
            });
        } else {
            lifeBanner.setVisibility(View.GONE);
        }
    }

    /**
     * A horizontal orientation with span count 2 lays the categories out in two rows that scroll
     * sideways; the adapter is attached later by setClassify once the categories arrive.
     */
    private void initMenuView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleMenu.setLayoutManager(gridLayoutManager);
    }

    /**
     * Sets up a horizontal strip of item_life_near rows with a 15dp divider; the adapter starts
     * with no data and is filled by getNearDiscountData.
     */
    private void initNearDiscountView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleNear.setLayoutManager(gridLayoutManager);
        mNearByDiscountAdapter = new BaseRecyclerViewAdapter(mContext, null) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int type, Object model) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_life_near));
            }
        };
        recycleNear.setAdapter(mNearByDiscountAdapter);

        recycleNear.addItemDecoration(new RecyclerViewDivider.Builder(mContext).size(UiUtil.dip2px(15))
                .build());

    }

    /**
     * Sets up a two-column grid of item_goods_near cells with a 10dp spacing decoration.
     */
    private void initNearHotSalesView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRvNearByHotSales.setLayoutManager(gridLayoutManager);
        mNearByHotSalesAdapter = new BaseRecyclerViewAdapter(mContext, null) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int type, Object model) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                //下划线
                TextView tv_oldPrice = (TextView) holder.findViewById(R.id.tv_oldPrice);
                // setFlags replaces the paint's existing flags, so the combined value keeps
                // anti-aliasing while adding the strike-through to the old price.
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_goods_near));
            }
        };
        mRvNearByHotSales.setAdapter(mNearByHotSalesAdapter);
        mRvNearByHotSales.addItemDecoration(new GridSpaceItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp_10)
                , false));
    }


    /**
     * Runs only for a logged-in user; otherwise the gift entry's visibility is left unchanged.
     * Requests page 1 of business districts with the all-states filter. ll_gift is shown and the
     * first district stored only when the response succeeds with at least one item; any other
     * response hides it.
     */
    private void getBusinessDistrictData() {
        if (!AppContext.getInstance().isLogin()) return;
        BusinessDistrictDTO businessDistrictDTO = new BusinessDistrictDTO();
        businessDistrictDTO.setPage(1);
        businessDistrictDTO.setStatus(BaseEnumManager.BusinessCircleingState.全部.state);
        IRequest.post(mContext, ApiConstants.获取所有商圈信息.getUrl(), new BaseDTO(businessDistrictDTO)).loading(true).execute(new AbstractResponse<RSBaseList<BusinessDistrictVO>>() {
            @Override
            public void onSuccess(RSBaseList<BusinessDistrictVO> response) {
                if (response.isSuccess() && response.getData() != null && response.getData().size() > 0) {
                    mVo = response.getData().get(0);
                    ll_gift.setVisibility(View.VISIBLE);
                } else {
                    ll_gift.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new adapter over the given categories on each call and attaches it, replacing any
     * earlier one. Each tile shows the category's image and name and opens the goods search with
     * that category's id.
     */
    private void setClassify(ArrayList<ClassifyModel> models) {
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(getContext(), models) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int type, Object model) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                ClassifyModel classifyModel = (ClassifyModel) model;
                ImageView ivClassifyImage = (ImageView) holder.findViewById(R.id.iv_classify_image);
                TextView txtClassifyImage = (TextView) holder.findViewById(R.id.txt_classify_name);
                ImageLoader.loadImage(getActivity(), ivClassifyImage,
                        classifyModel.getImagePath());

                txtClassifyImage.setText(classifyModel.getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //进入商品搜索页面（携带分类Id）
                        SearchShopGoodsActivity.showSearchShopGoodsActivity(getActivity(), classifyModel.getId());
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_classity_layout));
            }
        };
        recycleMenu.setAdapter(adapter);
    }

    /**
     * Parses the "data" array of the listGroupCate response into ClassifyModel items and hands
     * them to setClassify; without that array, the menu keeps its current adapter.
     */
    private void getCatListData() {
        BrandApi api = new BrandApi(getContext(), r -> {
            if (ApiHelper.filterError(r)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(r.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<ClassifyModel> classifyList = JSONUtils.getObjectList(jsonArray, ClassifyModel.class);
                    setClassify(classifyList);
                }
            }
        });
        api.listGroupCate(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life;
    }

    /**
     * Appends another batch to the hot-sales grid; the other sections reload only on refresh.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getNearHotSalesData(true);
    }

    /**
     * The three requests run asynchronously while the two local lists are filled at once.
     * finishRefresh(1000) closes the header after 1000 ms without waiting for any response.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBannerData();
        getCatListData();
        getBusinessDistrictData();
        getNearDiscountData();
        getNearHotSalesData(false);

        refreshLayout.finishRefresh(1000);
    }

    /**
     * Handles the four header and section views, and the default branch ignores any other id; the
     * ButterKnife binding attaches these ids and calls this method.
     */
    @OnClick({R.id.address, R.id.tv_look_all, R.id.tv_near_more, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                //选择城市
                ChooseCityActivity.start(getContext());
                break;
            case R.id.tv_look_all:
                //全部
                //进入商圈礼包列表
                IntentHelper.startActivity(getContext(), UserBusinessCircleGiftPackageListActivity.class);
                break;
            case R.id.tv_near_more:
                //附近
                DiscountActivity.start(getContext(), DiscountActivity.NEARBY_DISCOUNT);
                break;
            case R.id.tv_search:
                //搜索
                SearchGoodsActivity.start(getContext());
                break;
            default:
                break;
        }
    }
}
