/*
 * Connects ShoppingDetailActivity's annotated fields to views found under a root view and wires
 * the call_phone_btn and address_box clicks; unbind reverses this. Each lookup goes through
 * findRequiredView or findRequiredViewAsType, which fail with the quoted description if the id is
 * missing or has the wrong type. Clicks go through DebouncingOnClickListener, which suppresses
 * rapid repeat clicks. The two click views are kept in fields so unbind can detach their
 * listeners, and the binding can be cleared only once.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.view.ShoppingAttentionView;
import com.garvetra.app_user.ui.life.view.ShoppingDetailTitleBarView;
import com.garvetra.app_user.ui.life.view.ShoppingFansCountView;
import com.garvetra.app_user.ui.life.view.StoreAlbumGalleryView;

import function.widget.viewpager.BqViewPager;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how unbind detects a second call.
   */
  private ShoppingDetailActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View callPhoneBtnView;

  /**
   * Kept only so unbind can remove its listener; address_box has no field on the activity.
   */
  private View addressBoxView;

  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingDetailActivity_ViewBinding(final ShoppingDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is the description used in the error when the view cannot be found or cast.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BqViewPager.class);
    target.shoppingBgImage = Utils.findRequiredViewAsType(source, R.id.shopping_bg_image, "field 'shoppingBgImage'", ImageView.class);
    target.shoppingIcon = Utils.findRequiredViewAsType(source, R.id.shopping_icon, "field 'shoppingIcon'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.comment_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'comment_count'", TextView.class);
    target.average_price = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'average_price'", TextView.class);
    target.fansCountView = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'fansCountView'", ShoppingFansCountView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", ShoppingAttentionView.class);
    target.storeAlbumGalleryView = Utils.findRequiredViewAsType(source, R.id.storeAlbumGalleryView, "field 'storeAlbumGalleryView'", StoreAlbumGalleryView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // call_phone_btn is both a field and a click target, so its description names both.
    view = Utils.findRequiredView(source, R.id.call_phone_btn, "field 'call_phone_btn' and method 'calPhone'");
    target.call_phone_btn = view;
    callPhoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calPhone();
      }
    });
    target.shoppingDetailTitleBarView = Utils.findRequiredViewAsType(source, R.id.shoppingDetailTitleBarView, "field 'shoppingDetailTitleBarView'", ShoppingDetailTitleBarView.class);
    target.mainInfoView = Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfoView'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.shopping_name = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shopping_name'", TextView.class);
    target.businessHours = Utils.findRequiredViewAsType(source, R.id.businessHours, "field 'businessHours'", TextView.class);
    target.businessHours_box = Utils.findRequiredView(source, R.id.businessHours_box, "field 'businessHours_box'");
    // address_box exists only as a click target, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.address_box, "method 'toH5'");
    addressBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toH5();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingDetailActivity target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
    target.shoppingBgImage = null;
    target.shoppingIcon = null;
    target.score = null;
    target.comment_count = null;
    target.average_price = null;
    target.fansCountView = null;
    target.attention = null;
    target.storeAlbumGalleryView = null;
    target.address = null;
    target.distance = null;
    target.call_phone_btn = null;
    target.shoppingDetailTitleBarView = null;
    target.mainInfoView = null;
    target.appBarLayout = null;
    target.shopping_name = null;
    target.businessHours = null;
    target.businessHours_box = null;

    // Listeners are removed through the saved references, because the activity's fields are
    // already null at this point.
    callPhoneBtnView.setOnClickListener(null);
    callPhoneBtnView = null;
    addressBoxView.setOnClickListener(null);
    addressBoxView = null;
  }
}
