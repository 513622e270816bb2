/*
 * Connects StoreDetailActivity's view fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it. The four
 * clickable views also get a debouncing listener that forwards to the activity's onClick. unbind
 * later sets every field to null and removes those listeners, and it must be called at most once.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_user.R;

import function.widget.shapeview.view.SuperShapeImageView;

/**
 * Holds the activity only until unbind runs; afterwards the target field is null.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners after the
   * activity's own fields have been set to null.
   */
  private View view7f0904d0;

  private View view7f090350;

  private View view7f0904e0;

  private View view7f09023b;

  /**
   * With no explicit root, views are looked up from the window's decor view, so the layout must
   * already be set before this constructor runs.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is not found, naming the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0904d0 = view;
    // Clicks are debounced before reaching onClick, so a rapid second tap does not fire the
    // handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and type-checked in one call.
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", SuperShapeImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
    target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", CheckedTextView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.txtPrizeCount = Utils.findRequiredViewAsType(source, R.id.txt_prize_count, "field 'txtPrizeCount'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabs'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.txtGetMethod = Utils.findRequiredViewAsType(source, R.id.txt_get_method, "field 'txtGetMethod'", TextView.class);
    target.mLayoutLiveStatus = Utils.findRequiredViewAsType(source, R.id.layout_live_status, "field 'mLayoutLiveStatus'", LinearLayout.class);
    target.ivLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'ivLiveStatus'", ImageView.class);
    target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
    target.tvOpenStyte = Utils.findRequiredViewAsType(source, R.id.tv_open_styte, "field 'tvOpenStyte'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivChat = null;
    target.ivShopLogo = null;
    target.txtStoreName = null;
    target.ratingBar = null;
    target.txtScore = null;
    target.ckAttention = null;
    target.tvFansCount = null;
    target.txtPrizeCount = null;
    target.tabs = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.txtGetMethod = null;
    target.mLayoutLiveStatus = null;
    target.ivLiveStatus = null;
    target.llKf = null;
    target.tvOpenStyte = null;

    // The listeners are removed so the views no longer hold anonymous listeners that refer to the
    // activity.
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
