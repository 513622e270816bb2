/*
 * Shows a list of stores fetched for a store id, an exceptCurrent flag and a builderType, wrapped
 * in a loading, empty or error state, with retry wired to the same fetch. The intent extras are
 * read in initData. onCreate then sets up the list and starts the request, and the response either
 * fills a new adapter or turns the page to its empty status. The title depends on the
 * exceptCurrent extra alone.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingApi;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.model.StoreListModel;
import com.garvetra.app_user.ui.life.view.ShoppingItemViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.base.activity.BaseActivity;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;

/**
 * The other stores of a store's chain in the current city (exceptCurrent 1 leaves the store itself
 * out), or the stores where a ticket of builderType can be used; a store opens its page.
 */
public class OtherShoppingListActivity extends BaseActivity {
    private BqRecyclerView recycleView;
    private String storeId;
    private int exceptCurrent;
    private int builderType;

    public static Intent getIntent(Context context, String storeId, int exceptCurrent) {
        // The two-argument form passes a builderType of 0.
        return getIntent(context, storeId, exceptCurrent, 0);
    }

    public static Intent getIntent(Context context, String storeId, int exceptCurrent, int builderType) {
        return new Intent(context, OtherShoppingListActivity.class)
                .putExtra("storeId", storeId)
                .putExtra("exceptCurrent", exceptCurrent)
                .putExtra("builderType", builderType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate runs; a retry calls getShoppingList again.
        setOnRetryListener(this::getShoppingList);
        super.onCreate(savedInstanceState);
        // recycleView must be assigned by now, so initView has to have run during super.onCreate.
        RecyclerViewUtil.asList(recycleView, 0);
        getShoppingList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_city_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    protected void setTitleBar() {
        // Runs before initData, so the extra is read here.
        NavigationBar.getInstance(this).setTitle(getIntent().getIntExtra("exceptCurrent", 0) == 1 ? "其他分店" : "适用商户").builder();
    }

    @Override
    protected void initView() {
        recycleView = findViewById(R.id.recycleView);
    }

    @Override
    protected void initData() {
        storeId = getIntent().getStringExtra("storeId");
        exceptCurrent = getIntent().getIntExtra("exceptCurrent", 0);
        builderType = getIntent().getIntExtra("builderType", 0);
    }

    private void getShoppingList() {
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        ShoppingApi shoppingApi = new ShoppingApi(this, baseRestApi -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            // Parsing happens only for status 2. A null model or an empty list is changed to
            // status 1 before the status is shown, so no blank list appears.
            if (dataStatus.getStatus() == 2) {
                StoreListModel storeListModel = JSONUtils.getObject(baseRestApi.responseData, StoreListModel.class);
                if (storeListModel == null || ListUtil.isEmpty(storeListModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    drawList(storeListModel);
                }
            }
            // Runs for every outcome, including errors, so the loading state always ends.
            updateLoadingStatus(dataStatus);
        });
        // builderType is 0 unless the four-argument getIntent supplied a value.
        shoppingApi.getOtherShoppingList(storeId, exceptCurrent, builderType);
    }

    private void drawList(StoreListModel storeListModel) {
        // A new adapter is built on each successful load, so a retry replaces the old rows instead
        // of adding to them.
        RecyclerViewBaseAdapter<Store, ShoppingItemViewHolder> adapter = new RecyclerViewBaseAdapter<Store, ShoppingItemViewHolder>() {
            @Override
            protected ShoppingItemViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return ShoppingItemViewHolder.create(parent.getContext(), parent);
            }

            @Override
            protected void onBindDataViewHolder(ShoppingItemViewHolder holder, Store data, int position) {
                holder.bind(data);
            }
        };
        adapter.setOnItemClickListener((itemView, store, position) ->
                startActivity(ShoppingDetailActivity.getIntent(this, store.id)));
        recycleView.setAdapter(adapter);
        adapter.dataSetAndNotify(storeListModel.list);
    }
}
