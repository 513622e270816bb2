/*
 * Adapter that fills one row per goods detail line with a name built as name(count unit) and a
 * price with a ¥ prefix. The rows are built from the list passed to the constructor.
 * OrderDetailContentAdapter creates one of these for each goods group.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.LifeOrderDetailBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 商品明细列表
 */
public class OrderDetailDetailContentAdapter extends BaseQuickAdapter<LifeOrderDetailBean.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean, BaseViewHolder> {
  /**
   * Stored from the constructor.
   */
  private Context mContext;

  public OrderDetailDetailContentAdapter(Context context, @Nullable List<LifeOrderDetailBean.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean> data) {
    super(R.layout.item_order_detail_detail_content, data);
    mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, LifeOrderDetailBean.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean item) {
    TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
    TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);

    // When the item is null both views keep their earlier text.
    if (item != null) {

      // The two holders start as "", so a missing count or unit adds nothing to the name.
      AtomicReference<String> num = new AtomicReference<>("");
      AtomicReference<String> unit = new AtomicReference<>("");
      if (!TextUtils.isEmpty(item.count)) {
        num.set(item.count);
      }

      if (!TextUtils.isEmpty(item.unit)) {
        unit.set(item.unit);
      }

      if (!TextUtils.isEmpty(item.goodsName)) {
        // With goodsName "Tea", count "2" and unit "cups" this gives "Tea(2cups)". With count and
        // unit both empty it gives "Tea()".
        String nameStr = String.format("%s(%s%s)", item.goodsName, num.get(), unit.get());
        tvGoodsName.setText(nameStr);
      } else {
        // An empty goods name clears the text and ignores count and unit.
        tvGoodsName.setText("");
      }

      if (!TextUtils.isEmpty(item.price)) {
        // A price of "12.5" shows as "¥12.5". The text is used as given, with no number
        // formatting.
        String priceStr = String.format("¥%s", item.price);
        tvGoodsPrice.setText(priceStr);
      } else {
        tvGoodsPrice.setText("");
      }
    }
  }
}
