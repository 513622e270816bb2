/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or mark one as
 * default; in selection mode it also returns a tapped address to the caller. The list is fetched
 * through AddressApi.listAddress both from loadListData and on every onResume, so changes made in
 * AddAddressActivity appear on return. Each row action calls the API and then triggers onRefresh
 * to reload. isGetAddress comes from the launch intent and is saved with instance state, so
 * selection mode survives recreation.
 */
package com.garvetra.app_user.ui.client.mine.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AddressModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.mine.api.AddressApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddressMangerActivity extends RefreshActivity {
    /**
     * The caller should match this request code when reading the "address" extra from the result.
     */
    public final static int SELECT_ADDRESS_REQUEST_CODE = 10006;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;

    // When true, tapping an item returns it to the caller
    boolean isGetAddress;

    /**
     * Starting for a result with isGetAddress true is what makes a row tap return an address.
     */
    public static void showAddressMangerActivity(Activity context, boolean isGetAddress) {
        Intent intent = new Intent(context, AddressMangerActivity.class);
        intent.putExtra("isGetAddress", isGetAddress);
        context.startActivityForResult(intent, SELECT_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGetAddress = getIntent().getBooleanExtra("isGetAddress", false);

        // After recreation the saved value overrides the one read from the intent.
        if (savedInstanceState != null)
            isGetAddress = savedInstanceState.getBoolean("isGetAddress");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isGetAddress", isGetAddress);
    }

    @Override
    @OnClick({R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                AddAddressActivity.start(this);
                break;
        }
    }

    @Override
    public void loadListData() {
        getAddressData();
    }

    /**
     * An error response and a missing "data" array both set an empty list, so a failed load clears
     * the rows instead of leaving old ones.
     */
    private void getAddressData() {
        AddressApi addressApi = new AddressApi(this, bean -> {
            if (ApiHelper.filterError(bean)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(bean.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<AddressModel> addressModels = JSONUtils.getObjectList(jsonArray, AddressModel.class);
                    setListData(addressModels);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        addressApi.listAddress(false);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new AddressViewholder(inflateContentView(R.layout.item_address), this);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        AddressViewholder mViewHolder = (AddressViewholder) viewHolder;
        AddressModel addressModel = (AddressModel) data;
        // Outside selection mode a row tap does nothing; in it the model is returned under the
        // "address" key with RESULT_OK and the screen closes.
        mViewHolder.itemView.setOnClickListener(v -> {
            if (isGetAddress) {
                Intent intent = new Intent();
                intent.putExtra("address", addressModel);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mViewHolder.updateItem(addressModel);

        // Listeners are set again on every bind because holders are reused; each one captures the
        // model of the current position.
        mViewHolder.isDefault.setOnClickListener(v -> {
            AddressApi addressApi = new AddressApi(this, bean -> {
                if (ApiHelper.filterError(bean)) {
                    ToastUtils.show("设置成功");
                    onRefresh(refreshLayout);
                }
            });
            addressApi.setDefault(addressModel.getId());
        });

        // On success the whole list is reloaded rather than the row being removed locally.
        mViewHolder.delete.setOnClickListener(v -> {
            AddressApi addressApi = new AddressApi(this, bean -> {
                if (ApiHelper.filterError(bean)) {
                    ToastUtils.show("删除成功");
                    onRefresh(refreshLayout);
                }
            });
            addressApi.removeAddress(addressModel.getId());
        });

        mViewHolder.edit.setOnClickListener(v -> {
            AddAddressActivity.start(this, addressModel);
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的地址").builder();
    }

    @Override
    protected void initData() {

    }


    /**
     * Opens plain management mode: without the extra, isGetAddress reads as false and no result is
     * expected.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AddressMangerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddressData();
    }
}
