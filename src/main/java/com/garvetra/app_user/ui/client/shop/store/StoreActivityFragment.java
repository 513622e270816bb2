/*
 * Shows a shop's or a brand's activities as a two-column grid of cards, paged from BrandGoodsApi.
 * getInstance stores the shop id and brand flag as arguments, and onAttach reads them back.
 * loadListData requests page kPage, then passes the parsed StoreActionModel list to setListData.
 * BindViewHolder then fills each card with a square image sized from the screen width.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.client.shop.model.StoreActionModel;
import com.garvetra.app_user.ui.client.shop.viewholder.StoreActivityViewHolder;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;

import function.base.fragment.RefreshFragment;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public class StoreActivityFragment extends RefreshFragment {
    private String shopId ;
    private boolean isBrand ;
    /**
     * Argument key for the shop id; the brand flag uses the literal key isBrand.
     */
    private static final String RESULT_SHOP_ID = "shop_id";

    private String query_shop_id;

    /**
     * onAttach reads both values from the arguments, so instances must be created through this
     * method.
     */
    public static StoreActivityFragment getInstance(String shop_id, boolean isBrand) {
        StoreActivityFragment shopRenQiItemFragment = new StoreActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SHOP_ID, shop_id);
        bundle.putBoolean("isBrand", isBrand);
        shopRenQiItemFragment.setArguments(bundle);
        return shopRenQiItemFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        shopId = getArguments().getString(RESULT_SHOP_ID);
        isBrand = getArguments().getBoolean("isBrand");
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    protected boolean getGrid() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is switched off for this list.
        refreshLayout.setEnableRefresh(false);
        // Adds 15dp padding on the left and right and 10dp on top, with no bottom padding.
        mRecyclerView.setPadding(DimensUtils.dip2px(getActivity(), 15), DimensUtils.dip2px(getActivity(), 10), DimensUtils.dip2px(getActivity(), 15), 0);
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    @Override
    public void loadListData() {
        getActivityList();
    }

    /**
     * 获取活动列表
     */
    private void getActivityList() {
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getContext(), data -> {
            // mLoadingMore is cleared on any response, including ones that filterError rejects.
            mLoadingMore = false;
            if (ApiHelper.filterError(data)) {
                // The list comes from the response's data array, with null as the default when
                // that array is absent.
                JSONArray array = JSONUtils.getJSONArray(data.responseData, "data", null);
                ArrayList<StoreActionModel> list = JSONUtils.getObjectList(array, StoreActionModel.class);
                setListData(list);
            }
        });
        // Sends 1 for a brand and 2 for a shop, an empty third argument and the current page
        // kPage.
        brandGoodsApi.getStoreAction(isBrand ? 1 : 2, shopId, "", kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new StoreActivityViewHolder(inflateContentView(R.layout.item_storeactivity), mContext);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        StoreActivityViewHolder storeActivityViewHolder = (StoreActivityViewHolder) holder;
        StoreActionModel storeActionModel = (StoreActionModel) data;
        SuperShapeImageView ivImg = (SuperShapeImageView) storeActivityViewHolder.findViewById(R.id.iv_img);
        // The side length is (screen width − 40dp) / 2. For a 1080px-wide screen at 3x density,
        // 40dp is 120px, so each image is (1080 − 120) / 2 = 480px square.
        int imgHeight = (int) (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dp2px(getActivity(), 40)) / 2;
        LinearLayout.LayoutParams mHeaderImgParams = new LinearLayout.LayoutParams(imgHeight, imgHeight);
        ivImg.setLayoutParams(mHeaderImgParams);
        TextView tvTitle = (TextView) storeActivityViewHolder.findViewById(R.id.tv_title);
        // The price view's id comes from the R class of the com.wb.base package, not the app's own
        // R.
        TextView tvPrice = (TextView) storeActivityViewHolder.findViewById(com.wb.base.R.id.tv_price);
        TextView tvOldPrice = (TextView) storeActivityViewHolder.findViewById(R.id.tv_oldPrice);
        TextView tvSales = (TextView) storeActivityViewHolder.findViewById(R.id.tv_sales);
        TextView tvLocation = (TextView) storeActivityViewHolder.findViewById(R.id.tv_location);
        ImageLoader.loadImage(getActivity(), ivImg, storeActionModel.getImagePath());
        tvTitle.setText(storeActionModel.getName());
        tvPrice.setText(storeActionModel.getPrice());
        tvOldPrice.setText(storeActionModel.getOriginalPrice());
        tvSales.setText(storeActionModel.getSales());
        // The distance is shown with a leading "<" and the 米 (metres) suffix.
        tvLocation.setText(String.format("<%s米", storeActionModel.getDistance()));
    }

    public void stopNestedScrolling() {
        // Lets a host stop a nested scroll that the refresh layout has in progress.
        refreshLayout.stopNestedScroll();
    }
}
