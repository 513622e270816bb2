/*
 * Shows the user's gift bag usage records as a refreshable list that mixes two row types.
 * loadListData requests the record list for the current kPage and passes the parsed
 * GiftBageRecordModel items, or an empty list, to setListData. onResume calls it again, so the
 * list reloads each time the screen comes back to the front. Each model's viewType picks a
 * total-row or a plain-row holder, and BindViewHolder casts to the matching one.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.mine.model.GiftBageRecordModel;
import com.garvetra.app_user.ui.client.mine.vh.GiftBageRecordTotalViewHolder;
import com.garvetra.app_user.ui.client.mine.vh.GiftBageRecordViewHolder;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class GiftRecordActivity extends RefreshActivity {

    @Override
    public void loadListData() {
        UserApi userApi = new UserApi(this,baseRestApi -> {
            // As in the other gift lists, errors and a missing "data" array both give an empty
            // list.
            if (ApiHelper.filterError(baseRestApi)){

                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if(jsonArray!=null){
                    ArrayList<GiftBageRecordModel> recordModels = JSONUtils.getObjectList(jsonArray, GiftBageRecordModel.class);
                    setListData(recordModels);
                }else{
                    setListData(new ArrayList<GiftBageRecordModel>());
                }
            }else {
                setListData(new ArrayList<GiftBageRecordModel>());
            }


        });
        userApi.getUserGiftRecordList(AppContext.getInstance().getAppPref().getUserInfo1().getUserId(),kPage);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs on every resume and uses whatever page kPage holds at that moment.
        loadListData();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("使用记录").builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getSpacingInPixels() {
        // The dp_0 dimension sets the spacing between rows.
        return getResources().getDimensionPixelSize(R.dimen.dp_0);
    }
    @Override
    public int getListItemViewType(int position) {
        GiftBageRecordModel recordModel=(GiftBageRecordModel)getItem(position);
        // Only viewType 1 maps to the total layout. Every other value maps to 0, the plain record
        // layout.
        if (recordModel.getViewType()==1){
            return 1;
        }else{
            return 0;
        }
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // For the values getListItemViewType returns, 1 gets item_giftrecord_total and 0 gets
        // item_giftrecord.
        if (viewType==1){
            return new GiftBageRecordTotalViewHolder(inflateContentView(R.layout.item_giftrecord_total));
        }else{
            return new GiftBageRecordViewHolder(inflateContentView(R.layout.item_giftrecord));
        }
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder vh, int viewType, int position, Object data) {
        GiftBageRecordModel recordModel=(GiftBageRecordModel)data;
        // This branches on the model's own viewType, which matches the holder chosen above for 0
        // and 1. A model with any other value gets a plain holder that is left unfilled here.
        if (recordModel.getViewType()==1){
            GiftBageRecordTotalViewHolder viewHolder=(GiftBageRecordTotalViewHolder)vh;
            viewHolder.updateUI(this, recordModel);
        }else if (recordModel.getViewType()==0){
            GiftBageRecordViewHolder mViewHolder = (GiftBageRecordViewHolder) vh;
            mViewHolder.updateUI(this, recordModel);
        }

    }
    public static void start(Context context) {
        Intent starter = new Intent(context, GiftRecordActivity.class);
        context.startActivity(starter);
    }
}
