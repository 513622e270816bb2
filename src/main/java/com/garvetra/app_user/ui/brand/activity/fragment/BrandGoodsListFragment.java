/*
 * Shows a brand's goods in a two-column grid built on CacheViewListFragment. setBrandId stores the
 * brand, and loadListData requests one page through GoodsApi. Its callback parses the response
 * into Goods and hands them to setListData. Only the first load (LS_INIT) updates the state
 * layout, which shows brand_center_empty_layout when the brand has no goods. Tapping a cell opens
 * GoodsDetailsActivity with that goods ID.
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
import com.garvetra.app_user.model.Images;
import com.garvetra.app_user.ui.brand.api.GoodsApi;
import com.garvetra.app_user.ui.goods.model.Goods;
import com.garvetra.app_user.ui.goods.model.GoodsListModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.data.Bindable;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.ListRefreshState;
import function.widget.recyclerview.GridDivider;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * 品牌主页的“商品”页：品牌商品两列网格，分页加载，点击进入商品详情。
 */
public class BrandGoodsListFragment extends CacheViewListFragment<Goods> {
    /**
     * Read by every loadListData call; stays null until setBrandId runs.
     */
    private String brandId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retry shows the loading state first, then reloads through the base class.
        setOnRetryListener(() -> {
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
            reloadData();
        });
    }

    @Override
    protected boolean getGrid() {
        return true;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void initView() {
        // The flag is captured before super.initView(), and the divider and click listener are
        // added only when it was set then. addItemDecoration stacks decorations, so adding one on
        // every call would pile up spacing.
        boolean isFirstInit = isInitView;
        super.initView();
        if (isFirstInit) {
            // Two columns with 10dp spacing converted to pixels; at a density of 3.0 that is 30px.
            mRecyclerView.addItemDecoration(new GridDivider(2, DensityUtil.dip2px(getContext(), 10), true));
            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Goods>() {
                @Override
                public void onItemClick(View covertView, int position, Goods goods) {
                    if (goods != null) {
                        GoodsDetailsActivity.start(getContext(), goods.id);
                    }
                }
            });
        }
    }

    @Override
    public void loadListData() {
        GoodsApi api = new GoodsApi(getActivity(), api1 -> {
            // Only status 2 is parsed. A null model or an empty list is downgraded to 1, which the
            // code below treats as the empty case.
            DataStatus dataStatus = ApiHelper.getDataStatus(api1);
            ArrayList<Goods> list = new ArrayList<>();
            if (dataStatus.getStatus() == 2) {
                GoodsListModel listModel = JSONUtils.getObject(api1.responseData, GoodsListModel.class);
                if (listModel == null || ListUtil.isEmpty(listModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    list = listModel.list;
                }
            }
            // Called on every outcome, including failure, with an empty list when nothing was
            // parsed.
            setListData(list);
            // Only the first load passes its status to the state layout. For example, a first load
            // with status 2 and an empty list becomes status 1 and shows the 该品牌暂未上架商品 message. An
            // empty later page leaves the layout alone.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                if (dataStatus.getStatus() == 1) {
                    dataStatus.setUpdateEmptyData(true);
                    dataStatus.setMsg("该品牌暂未上架商品");
                }
                updateLoadingStatus(dataStatus);
            }
        });
        // brandId is sent as it stands, null if setBrandId was not called first. The second
        // argument is null, and kPageSize and kPage come from the base list.
        api.getGoodsList(brandId, null, kPageSize, kPage);
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.brand_center_empty_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    /**
     * Only stores the ID; call it before the first load, because changing it later does not
     * reload.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return GoodsViewHolder.create(getContext());
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bind((Goods) data);
        }
    }

    /**
     * One goods cell: main image (type "1"), name and guide price.
     */
    public static class GoodsViewHolder extends SimpleViewHolder implements Bindable<Goods> {
        private final ImageView image;
        private final TextView name;
        private final TextView price;

        public static GoodsViewHolder create(Context context) {
            return new GoodsViewHolder(View.inflate(context, R.layout.brand_goods_item, null));
        }

        public GoodsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.goods_image);
            name = itemView.findViewById(R.id.goods_name);
            price = itemView.findViewById(R.id.goods_price);
        }

        @Override
        public void bind(Goods goods) {
            String url = "";
            for (int i = 0; i < ListUtil.sizeOf(goods.imgs); i++) {
                Images it = goods.imgs.get(i);
                if (it != null && StringUtil.equal(it.type, "1")) {
                    url = it.url;
                    break;
                }
            }
            ImageLoader.loadRoundImage(itemView.getContext(), image, url, 5);
            name.setText(goods.name);
            // Prefixes the guide price with ¥; for example, 99.9 becomes ¥99.9.
            price.setText(String.format("¥%s", goods.guidePrice));
        }
    }
}
