/*
 * Shows a paged list of coupon reviews. The coupon id arrives as the "couponId" extra and goes
 * into a StoreCouponDTO. Each page request posts that DTO, with the current page number, to the
 * ApiConstants.优惠卷评论 endpoint. The first load and pull-to-refresh go through onReload, and
 * load-more goes through the adapter listener. Both end in doLoadList, which passes results to the
 * base class's setFill or marks the load as failed. mData is the list the adapter renders, and its
 * size decides between the first-load and refresh modes.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.bean.param.StoreCouponDTO;
import com.garvetra.app_user.ui.client.life.bean.vo.StoreCouponVO;
import com.garvetra.app_user.ui.client.life.vh.AppraiseListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class AppraiseListActivity extends BaseListActivity<AppraiseListVH, StoreCouponVO> {

    /**
     * Reused for every request: the coupon id is set once from the intent, and only the page field
     * changes between calls.
     */
    private StoreCouponDTO mStoreCouponDTO = new StoreCouponDTO();

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // The key must match the one written by start; if the extra is absent, getString returns
        // null and the id is null.
        mStoreCouponDTO.setId(bundle.getString("couponId"));
    }

    public static void start(Context context, String couponId) {
        Intent starter = new Intent(context, AppraiseListActivity.class);
        starter.putExtra("couponId", couponId);
        context.startActivity(starter);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appraise_list;
    }

    @Override
    protected void initDatas() {
        setTitle("全部评价");
        // Assigned before onReload so the base class field is set by the time the first load
        // starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initAdapter() {
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<StoreCouponVO>(R.layout.activity_coupon_details_msg_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, StoreCouponVO info) {
                ImageLoader.loadImage(AppraiseListActivity.this.mContext, (ImageView) helper.getView(R.id.iv_comment_avatar), info.getImg());
                helper.setText(R.id.tv_comment_name, Utils.noNull(info.getName()));
                helper.setText(R.id.tv_comment_text, Utils.noNull(info.getContent()));
                helper.setText(R.id.tv_comment_time, Utils.noNull(info.getTime()));
                AppCompatRatingBar rb_bar = helper.getView(R.id.rb_bar);
                rb_bar.setRating(info.getScore());
                rb_bar.setEnabled(false);//设置是否可触摸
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
                // Marks the action as a push rather than a pull, then loads in mode 2, which
                // leaves the state layout alone.
                setPushAction();
                doLoadList(2);
            }
        });
    }

    /**
     * loading is 1 for a first load into an empty list and 2 otherwise. Only mode 1 lets the
     * response state switch the page to the state layout, so a refresh or load-more keeps the rows
     * already shown.
     */
    private void doLoadList(final int loading) {
        mStoreCouponDTO.setPage(mPage);
        IRequest.post(this, ApiConstants.优惠卷评论.getUrl(), new BaseDTO(mStoreCouponDTO))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<StoreCouponVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<StoreCouponVO> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // On first open mData is empty, so mode 1 is used; once rows exist, a pull-to-refresh uses
        // mode 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

}
