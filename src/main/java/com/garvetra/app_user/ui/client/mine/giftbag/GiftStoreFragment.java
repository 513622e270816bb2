/*
 * Shows one category of gift packages as a paged, refreshable list. The factory stores the type
 * and title, and loadListData reads them back and requests the current page for the signed-in
 * user. The parsed models go to the base class's list. GiftStoreViewHolder binds each row, whose
 * button opens a YuyuePopup.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.YuyuePopup;
import com.garvetra.app_user.ui.client.mine.model.GiftBageStoreModel;
import com.garvetra.app_user.ui.client.mine.vh.GiftStoreViewHolder;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/***
 * 礼物好礼列表
 */
public class GiftStoreFragment extends RefreshFragment {

    /**
     * Category sent as the type parameter of the list request, and restored from the arguments on
     * every load.
     */
    private int mType;//分类type
    private String mTitle;//标题

    /**
     * Sets the fields and also copies both values into the argument Bundle, because Android
     * restores a recreated fragment's arguments but not its fields.
     */
    public static GiftStoreFragment getInstance(int type,String title){
        GiftStoreFragment fragment = new GiftStoreFragment();
        fragment.mType = type;
        fragment.mTitle = title;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.giftstore_refresh_layout;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        // Reading the arguments again covers a recreated fragment whose fields are back at their
        // defaults; the field values serve only as fallbacks for a missing key.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", mType);
            mTitle = getArguments().getString("title", mTitle);
        }
        // Every branch of the callback calls setListData, with an empty list on an error or
        // missing data, so the base class gets a result for each requested page.
        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)){
                // Only the "data" array of the response is read; without it the page comes out
                // empty.
                JSONArray jsonArray= JSONUtils.getJSONArray(baseRestApi.responseData,"data",null);
                if (jsonArray!=null){
                    ArrayList<GiftBageStoreModel> storeModels=JSONUtils.getObjectList(jsonArray, GiftBageStoreModel.class);
                    setListData(storeModels);
                }else {
                    setListData(new ArrayList<>());
                }
            }else {
                setListData(new ArrayList<>());
            }
        });
        userApi.getGiftStoreList(AppContext.getInstance().getAppPref().getUserInfo1().getUserId(),mType,kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GiftStoreViewHolder(inflateContentView(R.layout.item_giftstore));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        GiftStoreViewHolder commonViewHolder = (GiftStoreViewHolder) viewHolder;
        commonViewHolder.updateUI(getActivity(),(GiftBageStoreModel) data);
        // A new listener is set on each bind, replacing the one left from the row's previous item;
        // the popup is not given the row's model.
        commonViewHolder.findViewById(R.id.item_gift_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext()).asCustom(new YuyuePopup(getContext())).show();
            }
        });
    }
}
