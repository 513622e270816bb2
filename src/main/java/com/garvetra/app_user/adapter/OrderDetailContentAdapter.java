/*
 * Adapter for the goods groups in a group ticket on the order-detail screen. Each row shows the
 * group name with a "·" prefix and nests an OrderDetailDetailContentAdapter for that group's goods
 * lines. The inner list cannot scroll on its own, so the outer screen scrolls it. The constructor
 * starts with no data, so rows appear only after data is set on the adapter.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.LifeOrderDetailBean;

public class OrderDetailContentAdapter extends BaseQuickAdapter<LifeOrderDetailBean.GoodsInfoListBean.GroupTicketBean.GoodsListBean, BaseViewHolder> {

  /**
   * Context used to build the inner layout manager and the nested adapter.
   */
  private Context mContext;

  public OrderDetailContentAdapter(Context context) {
    super(R.layout.item_order_detail_content, null);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, LifeOrderDetailBean.GoodsInfoListBean.GroupTicketBean.GoodsListBean item) {
    TextView tvTitle = holder.getView(R.id.tv_title);

    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
    // canScrollVertically returns false, so the nested list never takes vertical scrolls and the
    // parent does all the scrolling.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });

    // When the item is null the views are left as they were.
    if (item != null) {
      if (!TextUtils.isEmpty(item.name)) {
        // A name of "Set A" shows as "·Set A".
        String titleStr = String.format("·%s", item.name);
        tvTitle.setText(titleStr);
      } else {
        tvTitle.setText("");
      }

      // The nested adapter is built only when there is at least one detail line.
      if (item.goodsDetailList != null && item.goodsDetailList.size() > 0) {
        OrderDetailDetailContentAdapter dialogReplyListAdapter = new OrderDetailDetailContentAdapter(mContext, item.goodsDetailList);
        recyclerView.setAdapter(dialogReplyListAdapter);

      } else {
        // Detaching the adapter clears any detail lines a recycled row still shows from an earlier
        // group.
        recyclerView.setAdapter(null);
      }
    }
  }
}
