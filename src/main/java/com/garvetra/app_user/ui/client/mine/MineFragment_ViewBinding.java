/*
 * Stores MineFragment's user name, avatar, a tip view and three counter text views in its fields.
 * It wires eleven views so that their taps reach the fragment's onClick(View). tv_star is both
 * stored and tapped, so one findRequiredView is followed by castView; the other ten tapped views
 * are kept only in this binder's fields. Only the two-argument constructor exists, so the fragment
 * passes its own inflated root as source. unbind, callable once, reverses all of it.
 */
package com.garvetra.app_user.ui.client.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;

/**
 * Binds the views of MineFragment by id and routes its clicks; unbind reverses it.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private MineFragment target;

  private View viewTvStar;

  private View viewTvPay;

  private View viewTvUse;

  private View viewTvAll;

  private View viewImgMessage;

  private View viewImgSetting;

  private View viewLayoutCoupon;

  private View viewTvCollect;

  private View viewLayoutHome;

  private View viewTvComplete;

  private View viewLayoutGift;

  /**
   * source is the root the lookups search, which for a fragment is its inflated view rather than a
   * window. This must be called after that view exists.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Bound as a plain View with no type check, since findRequiredView does no cast.
    target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'ivUserHead'", CircleImageView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    // One lookup serves both the field and the click, and the description names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'tv_star' and method 'onClick'");
    target.tv_star = Utils.castView(view, R.id.tv_star, "field 'tv_star'", TextView.class);
    viewTvStar = view;
    // Every listener forwards to the same onClick and passes the tapped view, which is how one
    // handler can serve all eleven ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only tapped; they have no field on the fragment, so this binder
    // holds their only references.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    viewTvUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onClick'");
    viewLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home, "method 'onClick'");
    viewLayoutHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gift, "method 'onClick'");
    viewLayoutGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be collected while the fragment object
    // itself lives on.
    target.tvUserName = null;
    target.view_tip = null;
    target.ivUserHead = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_star = null;

    // Each of the eleven listeners is removed, because each holds the fragment as its captured
    // target.
    viewTvStar.setOnClickListener(null);
    viewTvStar = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvUse.setOnClickListener(null);
    viewTvUse = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewLayoutCoupon.setOnClickListener(null);
    viewLayoutCoupon = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewLayoutHome.setOnClickListener(null);
    viewLayoutHome = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewLayoutGift.setOnClickListener(null);
    viewLayoutGift = null;
  }
}
