/*
 * Binds PublishUserLivActivity's views: the constructor finds each required view in the source
 * view, stores it in the activity's fields, and sends clicks on five views to the activity's
 * single onClick method through debouncing listeners. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. unbind may run once; it
 * clears the fields and detaches every listener it attached.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class PublishUserLivActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private PublishUserLivActivity target;

  /**
   * Each view7f... field keeps a view that received a click listener so unbind can detach it;
   * views bound only as fields need no such reference.
   */
  private View view7f090513;

  private View view7f090515;

  private View view7f0904f0;

  private View view7f0905dc;

  private View view7f09016f;

  public PublishUserLivActivity_ViewBinding(PublishUserLivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishUserLivActivity_ViewBinding(final PublishUserLivActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    View view;
    // The description names both the field and the method, so the failure for a missing id shows
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onClick'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    view7f090513 = view;
    // The debouncing listener ignores a click that follows another too closely; onClick receives
    // the clicked view so the activity can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_sticker, "field 'ivLiveSticker' and method 'onClick'");
    target.ivLiveSticker = Utils.castView(view, R.id.iv_live_sticker, "field 'ivLiveSticker'", ImageView.class);
    view7f090515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imageList = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'imageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_cover, "field 'ivDelCover' and method 'onClick'");
    target.ivDelCover = Utils.castView(view, R.id.iv_del_cover, "field 'ivDelCover'", ImageView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivDelSticker = Utils.findRequiredViewAsType(source, R.id.iv_del_sticker, "field 'ivDelSticker'", ImageView.class);
    target.mTvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'mTvLiveContent'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    // Bound only for its click handler, so view7f0905dc is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.layout_select_goods, "method 'onClick'");
    view7f0905dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onClick'");
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishUserLivActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.ivLiveCover = null;
    target.ivLiveSticker = null;
    target.imageList = null;
    target.ivDelCover = null;
    target.ivDelSticker = null;
    target.mTvLiveContent = null;
    target.txtGoodsName = null;

    // Removing the listeners means the views stop referring back to the activity.
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f0905dc.setOnClickListener(null);
    view7f0905dc = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
  }
}
