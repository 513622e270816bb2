/*
 * Lists brands on CacheViewListFragment for a filter kept in fields: category, keyword,
 * franchise-fee bounds and order. The setters only store values. loadListData sends the filter
 * with the page number to BrandApi, and the callback parses a BrandListModel and passes the brands
 * to setListData. reload clears the adapter, shows the loading state and calls the base class's
 * reloadData; it also serves as the retry action. Only the first load updates the state layout.
 * Tapping a row opens BrandCenterActivity for that brand.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.activity.BrandCenterActivity;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.ui.brand.model.BrandListModel;
import com.garvetra.app_user.ui.brand.view.BrandTagView;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.data.Bindable;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.ListRefreshState;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 品牌列表：按分类、关键字、加盟费区间与排序（galleryTypeEnum）分页加载品牌，点击进入品牌主页。
 * 品牌馆首页的分类页与品牌列表页共用。
 */
public class BrandListFragment extends CacheViewListFragment<Brand> {

    /**
     * Filter values sent unchanged on each request; each stays null until its setter is called.
     */
    private String categoryId;
    private String keyword;
    private String orderBy;
    /**
     * -1: no limit on that side (BrandApi leaves the bound out).
     */
    private int minInvestmentExpenses = -1;
    /**
     * Same -1 convention as the minimum.
     */
    private int maxInvestmentExpenses = -1;
    /**
     * Defaults to true; read by recyclerViewDividerBuilder.
     */
    private boolean showFirstRowTopDivider = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retry reuses reload, so a failed list is cleared and reloaded the same way as after a
        // filter change.
        setOnRetryListener(this::reload);
    }

    @Override
    public void initView() {
        // Captured before super.initView(). The click listener is set only when the flag was
        // already true, not on every call.
        boolean isFirstInit = isInitView;
        super.initView();
        if (isFirstInit) {
            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Brand>() {
                @Override
                public void onItemClick(View covertView, int position, Brand brand) {
                    if (brand != null) {
                        startActivity(BrandCenterActivity.getIntent(getContext(), brand.brandId));
                    }
                }
            });
        }
    }

    @Override
    public void loadListData() {
        getBrandList();
    }

    private void getBrandList() {
        BrandApi api = new BrandApi(getActivity(), api1 -> {
            // Only status 2 is parsed. A null model or an empty list turns it into 1, which on the
            // first load shows 暂无相关品牌 in the empty layout.
            DataStatus dataStatus = ApiHelper.getDataStatus(api1);
            ArrayList<Brand> list = new ArrayList<>();
            if (dataStatus.getStatus() == 2) {
                BrandListModel listModel = JSONUtils.getObject(api1.responseData, BrandListModel.class);
                if (listModel == null || ListUtil.isEmpty(listModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    list = listModel.list;
                }
            }
            // Every outcome reaches setListData, with an empty list when nothing was parsed.
            // Statuses after the first page never touch the state layout.
            setListData(list);
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                if (dataStatus.getStatus() == 1) {
                    dataStatus.setUpdateEmptyData(true);
                    dataStatus.setMsg("暂无相关品牌");
                }
                updateLoadingStatus(dataStatus);
            }
        });
        // All filter fields go out as they stand, including -1 fee bounds. No page size is passed
        // here, only kPage.
        api.getBrandList(keyword, minInvestmentExpenses, maxInvestmentExpenses, categoryId, orderBy, kPage);
    }

    /**
     * Loads the list again from the first page with the current filter.
     */
    public void reload() {
        // Clears old rows before the loading state appears; skipped when getAdapter returns null.
        BaseRecyclerViewAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.clearDatas();
        }
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        // Call reload after any setter: the setters only store values, and this call is what makes
        // a new filter take effect.
        reloadData();
    }

    @Override
    public void recyclerViewDividerBuilder(RecyclerViewDivider.Builder dividerBuilder) {
        // Adds a divider above the first row unless setShowFirstRowTopDivider(false) was called; a
        // null builder is ignored.
        if (dividerBuilder != null && showFirstRowTopDivider) {
            dividerBuilder.showFirstRowTopDivider();
        }
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.brand_center_empty_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return BrandViewHolder.create(getContext());
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bind((Brand) data);
        }
    }

    /**
     * Like the other filter setters, this one does not reload by itself.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setMinInvestmentExpenses(int minInvestmentExpenses) {
        this.minInvestmentExpenses = minInvestmentExpenses;
    }

    public void setMaxInvestmentExpenses(int maxInvestmentExpenses) {
        this.maxInvestmentExpenses = maxInvestmentExpenses;
    }

    public void setShowFirstRowTopDivider(boolean showFirstRowTopDivider) {
        this.showFirstRowTopDivider = showFirstRowTopDivider;
    }

    /**
     * One brand row: logo, name, labels, franchise fee range and store count.
     */
    public static class BrandViewHolder extends SimpleViewHolder implements Bindable<Brand> {
        private final ImageView logo;
        private final TextView name;
        private final BrandTagView tags;
        private final TextView fee;
        private final TextView storeNum;

        public static BrandViewHolder create(Context context) {
            return new BrandViewHolder(View.inflate(context, R.layout.brand_list_item, null));
        }

        public BrandViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.brand_logo);
            name = itemView.findViewById(R.id.brand_name);
            tags = itemView.findViewById(R.id.brand_tags);
            fee = itemView.findViewById(R.id.brand_fee);
            storeNum = itemView.findViewById(R.id.brand_store_num);
        }

        @Override
        public void bind(Brand brand) {
            Context context = itemView.getContext();
            ImageLoader.loadRoundImage(context, logo, brand.brandLogo, 5);
            name.setText(brand.brandName);
            tags.setData(brand.labels);
            // brand_fee_range is formatted with the minimum first, then the maximum. With 5 and
            // 20, those values fill the resource's first and second placeholders in that order.
            fee.setText(context.getString(R.string.brand_fee_range, brand.minInvestmentExpenses, brand.maxInvestmentExpenses));
            // storeNum fills the placeholder of brand_store_num.
            storeNum.setText(context.getString(R.string.brand_store_num, brand.storeNum));
        }
    }
}
