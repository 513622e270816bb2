/*
 * Shows a paged list of a brand's local-life coupons in a pull-to-refresh RecyclerView, and
 * follows the same load flow as the live goods list. initDatas and a swipe refresh both go through
 * onReload, which picks mode 1 or 3 from whether mData is empty, and the adapter's load-more path
 * requests mode 2. doLoadList posts the current mPage to the coupon list endpoint and passes
 * results and failures to the base class. Each row shows prices, stock, validity, claim and
 * creation times and a status badge; tapping the responding-franchisee count opens
 * JoinStoreActivity with mode 1 and the coupon id.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_user.ui.brand.activity.viewholder.LocalLifeVH;
import com.garvetra.app_user.ui.goods.bean.result.RSStoreCouponList;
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

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LocalLifeFragment extends BaseListFragment<LocalLifeVH, RSStoreCouponList> {

    public static LocalLifeFragment newInstance() {
        LocalLifeFragment fragment = new LocalLifeFragment();
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_local_life;
    }

    @Override
    protected void initDatas() {
        // Must be set before onReload so that base-class code working on swipe_to_load_layout
        // finds this fragment's layout.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {

        // Depends on mAdapter having been created in initAdapter, so that method has to run before
        // this one.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                // Load-more sends mode 2; setPushAction is called before the request is posted.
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
        // The RecyclerView setup and the new adapter come after the super call, so they replace
        // whatever adapter the base class set.
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<RSStoreCouponList>(R.layout.item_local_life, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSStoreCouponList couponModel) {
                RoundedImageView imgMain = baseViewHolder.getView(R.id.img_main);
                TextView tvGoodsStatus = baseViewHolder.getView(R.id.tv_goodsStatus);
                TextView txtGoodsName = baseViewHolder.getView(R.id.txt_goods_name);
                TextView tvNewPrice = baseViewHolder.getView(R.id.tv_newPrice);
                TextView tvOldPrice = baseViewHolder.getView(R.id.tv_oldPrice);
                TextView tvKuCun = baseViewHolder.getView(R.id.tv_kuCun);
                TextView txtValidityTime = baseViewHolder.getView(R.id.txt_validity_time);
                TextView txtGetTime = baseViewHolder.getView(R.id.txt_get_time);
                TextView txtAddTime = baseViewHolder.getView(R.id.txt_add_time);
                TextView txtJoinMerchantNumber = baseViewHolder.getView(R.id.txt_joinMerchantNumber);
                // Every field is set again on each bind, so a recycled row keeps nothing from the
                // coupon it showed before.
                ImageLoader.loadImage(getActivity(), imgMain, couponModel.getImagePath());
                txtGoodsName.setText(couponModel.getName());
                tvNewPrice.setText(couponModel.getPrice());
                tvOldPrice.setText(couponModel.getOriginalPrice());
                txtJoinMerchantNumber.setText(String.format("应答加盟商数:%s家",couponModel.getJoinMerchantNumber()));
                // For a start time A and end time B this shows "有效日期:A-B"; a null value is printed
                // as "null" by %s.
                txtValidityTime.setText(String.format("有效日期:%s-%s",couponModel.getValidityStartTime(),couponModel.getValidityEndTime()));
                txtGetTime.setText(String.format("领取时间:%s-%s", couponModel.getBuyStartTime(), couponModel.getBuyEndTime()));
                txtAddTime.setText(String.format("添加时间:%s",couponModel.getGmtCreate()));
                // %s formats any stock value, so a count of 12 shows "库存:12".
                tvKuCun.setText(String.format("库存:%s", couponModel.getStock()));
                int status = couponModel.getStatus();
                // Coupon statuses run from 0 to 2, unlike the 1 to 3 range of live goods, and
                // other values clear the badge.
                switch (status) {
                    case 0:
                        tvGoodsStatus.setText("未开始");
                        tvGoodsStatus.setBackgroundResource(R.mipmap.img_kms);
                        break;
                    case 1:
                        tvGoodsStatus.setText("发放中");
                        tvGoodsStatus.setBackgroundResource(R.mipmap.img_wks);
                        break;
                    case 2:
                        tvGoodsStatus.setText("已结束");
                        tvGoodsStatus.setBackgroundResource(R.mipmap.img_yjs);
                        break;
                    // Clearing text and background here stops a recycled row from showing an
                    // earlier coupon's badge.
                    default:
                        tvGoodsStatus.setText("");
                        tvGoodsStatus.setBackgroundResource(0);
                        break;
                }

                baseViewHolder.getView(R.id.txt_joinMerchantNumber).setOnClickListener(v->{
                    // The listener is replaced on each bind, so it always uses the current
                    // coupon's id, made into a string; mode 1 is passed here, while the live goods
                    // list passes 0.
                    JoinStoreActivity.showJoinStoreActivity(getActivity(),1,""+ couponModel.getId());
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * Mode 1 is the first load of an empty list, 2 is load-more and 3 is a refresh with rows
     * already present.
     */
    private void doLoadList(final int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        // Posts the page taken from mPage to the URL of ApiConstants.品牌商生活券列表, with the loading
        // flag from isLoading for this mode.
        IRequest.post(getActivity(), ApiConstants.品牌商生活券列表.getUrl(), new BaseDTO(dto)).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<RSStoreCouponList>>() {
            @Override
            public void onSuccess(RSBaseList<RSStoreCouponList> result) {
                // The mode is passed with the result so setFill handles it for the path that
                // started the request.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // Runs after the base failure handling for every mode.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first load of an empty list updates the state layout, so later
                // refreshes and load-more keep the rows that are already shown.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }

    @Override
    public void onReload() {
        // The base reload step runs before the request, so any paging reset it does is done before
        // mPage is read.
        super.onReload();
        setPullAction();
        // For example, mData with 0 rows gives mode 1, and with 10 rows gives mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
