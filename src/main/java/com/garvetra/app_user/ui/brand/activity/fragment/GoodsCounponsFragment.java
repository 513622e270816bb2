/*
 * Shows a paged list of goods coupons on top of BaseListFragment. Every load goes through
 * doLoadList, which posts the current page to the coupon-list endpoint and hands the result to
 * setFill. The load type number decides whether a loading indicator is shown and whether the state
 * layout is updated. initDatas and pull-to-refresh go through onReload, which sends type 1 or 3,
 * and the adapter's load-more callback sends type 2.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_user.ui.brand.activity.model.GoodsCouponModel;
import com.garvetra.app_user.ui.brand.activity.viewholder.GoodsCounponsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

/**
 * 商品优惠券
 */
public class GoodsCounponsFragment extends BaseListFragment<GoodsCounponsVH, GoodsCouponModel> {

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {

        return R.layout.fragment_goods_counpons;
    }

    @Override
    protected void initDatas() {
        // The base class field is assigned from the view holder before the first load, since
        // onReload runs right after.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction is called before doLoadList, which reads mPage when building the
                // request.
                setPushAction();
                doLoadList(2);
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mAdapter is replaced after super.initAdapter, so the adapter set on the list is this
        // coupon adapter bound to mData.
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<GoodsCouponModel>(R.layout.item_live_goods_counpons, mData) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsCouponModel item) {
                TextView txtTitle = helper.getView(R.id.txt_title);
                TextView tvStatus = helper.getView(R.id.tv_status);
                TextView txtGoodsPrice = helper.getView(R.id.txt_goods_price);
                TextView txtType = helper.getView(R.id.txt_type);
                TextView txtValidityTime = helper.getView(R.id.txt_validity_time);
                TextView txtLiveTime = helper.getView(R.id.txt_live_time);
                TextView txtJoinMerchantNumber = helper.getView(R.id.txt_joinMerchantNumber);
                txtTitle.setText(item.getTitle());
                // Appending "" turns the amount into text; passing a number to setText would be
                // taken as a string resource id.
                txtGoodsPrice.setText(item.getAmount() + "");
                txtLiveTime.setText("发放时间: " + item.getGrantTime());
                // Status 0 is shown as issuing and 1 as not started. Any other value, including
                // unexpected ones, is shown as ended. Each case has its own background image.
                if (item.getStatus() == 0) {
                    tvStatus.setText("发放中");
                    tvStatus.setBackgroundResource(R.mipmap.img_huodong_youhui_ffz);
                } else if (item.getStatus() == 1) {
                    tvStatus.setText("未开始");
                    tvStatus.setBackgroundResource(R.mipmap.img_huodong_youhui_wks);
                } else {
                    tvStatus.setText("已结束");
                    tvStatus.setBackgroundResource(R.mipmap.img_huodong_youhui_yjs);
                }
                txtValidityTime.setText(String.format("有效日期:%s ~ %s",item.getValidityStartTime(),item.getValidityEndTime()));
                txtJoinMerchantNumber.setText(String.format("应答加盟商数:%s家",item.getApplyNum()));
                // Tapping the responding franchisee count opens JoinStoreActivity with the fixed
                // argument 2 and the goods id converted to text.
                helper.getView(R.id.txt_joinMerchantNumber).setOnClickListener(v -> {
                    JoinStoreActivity.showJoinStoreActivity(getActivity(), 2, item.getGoodsId() + "");
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }



    /**
     * load_type 1 is the first load, 2 a next page and 3 a reload over rows already shown. It is
     * passed to isLoading and setFill, and it also decides whether the state layout changes.
     */
    private void doLoadList(final int load_type) {
        BaseListDTO entity = new BaseListDTO();
        entity.setPage(mPage);
        PostRequest request = IRequest.post(getActivity(), ApiConstants.商品优惠券列表.getUrl(), new BaseDTO(entity)).loading(isLoading(load_type));
        request.execute(new AbstractResponse<RSBaseList<GoodsCouponModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsCouponModel> result) {
                setFill(result,load_type, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A failure of any load type goes to setListLoadFail, while only type 1 reaches
                // the state layout below.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first load may swap the list for a full-page state, so a failed refresh
                // or next page keeps the rows already shown.
                if (1 == load_type) {
                    setStateLayout(result);
                }
            }
        });
    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list reloads as type 1, so the state layout is updated. With rows already
        // shown, it uses type 3 and the state layout is left alone.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }


}
