/*
 * Holds the RecyclerView and SwipeToLoadLayout of the fragment_near_discount_list layout, looked
 * up once in the constructor and exposed as public fields for the list fragment.
 */
package com.garvetra.app_user.ui.shop.discount.vh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class NearDiscountListVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public NearDiscountListVH(@NonNull View rootView) {
        super(rootView);
        // Both ids must exist in the inflated layout; findViewById returns null for a missing id,
        // which would leave the field null.
        swipe_target = rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_near_discount_list;
    }


}
