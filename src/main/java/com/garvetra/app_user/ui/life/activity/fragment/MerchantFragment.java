/*
 * Fills four text views from the store inside a ShoppingDetail that the host hands over through
 * setShoppingDetail, or shows the empty layout when there is none. The fragment loads nothing
 * itself, so the detail must be set before initView runs.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.ShoppingDetail;
import com.garvetra.app_user.ui.life.model.Store;

import function.base.fragment.CacheViewFragment;
import function.status.DataStatusHelper;

/**
 * The store page's "商家" tab: the store's name, address, opening hours and phone.
 */
public class MerchantFragment extends CacheViewFragment {
    private ShoppingDetail shoppingDetail;

    @Override
    public int getLayoutId() {
        return R.layout.life_merchant_fragment;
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
    public void initView(View rootView) {
        // A null detail and a detail without a store both take the empty path.
        Store store = shoppingDetail != null ? shoppingDetail.storeDetail : null;
        if (store == null) {
            updateLoadingStatus(DataStatusHelper.getEmptyDataStatus());
            return;
        }
        ((TextView) rootView.findViewById(R.id.shopping_name)).setText(store.storeName);
        ((TextView) rootView.findViewById(R.id.address)).setText(store.contactAddress);
        ((TextView) rootView.findViewById(R.id.phone)).setText(store.contactPhone);
        ((TextView) rootView.findViewById(R.id.businessHours)).setText(
                store.businessHours != null ? String.join(",", store.businessHours) : "");
        // Reached only when a store was present, after all four texts are set.
        updateLoadingStatus(DataStatusHelper.getSuccessDataStatus());
    }

    @Override
    public void startLoad() {
    }

    public void setShoppingDetail(ShoppingDetail shoppingDetail) {
        this.shoppingDetail = shoppingDetail;
    }
}
