/*
 * Bottom sheet dialog for choosing one coupon to pay with. initAdapter creates the backing list
 * and its adapter, and setData fills the list. A checkbox tap clears the checked flag on every
 * coupon, sets it on the tapped one and redraws the whole list, so at most one coupon stays
 * checked after a tap. Load-more paging is turned off.
 */
package com.garvetra.app_user.ui.goods.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponModel;
import com.garvetra.app_user.ui.goods.dialog.vh.PaySelectCouponVH;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseDialog;

import function.widget.CheckImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择使用优惠券dialog
 */
public class PaySelectCouponDialog extends BaseDialog<PaySelectCouponVH, CouponModel> {

    private CommonAdapter<CouponModel> mAdapter;
    private List<CouponModel> mData;

    public PaySelectCouponDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_pay_select_coupon_list;
    }

    @Override
    protected void initDatas() {
        // This uses mAdapter, so initAdapter must have created it before this runs.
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
        // The list is created here, so calling setData before initAdapter would find mData unset.
        mData = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CommonAdapter<CouponModel>(R.layout.dialog_goods_pay_select_coupon_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CouponModel coupon) {
                // The price is shown with a ￥ prefix; for example, a price of "12.5" is shown as
                // "￥12.5".
                baseViewHolder.setText(R.id.tv_price, String.format("￥%s", coupon.getCouponPrice()));
                baseViewHolder.setText(R.id.tv_coupon_desc, coupon.getDescription());
                baseViewHolder.setText(R.id.tv_time, coupon.getEndTime());
                CheckImageView iv_checkbox = (CheckImageView) baseViewHolder.getView(R.id.iv_checkbox);
                // The checkbox shows the stored flag, so the checked state lives in the
                // CouponModel and not in the view.
                iv_checkbox.setChecked(coupon.isChecked());
                iv_checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag first and then setting the tapped one leaves exactly
                        // one coupon checked.
                        resetSelect();
                        mData.get(baseViewHolder.getLayoutPosition()).setChecked(true);
                        // The whole list is redrawn so that the previously checked row also shows
                        // its cleared checkbox.
                        mAdapter.notifyDataSetChanged();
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
     * Clears the checked flag on every coupon in mData; the views change only after the adapter is
     * notified.
     */
    private void resetSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(false);
        }
    }

    /**
     * Keeps whatever checked flags the incoming coupons carry, so a coupon that arrives already
     * checked shows as selected.
     */
    public void setData(List<CouponModel> couponLists) {
        mData.clear();
        mData.addAll(couponLists);
        mAdapter.notifyDataSetChanged();

    }
}
