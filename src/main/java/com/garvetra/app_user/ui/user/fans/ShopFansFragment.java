/*
 * Shows a paged list of followed shops, loading each page through UserApi and toggling a row's
 * follow state when its checkbox is tapped. newInstance stores userId and pageType as arguments,
 * and initData reads them back. loadListData sends the shop attention type with page kPage and
 * hands the parsed SimpleUserModel rows to setListData, or an empty list when the request fails or
 * "data" is missing. The follow callback flips attentionType in place and redraws the adapter
 * without reloading.
 */
package com.garvetra.app_user.ui.user.fans;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_user.ui.user.fans.viewholder.BrandViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wb.base.enums.PageType;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class ShopFansFragment extends RefreshFragment<SimpleUserModel> {
    private PageType pageType;

    private String userId;
    private ArrayList<SimpleUserModel> fansModels = new ArrayList<>();

    /**
     * Keeping the values in the arguments Bundle lets them survive fragment recreation.
     */
    public static ShopFansFragment newInstance(String userId, PageType pageType) {
        ShopFansFragment personFansFragment = new ShopFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("pageType", pageType);
        personFansFragment.setArguments(bundle);
        return personFansFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }

    @Override
    protected void initData() {
        super.initData();
        // Valid only when the fragment was created through newInstance, which is the only code
        // here that sets the arguments.
        pageType = (PageType) getArguments().getSerializable("pageType");
        userId = getArguments().getString("userId");
    }


    public void loadListData() {

        // On page 1 the local buffer is cleared, so a refresh does not carry rows over from an
        // earlier listing.
        if (kPage == 1) {
            fansModels.clear();
        }

        UserApi userApi = new UserApi(getContext(), baseRestApi -> {
            // Every outcome reaches setListData once. A missing "data" array and a failed request
            // both produce an empty page, so the base class still completes the load.
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<SimpleUserModel> list = JSONUtils.getObjectList(jsonArray, SimpleUserModel.class);
                    setListData(list);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });

        // kPage comes from the base class and advances with load-more, so each call fetches the
        // next slice of followed shops.
        userApi.listFans(BaseEnumManager.AttentionType.关注店铺.type,kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Shop rows share the brand row layout and BrandViewHolder, so any change to that layout
        // affects both lists.
        return new BrandViewHolder(inflateContentView(R.layout.item_shop_fans));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BrandViewHolder fansViewHolder = (BrandViewHolder) viewHolder;
        SimpleUserModel fansModel = (SimpleUserModel) data;

        fansViewHolder.updateUI(getContext(), fansModel);

        fansViewHolder.ckAttention.setOnClickListener(v ->
                ItemClick.getItemClick().attentionUser(getActivity(), BaseEnumManager.AttentionType.关注店铺.type, fansModel.getUserId() + "", s -> {
                    // The current value is read before it changes: 0 becomes 1 and any other value
                    // becomes 0. For example, a row with 1 turns to 0, and notifyDataSetChanged
                    // then redraws every row.
                    int attentionType = fansModel.getAttentionType();

                    ToastUtils.show("关注成功!");

                    if (attentionType == 0) {
                        fansModel.setAttentionType(1);
                    } else {
                        fansModel.setAttentionType(0);
                    }

                    _adapter.notifyDataSetChanged();
                }));
    }
}
