/*
 * Binds VideoPromotionActivity's option list, goods image, goods title and pay button into its
 * fields. Clicks on the pay button and on the promotion-service text go to onViewClicked. The
 * one-argument constructor searches the decor view, so the content view must already be set.
 * unbind clears the four fields and both listeners, and it may run only once.
 */
package com.garvetra.app_user.ui.dynamic.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of VideoPromotionActivity by id and routes its clicks; unbind reverses it.
 */
public class VideoPromotionActivity_ViewBinding implements Unbinder {
  private VideoPromotionActivity target;

  private View viewTvPay;

  /**
   * tv_promotionServer is bound only for its click and has no field, so this saved view is the
   * only reference unbind can use.
   */
  private View viewTvPromotionServer;

  public VideoPromotionActivity_ViewBinding(VideoPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPromotionActivity_ViewBinding(final VideoPromotionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Must be an ImageView in the layout, or the lookup throws.
    target.tvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'tvGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // Both listeners call the same onViewClicked, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method, because no field takes this view.
    view = Utils.findRequiredView(source, R.id.tv_promotionServer, "method 'onViewClicked'");
    viewTvPromotionServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPromotionActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvPay = null;

    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvPromotionServer.setOnClickListener(null);
    viewTvPromotionServer = null;
  }
}
