/*
 * Connects EmployeeMainActivity's annotated fields to views and wires its five click targets to
 * onClick; unbind undoes both. The constructor finds each id in source, assigns the fields, and
 * keeps each click target in a field so unbind can remove its listener. A binding can be unbound
 * once; a second call throws.
 */
package com.garvetra.app_user.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings were already released.
   */
  private EmployeeMainActivity target;

  /**
   * Each holds one click target until unbind detaches its listener.
   */
  private View view7f090c86;
  private View view7f090c70;
  private View view7f090c57;
  private View view7f0901b0;
  private View view7f090199;

  public EmployeeMainActivity_ViewBinding(EmployeeMainActivity target) {
    // Uses the window's decor view as source, so ids resolve across the whole window; the layout
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeMainActivity_ViewBinding(final EmployeeMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imageUserProfile = Utils.findRequiredViewAsType(source, R.id.image_user_profile, "field 'imageUserProfile'", CircleImageView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'txtBrandName'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtInviteCode = Utils.findRequiredViewAsType(source, R.id.txt_invite_code, "field 'txtInviteCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.txtInviteCount = Utils.findRequiredViewAsType(source, R.id.txt_invite_count, "field 'txtInviteCount'", TextView.class);
    target.txtUserProduct = Utils.findRequiredViewAsType(source, R.id.txt_user_product, "field 'txtUserProduct'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'txtCommission'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, then given
    // a listener; btn_set and btn_message have no field, so they only get a listener.
    view = Utils.findRequiredView(source, R.id.txt_item_invite_code, "field 'txtItemInviteCode' and method 'onClick'");
    target.txtItemInviteCode = Utils.castView(view, R.id.txt_item_invite_code, "field 'txtItemInviteCode'", TextView.class);
    view7f090c86 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_bag, "field 'txtGiftBag' and method 'onClick'");
    target.txtGiftBag = Utils.castView(view, R.id.txt_gift_bag, "field 'txtGiftBag'", TextView.class);
    view7f090c70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_customer, "field 'txtCustomer' and method 'onClick'");
    target.txtCustomer = Utils.castView(view, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    view7f090c57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClick'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.imageUserProfile = null;
    target.txtBrandName = null;
    target.txtUserName = null;
    target.txtInviteCode = null;
    target.ivQrCode = null;
    target.txtInviteCount = null;
    target.txtUserProduct = null;
    target.txtCommission = null;
    target.txtItemInviteCode = null;
    target.txtGiftBag = null;
    target.txtCustomer = null;

    // Listeners capture target, so removing them breaks the view-to-activity reference even if the
    // views outlive the binding.
    view7f090c86.setOnClickListener(null);
    view7f090c86 = null;
    view7f090c70.setOnClickListener(null);
    view7f090c70 = null;
    view7f090c57.setOnClickListener(null);
    view7f090c57 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
