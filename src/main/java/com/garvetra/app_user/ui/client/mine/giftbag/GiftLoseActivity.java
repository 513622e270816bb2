/*
 * Shows the refreshable list of expired gift bags, reached from GiftActivity's title bar.
 * loadListData sends the user gift-list request for the current kPage. Its callback passes the
 * parsed GiftBageModel list to setListData, or an empty list when the request fails or "data" is
 * missing. Each row is drawn by GiftBageLoseViewHolder from the item_giftitem_lose layout.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.mine.model.GiftBageModel;
import com.garvetra.app_user.ui.client.mine.vh.GiftBageLoseViewHolder;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * RefreshActivity is used without a type argument, so items reach BindViewHolder as Object and are
 * cast there to GiftBageModel.
 */
public class GiftLoseActivity extends RefreshActivity {
    @Override
    public void loadListData() {
        UserApi userApi = new UserApi(this,baseRestApi -> {
            // An error and a missing "data" array both end in an empty list, so the refresh always
            // finishes.
            if (ApiHelper.filterError(baseRestApi)){

                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if(jsonArray!=null){
                    ArrayList<GiftBageModel> giftBageModels = JSONUtils.getObjectList(jsonArray, GiftBageModel.class);
                    setListData(giftBageModels);
                }else{
                    setListData(new ArrayList<GiftBageModel>());
                }
            }else {
                setListData(new ArrayList<GiftBageModel>());
            }


        });
        // The request and its arguments are the same as in GiftActivity: the stored user id and
        // kPage.
        userApi.getUserGiftList(AppContext.getInstance().getAppPref().getUserInfo1().getUserId(),kPage);
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GiftBageLoseViewHolder(inflateContentView(R.layout.item_giftitem_lose));
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("已失效大礼包").builder();
    }
    @Override
    protected void initData() {

    }
    @Override
    protected int getSpacingInPixels() {
        // Row spacing comes from the dp_10 dimension resource.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder vh, int viewType, int position, Object data) {
        GiftBageLoseViewHolder mViewHolder=(GiftBageLoseViewHolder)vh;
        GiftBageModel giftBageModel=(GiftBageModel)data;
        // The holder fills its views from the model, with this activity passed as the context.
        mViewHolder.updateUI(this, giftBageModel);

        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
