/*
 * Lists coupons of one type fetched from the server and lets the user claim unclaimed ones.
 * getCouponListFragment puts the type in the arguments, and onAttach reads it back. In
 * loadListData the type picks one of three list requests, and each response's data array is parsed
 * into CouponModel rows drawn by CouponViewHolder. Tapping a row's function button on a coupon
 * with status 0 sends a claim request and reloads the list on success.
 */
package com.garvetra.app_user.ui.client.mine.coupon;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.mine.api.CouponApi;
import com.garvetra.app_user.ui.client.mine.vh.CouponViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class CouponListFragment extends RefreshFragment {

    /**
     * Read from the arguments in onAttach, so it is set before any list load and again whenever
     * the fragment is recreated from its arguments.
     */
    private BaseEnumManager.CouponType couponType;
    public static CouponListFragment getCouponListFragment(BaseEnumManager.CouponType couponType) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponType", couponType);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
           couponType = (BaseEnumManager.CouponType) bundle.getSerializable("couponType");
        }
    }

    @Override
    public void loadListData() {
        CouponApi couponApi = new CouponApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi result) {
                if (ApiHelper.filterError(result)) {
                    // A success response without a data array shows an empty list, as does any
                    // error.
                    JSONArray jsonArray = JSONUtils.getJSONArray(result.responseData, "data",null);
                    if (jsonArray != null) {
                        ArrayList<CouponModel> couponModels = JSONUtils.getObjectList(jsonArray, CouponModel.class);
                        setListData(couponModels);
                    } else {
                        setListData(new ArrayList());
                    }
                } else {
                    setListData(new ArrayList());
                }
            }
        });

        // Brand and shop types pick their own request. Every other value, including the
        // all-category type and null, falls through to the platform list.
        if (couponType == BaseEnumManager.CouponType.品牌商优惠券) {
            couponApi.getBrandCouponList();
        } else if (couponType == BaseEnumManager.CouponType.店铺优惠券) {
            couponApi.getShopCouponList();
        } else {
            couponApi.getPlatformCouponList();
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new CouponViewHolder(inflateContentView(R.layout.item_coupon_list_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object o) {
        CouponViewHolder viewHolder = (CouponViewHolder)holder;
        CouponModel couponModel = (CouponModel)o;
        viewHolder.updateUI(getActivity(), couponModel);
        // The listener is set again on each bind, replacing the one from the row's previous
        // coupon.
        viewHolder.itemView.findViewById(R.id.txt_function).setOnClickListener(view -> {
            useCoupon(couponModel);
        });
    }

    private void useCoupon(CouponModel couponModel) {
        int status = couponModel.getStatus();
        // Only status 0 triggers a claim; taps on coupons with any other status do nothing here.
        if (status == 0) {
            //立即领取
            CouponApi couponApi = new CouponApi(getActivity(), new ICallback1<BaseRestApi>() {
                @Override
                public void callback(BaseRestApi result) {
                    // On success the whole list is reloaded so it reflects the claim; on error
                    // nothing is refreshed.
                    if (ApiHelper.filterError(result)) {
                        ToastUtils.show("领取成功");
                        //刷新列表
                        refresh();
                    }
                }
            });
            // The claim sends the coupon's id together with the code field of this fragment's
            // coupon type.
            couponApi.receiveCoupon(couponModel.getId(), couponType.type);
        }
    }

}
