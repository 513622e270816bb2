/*
 * Loads the list of cities from the server and shows them as a list the user can pick from;
 * tapping one returns it to the calling screen. onCreate sets up the list and calls getCityList.
 * Its callback turns the response into a loading status for the base screen and, when cities
 * parse, hands them to drawMainView. The retry hook reruns the same request, so a failed load can
 * be tried again from the base screen.
 */
package com.garvetra.app_user.ui.life.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.garvetra.app_user.ui.life.model.City;

import function.base.activity.BaseActivity;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.ListDivider;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

import org.json.JSONArray;

public class LifeCitySelectActivity extends BaseActivity {
    public static Intent getIntent(Context context) {
        return new Intent(context, LifeCitySelectActivity.class);
    }

    @BindView(R.id.recycleView)
    public BqRecyclerView recycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOnRetryListener(this::getCityList);
        super.onCreate(savedInstanceState);
        RecyclerViewUtil.asList(recycleView, 0);
        recycleView.addItemDecoration(new ListDivider(this, 1, DensityUtil.dip2px(this, 15.0F), 0));
        getCityList();
    }

    private void getCityList() {
        // The loading status is shown first, and the callback below always replaces it, whatever
        // the response.
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        LifeApi lifeApi = new LifeApi(this, response -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(response);
            // Only a status of 2 from getDataStatus leads into the body. A null body or a parsed
            // list sets 1, and a body without a "data" array sets 3; any other incoming status is
            // passed on unchanged.
            if (dataStatus.getStatus() == 2) {
                if (response.responseData == null) {
                    dataStatus.setStatus(1);
                } else {
                    JSONArray jsonArray = JSONUtils.getJSONArray(response.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<City> cityArrayList = JSONUtils.getObjectList(jsonArray, City.class);
                        dataStatus.setStatus(1);
                        // The list is drawn before the status is updated, within the same
                        // callback.
                        drawMainView(cityArrayList);
                    } else {
                        dataStatus.setStatus(3);
                    }
                }
            }
            updateLoadingStatus(dataStatus);
        });
        lifeApi.getCityList();
    }

    @Override
    public boolean isWithStateLayout() {
        return super.isWithStateLayout();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_city_layout;
    }

    /**
     * Each call builds a new adapter, so a successful retry replaces the old list instead of
     * adding to it.
     */
    public void drawMainView(ArrayList<City> arrayList) {
        RecyclerViewBaseAdapter<City, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<City, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(getLayoutInflater().inflate(R.layout.life_city_item, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, City data, int position) {
                ImageLoader.loadImage(LifeCitySelectActivity.this, (ImageView) holder.itemView.findViewById(R.id.image), data.areaImage);
                // The view with id top shows only on the first row and the one with id bottom only
                // on the last, so a list with one city shows both on that row.
                holder.itemView.findViewById(R.id.top).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.itemView.findViewById(R.id.bottom).setVisibility(position == getDataCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }.setItemBgSelector(0);
        adapter.setOnItemClickListener((itemView, itemData, position) -> {
            // The chosen City goes back under the "city" key with RESULT_OK; the caller receives
            // it only if it started this screen for a result.
            setResult(Activity.RESULT_OK, new Intent().putExtra("city", itemData));
            finish();
        });
        recycleView.setAdapter(adapter);
        adapter.dataSetAndNotify(arrayList);
    }
}
