/*
 * Fragment that shows one list of shops, handed over whole, in a vertical RecyclerView with no
 * paging. The list arrives under the "list" entry of its extras and is kept in mData, and the
 * adapter is built over that same list object. initDatas then picks the empty or the content state
 * from the list's size.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictShopVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.BusinessCircleingListVH;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.basic.util.Utils;

import function.utils.MapLocationUtil;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class BusinessCircleingListFragment extends BaseFragment<BusinessCircleingListVH> {


    public BusinessCircleingListFragment() {
    }

    /**
     * Never null once initIntentExtras has run. The adapter reads this exact list object, so it
     * must hold the received data before initAdapter runs.
     */
    private ArrayList<BusinessDistrictShopVO> mData = new ArrayList<>();

    protected CommonAdapter<BusinessDistrictShopVO> mAdapter;
    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // Unchecked cast of whatever was stored under "list". A missing entry yields null, which
        // is replaced below with an empty list so the later size check cannot fail.
        mData = (ArrayList<BusinessDistrictShopVO>) extras.getSerializable("list");
        if (mData == null) {
            mData = new ArrayList<>();
        }

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_business_circle_ing_list;
    }

    @Override
    protected void initDatas() {
        if (mData.size() <= 0){
            mStateLayoutManager.showEmpty();
        }else {
            mStateLayoutManager.showContent();
        }

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<BusinessDistrictShopVO>(R.layout.fragment_business_circle_ing_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessDistrictShopVO item) {

                ImageLoader.loadImage(getActivity(), (ImageView) helper.getView(R.id.iv_shop),item.getImage());
                helper.setText(R.id.tv_shop, Utils.noNull(item.getShopName()));
                helper.setText(R.id.tv_send, Utils.noNull(item.getGaveGift()));
                helper.setText(R.id.tv_money, "¥"+ MoneyUtils.getDoubleInt(item.getTotalPrice()));
                // The last location is read again for every bound row. Only a positive latitude
                // and a positive longitude count as a fix, so a missing or zero location adds no
                // distance text.
                AMapLocation location = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
                String juli = "";
                if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
                    // Longitude comes before latitude for both points. If the call returns 350,
                    // the row shows the address followed by (350米).
                    juli = "(" + StringUtil.algorithm(location.getLongitude(), location.getLatitude(), item.getLon(), item.getLat()) + "米)";
                }

                helper.setText(R.id.tv_distance, Utils.noNull(item.getAddress()) + juli);
                helper.setText(R.id.tv_msg, Utils.noNull(item.getConditions()));
            }
        };


        mVH.swipe_target.setAdapter(mAdapter);
        // Both switches are off because the whole list is handed in at once and no further page is
        // ever requested.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }



}
