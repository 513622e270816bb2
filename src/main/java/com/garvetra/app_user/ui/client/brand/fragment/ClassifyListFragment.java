/*
 * Shows one category's brands as a paged, refreshable list. The factory puts the category id into
 * the fragment's arguments, and onAttach reads it back. The RefreshFragment base calls
 * loadListData, which asks BrandApi for page kPage of that category and passes the parsed
 * BrandModel list to setListData. Each row is drawn by OtherBrandViewHolder, and tapping a row
 * opens the brand's store detail screen.
 */
package com.garvetra.app_user.ui.client.brand.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.brand.api.BrandApi;
import com.garvetra.app_user.ui.client.brand.viewholder.OtherBrandViewHolder;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class ClassifyListFragment extends RefreshFragment {
    private String classifyId;

    /**
     * The id goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static ClassifyListFragment getClassifyListFragment(String classifyId) {
        ClassifyListFragment classifyListFragment = new ClassifyListFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString; this works because the value
        // stored under the key is a String.
        bundle.putSerializable("classifyId", classifyId);
        classifyListFragment.setArguments(bundle);
        return classifyListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, classifyId stays null and null is passed to the request.
        if (getArguments() != null) {
            classifyId = getArguments().getString("classifyId");
        }

    }

    @Override
    public void loadListData() {
        BrandApi shopApi = new BrandApi(getContext(),(baseRestApi)->{
            // The loading flag is cleared before the error check, so a failed request still lets
            // the next page load be triggered.
            mLoadingMore = false;
            if(ApiHelper.filterError(baseRestApi)){
                JSONArray jsons = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                // If the response has no "data" array, setListData is not called and the list
                // keeps what it shows.
                if(jsons!=null){
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsons,BrandModel.class);
                    setListData(brandModels);
                }
            }
        });
        shopApi.getCategoryBrandList(kPage,classifyId);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OtherBrandViewHolder(inflateContentView(R.layout.item_hot_brand_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        OtherBrandViewHolder viewHolder = (OtherBrandViewHolder) holder;
        BrandModel brandModel = (BrandModel) data;
        viewHolder.updateUI(getActivity(), brandModel);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a string by appending "". The listener captures the brand
                // bound in this call, and rebinding the holder replaces it.
                StoreDetailActivity.showBrandDetailActivity(getActivity(), brandModel.getId() + "");

            }
        });

    }
}
