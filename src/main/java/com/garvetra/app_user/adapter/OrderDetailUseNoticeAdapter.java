/*
 * Adapter that lists the use-notice rules of an order as key and value pairs, filling two text
 * views per row. An empty name or value clears its view so a recycled row shows no old text. The
 * constructor starts with no data, so rows appear only after data is set on the adapter.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.LifeOrderDetailBean;

public class OrderDetailUseNoticeAdapter extends BaseQuickAdapter<LifeOrderDetailBean.GoodsInfoListBean.UseRuleDescListBean, BaseViewHolder> {

  /**
   * Stored from the constructor.
   */
  private Context mContext;

  public OrderDetailUseNoticeAdapter(Context context) {
    super(R.layout.item_order_detail_use_notice, null);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, LifeOrderDetailBean.GoodsInfoListBean.UseRuleDescListBean item) {
    TextView tvKey = holder.getView(R.id.tv_key);
    TextView tvValue = holder.getView(R.id.tv_value);

    // When the item is null both views keep their earlier text.
    if (item != null) {
      if (!TextUtils.isEmpty(item.name)) {
        tvKey.setText(item.name);
      } else {
        tvKey.setText("");
      }

      if (!TextUtils.isEmpty(item.value)) {
        tvValue.setText(item.value);
      } else {
        tvValue.setText("");
      }
    }
  }
}
