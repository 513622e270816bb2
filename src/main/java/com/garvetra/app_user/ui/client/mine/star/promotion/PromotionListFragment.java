/*
 * Shows a paged list of promotion order records, filtered by one order status. The factory stores
 * the status in the fragment arguments, and onAttach reads it back before any load. loadListData
 * requests page kPage for that status's type, parses the response's "data" array into
 * UserMarketDetail items, and binds each one through WaitSettledViewHolder. A failed response and
 * a missing array both hand an empty list to setListData, so every callback path gives the refresh
 * base class a result.
 */
package com.garvetra.app_user.ui.client.mine.star.promotion;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_user.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_user.ui.client.mine.star.viewholder.WaitSettledViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class PromotionListFragment extends RefreshFragment {


    /**
     * This field is filled only from the arguments. A fragment built without
     * getPromotionListFragment leaves it null, and loadListData reads status.type.
     */
    private BaseEnumManager.PromotionOrderStatus status;


    public static PromotionListFragment getPromotionListFragment(BaseEnumManager.PromotionOrderStatus status) {

        PromotionListFragment promotionListFragment = new PromotionListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        promotionListFragment.setArguments(bundle);
        return promotionListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments the status is not set at all, which leaves the field null.
        if (bundle != null) {
            status = (BaseEnumManager.PromotionOrderStatus) bundle.getSerializable("status");
        }

    }


    @Override
    public void loadListData() {
        PromotionApi api = new PromotionApi(getActivity(), (BaseRestApi baseRestApi) -> {
            // Only a response that passes filterError is parsed. Every other response is shown as
            // an empty page.
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<UserMarketDetail> objectList = JSONUtils.getObjectList(jsonArray, UserMarketDetail.class);
                    setListData(objectList);
                } else {
                    // A response without a "data" array counts as an empty page, not as an error.
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // kPage is the page counter kept by RefreshFragment. The status type is the filter sent to
        // the server.
        api.getUserBrandMarketApplyRecordOrderDetail(kPage, status.type);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same holder and layout, whatever viewType is passed.
        return new WaitSettledViewHolder(inflateContentView(R.layout.item_wait_settle_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object obj) {
        WaitSettledViewHolder viewHolder = (WaitSettledViewHolder) holder;
        UserMarketDetail model = (UserMarketDetail) obj;
        viewHolder.updateUI(getActivity(), model);
    }
}
