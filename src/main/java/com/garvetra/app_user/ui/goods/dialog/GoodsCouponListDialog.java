/*
 * Bottom sheet dialog that lists the coupons the user can claim for a product and lets them claim
 * one. initAdapter creates the backing list and its adapter, and setData later replaces that
 * list's contents and refreshes it. A tap on a row's action view posts a claim request for that
 * row. On success the row's item is marked claimed and the dialog closes; on failure the server's
 * message is shown. Load-more paging is switched off because the whole list arrives through
 * setData.
 */
package com.garvetra.app_user.ui.goods.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.goods.bean.dto.RSReceiveCoupon;
import com.garvetra.app_user.ui.goods.bean.result.RSListMallCoupon;
import com.garvetra.app_user.ui.goods.dialog.vh.GoodsCouponListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品可领取优惠券
 */
public class GoodsCouponListDialog extends BaseDialog<GoodsCouponListVH, RSListMallCoupon> {

    /**
     * The adapter and mData share one list, so changing mData and calling notifyDataSetChanged is
     * how rows get updated.
     */
    private CommonAdapter<RSListMallCoupon> mAdapter;
    private List<RSListMallCoupon> mData;

    public GoodsCouponListDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_coupon_list;
    }

    @Override
    protected void initDatas() {
        // This uses mAdapter, so it relies on initAdapter having already created the adapter.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        mVH.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // mData is created here and not at declaration, so setData needs initAdapter to have run
        // first.
        mData = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommonAdapter<RSListMallCoupon>(R.layout.dialog_goods_coupon_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSListMallCoupon coupon) {
                TextView tv_coupon_type = (TextView) baseViewHolder.getView(R.id.tv_coupon_type);
                // Category 1, 2 and 3 map to their labels; any other value leaves the label's
                // current text in place.
                if (coupon.getCategory() == 1) {
                    tv_coupon_type.setText("无门槛券");
                } else if (coupon.getCategory() == 2) {
                    tv_coupon_type.setText("满减券");
                } else if (coupon.getCategory() == 3) {
                    tv_coupon_type.setText("指定商品券");
                }
                baseViewHolder.setText(R.id.tv_time, coupon.getValidityEndTime());
                baseViewHolder.setText(R.id.tv_coupon_desc, coupon.getFullAmount());
                // Only the button text depends on canReceive; the click listener below is attached
                // either way.
                baseViewHolder.setText(R.id.tv_actionn, coupon.isCanReceive() ? "立即领取" : "已领取");
                baseViewHolder.getView(R.id.tv_actionn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row is bound, so
                        // it matches the row's current place in mData.
                        doReceiveCoupon(baseViewHolder.getLayoutPosition());
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseBottomDialog;
    }

    /**
     * Copies the given coupons into the shared list and redraws it. It returns the dialog so calls
     * can be chained, for example setData(list).show().
     */
    public GoodsCouponListDialog setData(List<RSListMallCoupon> mallCoupons) {
        mData.clear();
        mData.addAll(mallCoupons);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * <pre>
     * 领取优惠券
     * <pre/>
     */
    private void doReceiveCoupon(final int position) {
        RSReceiveCoupon rsReceiveCoupon = new RSReceiveCoupon();
        // The int id becomes a String by concatenation; for example, 15 becomes "15".
        rsReceiveCoupon.setCouponId(mData.get(position).getId() + "");
        // Every claim from this dialog sends the source code 2.
        rsReceiveCoupon.setSource(2);

        IRequest.post(mActivity, ApiConstants.领取优惠券.getUrl(), new BaseDTO(rsReceiveCoupon))
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            // Changes only the in-memory item; the dialog closes right after, so
                            // the row is not redrawn here.
                            mData.get(position).setCanReceive(false);
                            ToastUtils.shortToast(mActivity, "领取成功");
                            dismiss();
                        }else {
                            // On failure the server's message is shown and the dialog stays open,
                            // so the user can try again.
                            ToastUtils.shortToast(mActivity, result.getMsg());
                        }
                    }
                });

    }
}
