/*
 * Holds public references to a store's information tab: text views for the name, address, phone,
 * time and introduction, plus the NestedScrollView around them. The constructor finds each one by
 * id once, and initLayoutId names fragment_storeinfo as the layout.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class StoreInfoVH extends BasicViewHolder {
    public TextView tv_storeinfo_name, storeinfo_address, tv_storeinfo_phone, tv_storeinfo_time,tv_introduce;
    public NestedScrollView storeinfo_scrollview;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storeinfo;
    }

    /**
     * rootView must be the inflated fragment_storeinfo tree. Each field is null if that id is
     * absent.
     */
    public StoreInfoVH(View rootView) {
        super(rootView);
        tv_storeinfo_name = rootView.findViewById(R.id.tv_storeinfo_name);
        storeinfo_address = rootView.findViewById(R.id.storeinfo_address);
        tv_storeinfo_phone = rootView.findViewById(R.id.tv_storeinfo_phone);
        tv_storeinfo_time = rootView.findViewById(R.id.tv_storeinfo_time);
        tv_introduce = rootView.findViewById(R.id.tv_introduce);
        storeinfo_scrollview = rootView.findViewById(R.id.storeinfo_scrollview);
    }
}
