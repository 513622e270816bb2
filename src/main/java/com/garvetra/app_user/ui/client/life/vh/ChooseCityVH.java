/*
 * Holds views of the choose-city layout: a back button, the current city name and its container, a
 * search field, and three RecyclerViews with province, city and area ids. It only looks the views
 * up by id and does no binding.
 */
package com.garvetra.app_user.ui.client.life.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import function.utils.customtext.ClearEditText;

public class ChooseCityVH extends BasicViewHolder {

    public ImageView iv_back;
    public TextView city_name;
    public LinearLayout city_layout;
    public ClearEditText et_search;
    public RecyclerView province_recyclerview;
    public RecyclerView city_recyclerview;
    public RecyclerView area_recyclerview;

    /**
     * Each field is null if the given root view lacks the matching id.
     */
    public ChooseCityVH(ViewGroup rootView) {
        super(rootView);
        iv_back = rootView.findViewById(R.id.iv_back);
        city_name = rootView.findViewById(R.id.city_name);
        city_layout = rootView.findViewById(R.id.city_layout);
        et_search = rootView.findViewById(R.id.et_search);
        province_recyclerview = rootView.findViewById(R.id.province_recyclerview);
        city_recyclerview = rootView.findViewById(R.id.city_recyclerview);
        area_recyclerview = rootView.findViewById(R.id.area_recyclerview);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choosecity;
    }
}
