/*
 * Shows one coupon's details and a short list of its reviews, keyed by the coupon id passed in the
 * launch intent. initIntentExtras copies that id into two request objects: mDto for the detail
 * call and mStoreCouponDTO for the review call. initDatas then sends both posts, which run
 * independently and may return in either order. The detail result is kept in mRs and handed to the
 * view holder, and the store-phone and pay buttons read it, doing nothing until it has arrived.
 * The review callback refills mList and notifies mAdapter, so it relies on initAdapter having
 * created the adapter.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.bean.param.CouponDetailsDTO;
import com.garvetra.app_user.ui.client.life.bean.param.StoreCouponDTO;
import com.garvetra.app_user.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.garvetra.app_user.ui.client.life.bean.vo.StoreCouponVO;
import com.garvetra.app_user.ui.client.life.vh.CouponDetailsVH;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity.SuitShopListActivity;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon detail screen, opened by coupon id. This code fills it with the coupon and the first
 * page of its reviews and gives the store, order and review actions.
 */
public class CouponDetailsActivity extends BaseActivity<CouponDetailsVH> {


    /**
     * Request body for the detail call; only its coupon id is set here.
     */
    private CouponDetailsDTO mDto = new CouponDetailsDTO();
    /**
     * Request body for the review call; its id field carries the same coupon id, and doLoadMsg
     * sets the page and row count on it before posting.
     */
    private StoreCouponDTO mStoreCouponDTO = new StoreCouponDTO();

    /**
     * The id is stored under the "couponId" extra, the key initIntentExtras reads back, so the two
     * must change together.
     */
    public static void start(Context context, String couponId){
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // Both request objects need the id: the detail call reads it as couponId, the review call
        // as id.
        mDto.setCouponId(extras.getString("couponId"));
        mStoreCouponDTO.setId(extras.getString("couponId"));
    }



    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_details;
    }

    /**
     * The two posts do not depend on each other; each updates its own part of the screen when it
     * returns.
     */
    @Override
    protected void initDatas() {
        startLocation();
        doLoad();
        doLoadMsg();

    }

    private void startLocation() {

    }

    /**
     * Backs rv_list and is built over mList, so changes to mList appear only after a notify call.
     */
    protected CommonAdapter<StoreCouponVO> mAdapter;
    /**
     * Coupon detail from the last successful detail response; it stays null until then, and the
     * phone and pay handlers check for that.
     */
    private HomeLifeCouponVO mRs;

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds the avatar, name, text and time of one review, with the text fields
        // wrapped in Utils.noNull before display.
        mAdapter = new CommonAdapter<StoreCouponVO>(R.layout.activity_coupon_details_msg_item, mList) {

            @Override
            protected void convert(BaseViewHolder helper, StoreCouponVO model) {
                ImageLoader.loadImage(mContext, (ImageView) helper.getView(R.id.iv_comment_avatar), model.getImg());
                helper.setText(R.id.tv_comment_name, Utils.noNull(model.getName()));
                helper.setText(R.id.tv_comment_text, Utils.noNull(model.getContent()));
                helper.setText(R.id.tv_comment_time, Utils.noNull(model.getTime()));

                AppCompatRatingBar rb_bar = helper.getView(R.id.rb_bar);
                rb_bar.setRating(model.getScore());
                // Disabled so the stars only display the score and can't be changed by touch.
                rb_bar.setEnabled(false);
            }
        };
        mVH.rv_list.setAdapter(mAdapter);


    }



    @Override
    protected void initEvents() {
        mVH.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mVH.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mVH.iv_shop_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only when the detail has loaded, a nearest store exists and its phone is
                // non-empty; otherwise the tap does nothing.
                if (mRs != null && mRs.getNearestStore() != null && !Utils.isEmpty(mRs.getNearestStore().getPhone()))
                Utils.callPhone(mContext,mRs.getNearestStore().getPhone());
            }
        });



        mVH.ll_shop_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the coupon id from the intent, so this works even before the detail
                // response arrives.
                SuitShopListActivity.start(mContext, mDto.getCouponId());
            }
        });

        mVH.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order screen is built from the loaded detail object, so a tap is ignored
                // until doLoad has succeeded.
                if (mRs == null)return;

                OrderCouponActivity.showOrderActivity(mContext, mRs);

            }
        });

        mVH.tv_evaluate_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the store list, the full review list needs only the coupon id.
                AppraiseListActivity.start(mContext, mDto.getCouponId());
            }
        });
    }

    private void doLoad() {
        IRequest.post(mContext, ApiConstants.优惠卷详情.getUrl(), new BaseDTO(mDto)).loading(true).execute(new AbstractResponse<RSBase<HomeLifeCouponVO>>() {
            @Override
            public void onSuccess(RSBase<HomeLifeCouponVO> result) {
                // A failed call or null data switches to the empty view and shows the server
                // message, and mRs keeps whatever it held before.
                if (result.isSuccess() && result.getData() != null) {
                    mStateLayoutManager.showContent();
                    mRs = result.getData();
                    mVH.setShow(mRs);
                }else {
                    mStateLayoutManager.showEmpty();
                    IShowToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Shared with mAdapter; doLoadMsg clears and refills this same instance rather than assigning
     * a new list, since the adapter was given this instance.
     */
    private List<StoreCouponVO> mList = new ArrayList<>();

    private void doLoadMsg(){
        // Requests only page 1 with 2 rows, a short preview; tv_evaluate_more opens the full list.
        mStoreCouponDTO.setRows(2);
        mStoreCouponDTO.setPage(1);
        IRequest.post(mContext, ApiConstants.优惠卷评论.getUrl(), new BaseDTO(mStoreCouponDTO)).loading(true).execute(new AbstractResponse<RSBaseList<StoreCouponVO>>() {
            @Override
            public void onSuccess(RSBaseList<StoreCouponVO> result) {
                // A success with a non-empty list replaces the rows, and any other outcome clears
                // them, so earlier reviews don't linger.
                if (result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                    mList.clear();
                    mList.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }



}
