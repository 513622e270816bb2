/*
 * Lists coupon usage rules as key and value rows, writing each UseRuleDescListBean's name and
 * value into two text views.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponDetailBean;

public class CouponDetailUseNoticeAdapter extends BaseQuickAdapter<CouponDetailBean.UseRuleDescListBean, BaseViewHolder> {
    private Context mContext;

    public CouponDetailUseNoticeAdapter(Context pContext){
        super(R.layout.item_order_detail_use_notice, null);
        mContext = pContext;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CouponDetailBean.UseRuleDescListBean item) {
        TextView tvKey = helper.getView(R.id.tv_key);
        TextView tvValue = helper.getView(R.id.tv_value);

        // A null item leaves both views with whatever text the recycled row last held.
        if(item != null){

            // Null or empty strings are written as empty text rather than skipped, so a recycled
            // row never shows a previous rule's text.
            if(!TextUtils.isEmpty(item.name)){
                tvKey.setText(item.name);
            }else {
                tvKey.setText("");
            }

            if(!TextUtils.isEmpty(item.value)){
                tvValue.setText(item.value);
            }else {
                tvValue.setText("");
            }
        }
    }
}
