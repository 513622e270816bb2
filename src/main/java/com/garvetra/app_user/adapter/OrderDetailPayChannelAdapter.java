/*
 * Adapter that lists payment channels, each row showing a name, an icon resource and a check mark
 * driven by the bean's isSelect flag. The constructor starts with no data, so rows appear only
 * after data is set on the adapter.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.LifeOrderPayChannelBean;

public class OrderDetailPayChannelAdapter extends BaseQuickAdapter<LifeOrderPayChannelBean, BaseViewHolder> {

  /**
   * Stored from the constructor.
   */
  private Context mContext;

  public OrderDetailPayChannelAdapter(Context context) {
    super(R.layout.item_order_detail_pay_channel, null);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, LifeOrderPayChannelBean item) {
    AppCompatImageView imgPayChannel = holder.getView(R.id.img_pay_channel);
    AppCompatImageView imgCheck = holder.getView(R.id.img_check);
    TextView tvPayChannel = holder.getView(R.id.tv_pay_channel);

    // When the item is null the row keeps whatever the last bind set.
    if (item != null) {
      if (!TextUtils.isEmpty(item.payName)) {
        tvPayChannel.setText(item.payName);
      } else {
        tvPayChannel.setText("");
      }

      // The check image only gets its selected state set here, so its look depends on the drawable
      // used for it in the layout.
      imgCheck.setSelected(item.isSelect);
      // imgResId is used directly as a drawable resource id, so it must point to a valid resource.
      imgPayChannel.setImageResource(item.imgResId);
    }
  }
}
