/*
 * Shows a paged list of gift packages. Each page is a POST to the 所有大礼包列表 endpoint carrying mDto,
 * with its page set from mPage. BaseListActivity's setFill merges the result into mData, which the
 * CommonAdapter renders. Pull-to-refresh goes through onReload, and reaching the list end calls
 * setPushAction and then doLoadList(2). The loading argument tells a first load (1) from later
 * loads (2), and only a first load lets the response state drive the state layout.
 */
package com.garvetra.app_user.ui.user.goodsDiscountCoupon.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.user.goodsDiscountCoupon.bean.param.UserBusinessDistrictDTO;
import com.garvetra.app_user.ui.user.goodsDiscountCoupon.bean.vo.UserBusinessDistrictVO;
import com.garvetra.app_user.ui.user.goodsDiscountCoupon.vh.UserBusinessCircleGiftPackageListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class UserBusinessCircleGiftPackageListActivity extends BaseListActivity<UserBusinessCircleGiftPackageListVH, UserBusinessDistrictVO> {
    /**
     * One parameter object is reused across requests; only its page is rewritten before each call,
     * so any other fields carry over between pages.
     */
    private UserBusinessDistrictDTO mDto = new UserBusinessDistrictDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_business_circle_gift_package_list;
    }

    @Override
    protected void initDatas() {
        StatusBarUtil.setTransparent(this);
        // Hands the holder's refresh layout to the inherited field before the first onReload, so
        // the list base class works on this view.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        startLocation();
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps mData itself, so rows added to mData through setFill are what the list
        // shows.
        mAdapter = new CommonAdapter<UserBusinessDistrictVO>(R.layout.activity_user_business_circle_gift_package_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder helper, UserBusinessDistrictVO model) {
                ImageLoader.loadImage(UserBusinessCircleGiftPackageListActivity.this.mContext, (ImageView) helper.getView(R.id.iv_shop), model.getGiftCover());
                helper.setText(R.id.tv_shop, Utils.noNull(model.getTitle()));
                helper.setText(R.id.tv_msg, Utils.noNull(model.getBusinessName()));
                // Distance goes through getDoubleInt and gets an "m" suffix. Price uses the same
                // formatter, while the original total uses getDoubleToRoundDown.
                helper.setText(R.id.tv_distance, MoneyUtils.getDoubleInt(model.getDistance()) + "m");
                helper.setText(R.id.tv_money, MoneyUtils.getDoubleInt(model.getPrice()));
                TextView tv_old_money = helper.getView(R.id.tv_old_money);
                helper.setText(R.id.tv_old_money, MoneyUtils.getDoubleToRoundDown(model.getTotalPrice()));
                // The strike-through is added to the paint's existing flag set rather than
                // replacing it.
                tv_old_money.getPaint().setFlags(tv_old_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // This id comes from the base module's R class, not the app's.
                helper.setText(com.wb.base.R.id.tv_num, "销量：" + model.getSales());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes mode 2, so the response state never swaps the visible list for
                // a state view.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });


    }

    /**
     * 数据加载
     */
    private void doLoadList(int loading) {
        // mPage is read when the request is built, after each caller has run setPullAction or
        // setPushAction.
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.所有大礼包列表.getUrl(), new BaseDTO(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<UserBusinessDistrictVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<UserBusinessDistrictVO> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Lets the list base class end the loading state after a failed request.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only a first load, when there are no rows yet, updates the state layout.
                        // A refresh over existing rows leaves them visible.
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // With mData empty this passes 1, so the state layout can reflect the response. With rows
        // already shown it passes 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    private void startLocation() {
    }

}
