/*
 * Connects the activity's annotated view fields to views found under a root view, and gives the
 * license, both card images and the complete button click listeners that forward to the activity's
 * onClick. unbind reverses this, clearing the fields and listeners and allowing only one call. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.garvetra.app_user.ui.shop.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.HintTextView;

public class StoreInfoExtraActivity_ViewBinding implements Unbinder {
  private StoreInfoExtraActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can remove those
   * listeners later.
   */
  private View view7f090511;

  private View view7f0904de;

  private View view7f0904dc;

  private View view7f0901d6;

  public StoreInfoExtraActivity_ViewBinding(StoreInfoExtraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoExtraActivity_ViewBinding(StoreInfoExtraActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing under source or the view has another
    // type. The description string names the field in that error.
    target.htvStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_pic_name, "field 'htvStoreName'", HintTextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    // For clickable views, the view is looked up once and then cast for the field, and the same
    // reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view7f090511 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hint images are only bound to fields and get no click listener.
    target.ivCardFrontHint = Utils.findRequiredViewAsType(source, R.id.iv_card_front_hint, "field 'ivCardFrontHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardBackHint = Utils.findRequiredViewAsType(source, R.id.iv_card_back_hint, "field 'ivCardBackHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoExtraActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htvStoreName = null;
    target.imageList = null;
    target.ivLicense = null;
    target.ivCardFront = null;
    target.ivCardFrontHint = null;
    target.ivCardBack = null;
    target.ivCardBackHint = null;
    target.buttonComplete = null;

    // Removing each listener stops these views from holding a reference back to the activity after
    // unbinding.
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
