/*
 * Binds MainTopFragment's header views from a given root view with ButterKnife. The constructor
 * looks up each required view, stores typed references in the fragment's fields, and attaches
 * debounced click listeners that all forward to the fragment's onClick with the clicked view.
 * References to the five clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears the fragment's view fields, and a second call throws.
 */
package com.garvetra.app_user.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainTopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared for the check on the next call.
   */
  private MainTopFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other four
   * View fields.
   */
  private View btnSetView;

  private View btnMessageView;

  private View layoutUserInfoView;

  private View llWalletView;

  private View llProductView;

  public MainTopFragment_ViewBinding(final MainTopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent, so a
    // layout without btn_set stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onClick'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageView.class);
    btnSetView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageView.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and type-checks in one step, so a view of another class
    // under this id fails here with an error naming the field.
    target.imageUserProfile = Utils.findRequiredViewAsType(source, R.id.image_user_profile, "field 'imageUserProfile'", CircleImageView.class);
    target.textBrandName = Utils.findRequiredViewAsType(source, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
    target.textTradeType = Utils.findRequiredViewAsType(source, R.id.text_trade_type, "field 'textTradeType'", TextView.class);
    target.textTradeObject = Utils.findRequiredViewAsType(source, R.id.text_trade_object, "field 'textTradeObject'", TextView.class);
    target.imgBrandInfo = Utils.findRequiredViewAsType(source, R.id.img_brandInfo, "field 'imgBrandInfo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo' and method 'onClick'");
    target.layoutUserInfo = Utils.castView(view, R.id.layout_user_info, "field 'layoutUserInfo'", RelativeLayout.class);
    layoutUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textUserWallet = Utils.findRequiredViewAsType(source, R.id.text_user_wallet, "field 'textUserWallet'", TextView.class);
    target.textUserProduct = Utils.findRequiredViewAsType(source, R.id.text_user_product, "field 'textUserProduct'", TextView.class);
    // ll_wallet and ll_product get a click listener but no fragment field, so only this class
    // holds references to them.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onClick'");
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSet = null;
    target.btnMessage = null;
    target.imageUserProfile = null;
    target.textBrandName = null;
    target.textTradeType = null;
    target.textTradeObject = null;
    target.imgBrandInfo = null;
    target.layoutUserInfo = null;
    target.textUserWallet = null;
    target.textUserProduct = null;

    // Detaching the listeners drops the references these views hold to the fragment through the
    // anonymous listeners.
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    layoutUserInfoView.setOnClickListener(null);
    layoutUserInfoView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llProductView.setOnClickListener(null);
    llProductView = null;
  }
}
