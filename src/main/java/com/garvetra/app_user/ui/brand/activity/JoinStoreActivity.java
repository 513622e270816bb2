/*
 * Lists the stores that take part in one activity and uses RefreshActivity's paged list handling.
 * The caller passes an activity id and a type, and initView reads both before the base setup runs.
 * loadListData picks one of three ActivityApi requests by type, for page kPage. Its callback turns
 * the JSON array into JoinStoreModel items and passes them to setListData. BindViewHolder then
 * shows each item through JoinStoreViewHolder.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.brand.activity.api.ActivityApi;
import com.garvetra.app_user.ui.brand.activity.model.JoinStoreModel;
import com.garvetra.app_user.ui.brand.activity.viewholder.JoinStoreViewHolder;

import function.base.activity.RefreshActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 参与商家
 */
public class JoinStoreActivity extends RefreshActivity {
    /**
     * Made visible and filled only for type 0, where the response carries a store count.
     */
    @BindView(R.id.txt_store_count)
    TextView mTxtStoreCount;
    private String id;
    private int type;//0:直播秒杀  1:本地生活  其他:优惠券

    /**
     * Type 0 and type 1 each have their own request; any other value uses getCouponJoin.
     */
    public static void showJoinStoreActivity(Context activity, int type,String id) {
        Intent intent = new Intent(activity, JoinStoreActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_store_layout;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // When the extra is missing the type is 0, which takes the first branch in loadListData.
        type = getIntent().getIntExtra("type",0);
        // The id and type are read first, so they are set before the base class does its view
        // setup.
        super.initView();

    }

    @Override
    public void loadListData() {
        ActivityApi activityApi = new ActivityApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                // A response that arrives after the screen is destroyed is dropped, so no view is
                // touched.
                if (isDestroy) {
                    return;
                }
                if (ApiHelper.filterError(data)) {

                    // For type 0 the list is under "storeList", with "count" next to it; the other
                    // types use "data". When the key is missing, objectData stays null and
                    // setListData is not called for this page.
                    JSONArray objectData = null;
                    if (type == 0) {
                        objectData = JSONUtils.getJSONArray(data.responseData, "storeList", null);
                        mTxtStoreCount.setVisibility(View.VISIBLE);
                        int count = JSONUtils.getInt(data.responseData, "count", null);
                        // The count replaces %s in the text; a count of 12 gives the string with
                        // 12 in that place.
                        mTxtStoreCount.setText(String.format("共%s家门店",count));
                    } else {
                        objectData = JSONUtils.getJSONArray(data.responseData, "data", null);
                    }
                    if (objectData != null) {
                        ArrayList<JoinStoreModel> arrayList = JSONUtils.getObjectList(objectData, JoinStoreModel.class);
                        setListData(arrayList);
                    }
                }else {
                    // On an error the list gets an empty page instead of being left as it was.
                    setListData(new ArrayList());
                }
            }
        });


        if (type == 0) {
            // kPage comes from the base class and sets which page the request fetches.
            activityApi.getSeckillGoodsJoinStoreList(id, kPage);
        }else if(type ==1){
            activityApi.getBusinessLifeCouponJoin(id, kPage);
        }else {
            activityApi.getCouponJoin(id, kPage);
        }


    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new JoinStoreViewHolder(inflateContentView(R.layout.item_join_store_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object obj) {
        // These casts hold because getViewHolder only ever returns a JoinStoreViewHolder, and
        // setListData is given only JoinStoreModel lists or empty ones.
        JoinStoreViewHolder commercialsViewHolder = (JoinStoreViewHolder) holder;
        JoinStoreModel couponStoreModel = (JoinStoreModel) obj;
        commercialsViewHolder.updateUI(this, couponStoreModel);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("应答商家联盟")
                .builder();
    }

    @Override
    protected void initData() {

    }

}
