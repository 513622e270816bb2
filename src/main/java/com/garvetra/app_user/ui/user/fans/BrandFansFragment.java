/*
 * Shows a paged list of followed brand accounts, loading each page through UserApi and letting
 * each row toggle its follow state. newInstance stores userId and pageType in the fragment
 * arguments, and initData reads them back. loadListData requests page kPage with the brand
 * attention type and hands the parsed SimpleUserModel list to setListData. Each row's follow
 * checkbox calls ItemClick.attentionUser, updates the model from the returned string and reloads
 * the data.
 */
package com.garvetra.app_user.ui.user.fans;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_user.ui.user.fans.viewholder.BrandViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wb.base.enums.PageType;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class BrandFansFragment extends RefreshFragment<SimpleUserModel> {
    private PageType pageType;

    private String userId;
    private ArrayList<SimpleUserModel> fansModels = new ArrayList<>();

    /**
     * The values go into the arguments Bundle rather than constructor fields, so Android can
     * restore them when it recreates the fragment.
     */
    public static BrandFansFragment newInstance(String userId, PageType pageType) {
        BrandFansFragment personFansFragment = new BrandFansFragment();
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
        // getArguments() is only filled when the fragment is built through newInstance; created
        // any other way, this line has no Bundle to read.
        pageType = (PageType) getArguments().getSerializable("pageType");
        userId = getArguments().getString("userId");
    }


    public void loadListData() {

        // Page 1 starts a fresh listing, so the local buffer is reset before the request is sent.
        if (kPage == 1) {
            fansModels.clear();
        }

        UserApi userApi = new UserApi(getContext(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseRestApi) {
                // Every branch calls setListData exactly once, so the base class always gets a
                // page result: the parsed rows on success, or an empty list when the request fails
                // or the body has no "data" array.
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
            }
        });

        // kPage is the inherited page counter, so a refresh and a load-more reach the same
        // endpoint with different page numbers.
        userApi.listFans(BaseEnumManager.AttentionType.关注品牌商.type,kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BrandViewHolder(inflateContentView(R.layout.item_shop_fans));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BrandViewHolder fansViewHolder = (BrandViewHolder) viewHolder;
        SimpleUserModel fansModel = (SimpleUserModel) data;

        fansViewHolder.updateUI(getContext(), fansModel);

        // The listener captures this position's fansModel, so the attention callback changes the
        // row that was actually clicked.
        fansViewHolder.ckAttention.setOnClickListener(v ->
                ItemClick.getItemClick().attentionUser(getContext(), fansModel.getUserId() + "", BaseEnumManager.AttentionType.关注品牌商.type, new ICallback1<String>() {
                    @Override
                    public void callback(String s) {
                        // "NOT" sets attentionType to 1 and "ATTENTION" sets it to 0. Any other
                        // reply leaves the model unchanged, but the adapter is still redrawn and
                        // loadData still reloads.
                        if (s.equals("NOT")){
                            fansModel.setAttentionType(1);
                        }else if(s.equals("ATTENTION")){
                            fansModel.setAttentionType(0);
                        }
                        _adapter.notifyDataSetChanged();
                        loadData();//刷新业务
                    }
                }));


    }
}
