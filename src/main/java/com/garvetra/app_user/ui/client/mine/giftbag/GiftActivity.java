/*
 * Shows a paged, refreshable list of the current user's gift bags and draws each row with
 * GiftBageViewHolder. loadListData sends the gift-list request for the page in kPage. Its callback
 * always gives RefreshActivity a result: the parsed models, or an empty list. Tapping a row opens
 * GiftDetailActivity, and the title bar's right-hand text opens the expired gift bag list through
 * this class's start method.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.mine.model.GiftBageModel;
import com.garvetra.app_user.ui.client.mine.vh.GiftBageViewHolder;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class GiftActivity extends RefreshActivity<GiftBageModel> {
    @Override
    public void loadListData() {
        // Every outcome ends in one setListData call, so a failed or malformed response still
        // completes the load instead of leaving it pending.
        UserApi userApi = new UserApi(this,baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)){

                // With null as the fallback, a missing or non-array "data" field comes back as
                // null, and the else branch turns that into an empty list.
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
        // The user id is read from the stored user info at call time and sent with
        // RefreshActivity's current kPage.
        userApi.getUserGiftList(AppContext.getInstance().getAppPref().getUserInfo1().getUserId(),kPage);
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GiftBageViewHolder(inflateContentView(R.layout.item_giftitem));
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("大礼包").setRightText("已失效").setRightTextColor(ContextCompat.getColor(this,R.color.color_ff6582))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This goes through start, which opens GiftLoseActivity rather than this
                        // screen.
                        GiftActivity.start(GiftActivity.this);

                    }
                })
              .builder();
    }
    @Override
    protected void initData() {

    }
    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_5);
    }
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder vh, int viewType, int position, Object data) {
        GiftBageViewHolder mViewHolder=(GiftBageViewHolder)vh;
        GiftBageModel giftBageModel=(GiftBageModel)data;
        mViewHolder.updateUI(this, giftBageModel);
        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same detail screen, and the intent carries no extras.
                GiftDetailActivity.start(GiftActivity.this);
            }
        });
    }
    /**
     * The intent targets GiftLoseActivity, so any caller of GiftActivity.start lands on the
     * expired list.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GiftLoseActivity.class);
        context.startActivity(starter);
    }
}
