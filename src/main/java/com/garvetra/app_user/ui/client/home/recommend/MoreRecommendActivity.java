/*
 * Shows the recommended users as one unpaged list. RefreshActivity calls loadListData, which
 * fetches the users through HomeApi and hands the parsed SimpleUserModel items to setListData;
 * BindViewHolder then fills each UserViewHolder row. Tapping a row opens that user's home page.
 * Tapping the follow control runs the shared follow action, then flips the model's follow state
 * locally and redraws the list.
 */
package com.garvetra.app_user.ui.client.home.recommend;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_user.ui.user.fans.viewholder.UserViewHolder;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class MoreRecommendActivity extends RefreshActivity {
    @Override
    public void loadListData() {
        new HomeApi(this, baseRestApi -> {
            // Every branch ends in setListData, with an empty list when the request fails or the
            // response has no data array.
            if (ApiHelper.filterError(baseRestApi)) {
                final JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    final ArrayList<SimpleUserModel> fansModels = JSONUtils.getObjectList(jsonArray, SimpleUserModel.class);
                    setListData(fansModels);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        }).getRecommendUser(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_1);
    }

    @Override
    protected boolean getEnableLoadMore() {
        // Load-more stays off because getRecommendUser sends no page number, so the single
        // response is the whole list.
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new UserViewHolder(inflateContentView(R.layout.item_user_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        final UserViewHolder fansViewHolder = (UserViewHolder) holder;
        final SimpleUserModel fansModel = (SimpleUserModel) data;
        fansViewHolder.updateUI(this,fansModel);
        fansViewHolder.itemView.setOnClickListener(v -> {
            // Falls back to user type "1" when the model's userType is null or empty.
            String userType = "1";
            if (!TextUtils.isEmpty(fansModel.userType)) {
                userType = fansModel.userType;
            }
            UserHomeActivity.showUserInfoActivity(this, fansModel.getUserId(), userType);
        });
        fansViewHolder.ckAttention.setOnClickListener(v -> {
            ItemClick.getItemClick().attentionUser(this, fansModel.getUserId() + "", s -> {
                // The state is read inside the success callback: 0 becomes 1 and any other value
                // becomes 0, and the full adapter refresh then redraws the follow control.
                final int attentionType = fansModel.getAttentionType();
                ToastUtils.show("关注成功!");
                if (attentionType == 0) {
                    fansModel.setAttentionType(1);
                } else {
                    fansModel.setAttentionType(0);
                }
                _adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("更多推荐").builder();
    }
}
