/*
 * Shows goods in a grid, one page at a time, for either recommended or hot-selling goods as chosen
 * by a PageType. The factory stores the PageType in the arguments, onAttach reads it back, and
 * loadListData picks the matching BrandGoodsApi call for page kPage. Parsed GoodsModel items go to
 * setListData, and BindViewHolder hands each one to a ShopGoodsViewHolder.
 */
package com.garvetra.app_user.ui.client.shop.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.client.shop.viewholder.ShopGoodsViewHolder;
import com.wb.base.enums.PageType;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import org.json.JSONArray;

import java.util.ArrayList;

public class GoodsListFragment extends RefreshFragment {

    /**
     * pageType stays null without arguments. A null pageType fails the 热销商品 check in loadListData,
     * so recommended goods load.
     */
    private PageType pageType;

    @Override
    public int getLayoutId() {
        return R.layout.freagment_goods_list_layout;
    }

    public static GoodsListFragment getGoodsListFragment(PageType pageType) {
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType",pageType);
        goodsListFragment.setArguments(bundle);
        return goodsListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getArguments() != null){
            pageType = (PageType) getArguments().getSerializable("pageType");
        }
    }

    @Override
    protected boolean getGrid() {
        return true;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    /**
     * One page of the recommended or the hot-selling goods, as pageType says; a failed request
     * shows an empty list.
     */
    @Override
    public void loadListData() {
        BrandGoodsApi goodsApi = new BrandGoodsApi(getContext(), restApi -> {
            // ApiHelper.filterError decides success. A failure and a missing "data" array both end
            // as null, and then an empty ArrayList goes to setListData.
            JSONArray dataArray = ApiHelper.filterError(restApi) ? JSONUtils.getJSONArray(restApi.responseData, "data", null) : null;
            setListData(dataArray != null ? JSONUtils.getObjectList(dataArray, GoodsModel.class) : new ArrayList<>());
        });
        if (pageType == PageType.热销商品) {
            // kPage is inherited from RefreshFragment and selects the page for either list.
            goodsApi.getHotGoodsList(kPage);
        } else {
            goodsApi.getRecommendGoodsList(kPage);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new ShopGoodsViewHolder(inflateContentView(R.layout.item_shop_goods_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int realPosition, Object data) {
        // Both casts rely on loadListData supplying only GoodsModel items and on getViewHolder
        // creating only ShopGoodsViewHolder instances.
        GoodsModel goodsModel = (GoodsModel) data;
        ShopGoodsViewHolder goodsViewHolder = (ShopGoodsViewHolder) holder;
        goodsViewHolder.updateUI(getActivity(),goodsModel);

    }
}
