/*
 * Binds the twelve views PromotionGoodsDetailActivity reads: the image banner; the goods name,
 * point, cost price, price, sales, proportion and commission texts; and four clickable views.
 * iv_back, txt_add_goods, txt_make_share_goods and txt_goods_detail each get a debounced listener
 * that forwards to the activity's one onClick(View). Each of the four is also held in a field
 * here, so unbind can detach it after nulling the activity's references.
 */
package com.garvetra.app_user.ui.client.mine.star.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of PromotionGoodsDetailActivity by id and routes its clicks; unbind reverses it.
 */
public class PromotionGoodsDetailActivity_ViewBinding implements Unbinder {
  private PromotionGoodsDetailActivity target;

  /**
   * The four view fields from here on exist only for unbind; the activity reaches the same views
   * through its own fields.
   */
  private View viewIvBack;

  private View viewTxtAddGoods;

  private View viewTxtMakeShareGoods;

  private View viewTxtGoodsDetail;

  public PromotionGoodsDetailActivity_ViewBinding(PromotionGoodsDetailActivity target) {
    // Searches from the decor view, so every id below must be in the window's content when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionGoodsDetailActivity_ViewBinding(final PromotionGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, findRequiredView and then castView: the untyped view is kept
    // for the listener and the cast one goes to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the activity's onClick tells back, add, share and detail apart by
        // its id.
        target.onClick(p0);
      }
    });
    // Display-only views need no listener, so a single findRequiredViewAsType call both finds and
    // casts each of them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.txtProportion = Utils.findRequiredViewAsType(source, R.id.txt_proportion, "field 'txtProportion'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'txtCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'txtAddGoods' and method 'onClick'");
    target.txtAddGoods = Utils.castView(view, R.id.txt_add_goods, "field 'txtAddGoods'", TextView.class);
    viewTxtAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_make_share_goods, "field 'txtMakeShareGoods' and method 'onClick'");
    target.txtMakeShareGoods = Utils.castView(view, R.id.txt_make_share_goods, "field 'txtMakeShareGoods'", TextView.class);
    viewTxtMakeShareGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_goods_detail, "field 'txtGoodsDetail' and method 'onClick'");
    target.txtGoodsDetail = Utils.castView(view, R.id.txt_goods_detail, "field 'txtGoodsDetail'", TextView.class);
    viewTxtGoodsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionGoodsDetailActivity target = this.target;
    // A second unbind throws here, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvPoint = null;
    target.tvCostPrice = null;
    target.tvPrice = null;
    target.tvSales = null;
    target.txtProportion = null;
    target.txtCommission = null;
    target.txtAddGoods = null;
    target.txtMakeShareGoods = null;
    target.txtGoodsDetail = null;

    // Listeners are removed after the fields are nulled; each listener holds the captured target,
    // so leaving them in place would keep the activity reachable from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtAddGoods.setOnClickListener(null);
    viewTxtAddGoods = null;
    viewTxtMakeShareGoods.setOnClickListener(null);
    viewTxtMakeShareGoods = null;
    viewTxtGoodsDetail.setOnClickListener(null);
    viewTxtGoodsDetail = null;
  }
}
