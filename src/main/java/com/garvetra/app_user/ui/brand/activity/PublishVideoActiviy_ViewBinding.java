/*
 * Connects a PublishVideoActiviy to its layout. The constructor finds each required view by id,
 * stores typed references in the activity's fields, and sends taps on eight views to the one
 * onViewClicked(View) handler. Each clickable view is also kept in a private field here, so unbind
 * can remove its listener. Every lookup is required, so a layout missing any of these ids fails
 * during binding and not later. unbind undoes all of this once: it nulls the activity's fields,
 * removes the eight listeners and drops the views.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class PublishVideoActiviy_ViewBinding implements Unbinder {
  private PublishVideoActiviy target;

  /**
   * Kept only so unbind can remove their click listeners; the last six of these have no field on
   * the activity.
   */
  private View layoutSelectGoodsView;
  private View layoutTimeView;
  private View btPublishView;
  private View layoutVideoView;
  private View txtSaveDraftBoxView;
  private View tvSelectCoverView;
  private View ivClearChooseShopView;
  private View llChooseShopView;

  public PublishVideoActiviy_ViewBinding(PublishVideoActiviy target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActiviy_ViewBinding(final PublishVideoActiviy target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", EditText.class);
    target.videoVideo = Utils.findRequiredViewAsType(source, R.id.video_video, "field 'videoVideo'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast for the
    // field.
    View view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onViewClicked'");
    target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", LinearLayout.class);
    layoutSelectGoodsView = view;
    // The debouncing listener drops a tap that comes before the previous one has been processed,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler with the tapped view, which tells the clicks
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.openLive = Utils.findRequiredViewAsType(source, R.id.open_live, "field 'openLive'", Switch.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_paly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'iv_paly'", ImageView.class);
    target.mTvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'mTvTitleLength'", TextView.class);
    target.mShopInfoLayout = Utils.findRequiredViewAsType(source, R.id.cl_shop_info, "field 'mShopInfoLayout'", ConstraintLayout.class);
    target.mChooseShop = Utils.findRequiredViewAsType(source, R.id.tv_choose_shop, "field 'mChooseShop'", TextView.class);
    target.mShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mShopIcon'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mShopName'", TextView.class);
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mShopAddress'", TextView.class);
    // This view is only a click target, so it is kept here and not on the activity.
    view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onViewClicked'");
    btPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "method 'onViewClicked'");
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_draft_box, "method 'onViewClicked'");
    txtSaveDraftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_cover, "method 'onViewClicked'");
    tvSelectCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_choose_shop, "method 'onViewClicked'");
    ivClearChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_shop, "method 'onViewClicked'");
    llChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a later second call hits the guard
    // above.
    this.target = null;

    target.videoTitle = null;
    target.videoVideo = null;
    target.txtGoodsName = null;
    target.layoutSelectGoods = null;
    target.openLive = null;
    target.txtSelectTime = null;
    target.layoutTime = null;
    target.iv_paly = null;
    target.mTvTitleLength = null;
    target.mShopInfoLayout = null;
    target.mChooseShop = null;
    target.mShopIcon = null;
    target.mShopName = null;
    target.mShopAddress = null;

    // Each listener is removed so the view no longer holds a listener that refers to the activity.
    layoutSelectGoodsView.setOnClickListener(null);
    layoutSelectGoodsView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    btPublishView.setOnClickListener(null);
    btPublishView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
    txtSaveDraftBoxView.setOnClickListener(null);
    txtSaveDraftBoxView = null;
    tvSelectCoverView.setOnClickListener(null);
    tvSelectCoverView = null;
    ivClearChooseShopView.setOnClickListener(null);
    ivClearChooseShopView = null;
    llChooseShopView.setOnClickListener(null);
    llChooseShopView = null;
  }
}
