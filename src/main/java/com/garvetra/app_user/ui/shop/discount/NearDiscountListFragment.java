/*
 * Sets up a pull-to-refresh list screen on the fragment_near_discount_list layout. It only hands
 * the refresh layout from its view holder to the base class, and sets no adapter, request or
 * listeners.
 */
package com.garvetra.app_user.ui.shop.discount;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.discount.vh.NearDiscountListVH;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;

public class NearDiscountListFragment extends BaseListFragment<NearDiscountListVH, Object> {
    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_near_discount_list;
    }

    @Override
    protected void initDatas() {
        // The base class works through its own swipe_to_load_layout field, so that field is
        // pointed at the view the holder found.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
    }

    @Override
    protected void initEvents() {

    }
}
