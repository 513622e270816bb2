/*
 * Shows a list of stores that use a goods item, passed in as a serializable list under the extra
 * "store_list". start builds and launches that Intent, and initData reads the list back, attaches
 * the adapter and gives it the data when the list is non-empty.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.StoreListAdapter;
import com.garvetra.app_user.bean.LifeOrderDetailBean;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts as an empty list. initData replaces it with the extra's value, which can be null if
     * the extra was put with a null list.
     */
    private List<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean> mStoreListData = new ArrayList<>();
    private StoreListAdapter mStoreListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("门店列表").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("store_list")) {
                // The extra comes back as a Serializable and is cast unchecked to the list type it
                // was stored as in start.
                mStoreListData = (List<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean>) intent.getSerializableExtra("store_list");
            }
        }
        mStoreListAdapter = new StoreListAdapter(this);
        recyclerView.setAdapter(mStoreListAdapter);
        // The adapter is attached in every case. With a missing, null or empty list, it is never
        // given data and the screen stays blank.
        if (mStoreListData != null && mStoreListData.size() > 0) {
            // 设置店铺数据
            mStoreListAdapter.setNewInstance(mStoreListData);
        }
    }

    public static void start(Context context, List<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean> listBean) {
        Intent intent = new Intent(context, StoreListActivity.class);
        // The cast requires the caller's list to be Serializable, such as an ArrayList. Any other
        // implementation throws a ClassCastException here.
        intent.putExtra("store_list", (Serializable) listBean);
        context.startActivity(intent);
    }
}
