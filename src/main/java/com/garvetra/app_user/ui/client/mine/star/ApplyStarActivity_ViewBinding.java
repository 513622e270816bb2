/*
 * Finds the application screen's nine views under a root view and assigns them to the activity.
 * Clicks on the cover image, both card images and the submit text go to the activity's single
 * onClick handler. Each clickable view is kept as a raw View, so unbind can detach its listener
 * after the typed fields are nulled. Every lookup is required, so a missing id or wrong view type
 * fails during construction. unbind may run only once.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of ApplyStarActivity by id and routes its clicks; unbind reverses it.
 */
public class ApplyStarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, and the next unbind call sees null and throws.
   */
  private ApplyStarActivity target;

  /**
   * Raw references to the four clickable views, held only so unbind can remove their listeners.
   */
  private View viewIvLiveCover;

  private View viewIvIdentityCardFront;

  private View viewIvIdentityCardBack;

  private View viewTxtSubmit;

  public ApplyStarActivity_ViewBinding(ApplyStarActivity target) {
    // The root is the window's decor view, so this works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it, and they keep calling it until
   * unbind detaches them.
   */
  public ApplyStarActivity_ViewBinding(final ApplyStarActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first so the same view can be cast into ivLiveCover and also stored in
    // viewIvLiveCover.
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onClick'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    viewIvLiveCover = view;
    // The debouncing listener ignores clicks that arrive while one is still being handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which receives the clicked view and must
        // tell them apart by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_card_front, "field 'ivIdentityCardFront' and method 'onClick'");
    target.ivIdentityCardFront = Utils.castView(view, R.id.iv_identity_card_front, "field 'ivIdentityCardFront'", ImageView.class);
    viewIvIdentityCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_card_back, "field 'ivIdentityCardBack' and method 'onClick'");
    target.ivIdentityCardBack = Utils.castView(view, R.id.iv_identity_card_back, "field 'ivIdentityCardBack'", ImageView.class);
    viewIvIdentityCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no listener, so they use the one-step typed lookup and keep no raw
    // reference.
    target.authIdcard = Utils.findRequiredViewAsType(source, R.id.auth_idcard, "field 'authIdcard'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    // Field names and ids differ here: mLayoutInfo maps to layout_apply_info and mTxtInfo to
    // txt_hint_info, so search by id when tracing the layout.
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_apply_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mTxtHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_hint_title, "field 'mTxtHintTitle'", TextView.class);
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_hint_info, "field 'mTxtInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyStarActivity target = this.target;
    // Guards against a second unbind, whose stored views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call always stops at the guard above.
    this.target = null;

    target.ivLiveCover = null;
    target.ivIdentityCardFront = null;
    target.ivIdentityCardBack = null;
    target.txtSubmit = null;
    target.authIdcard = null;
    target.edtUserName = null;
    target.mLayoutInfo = null;
    target.mTxtHintTitle = null;
    target.mTxtInfo = null;

    // Removing each listener drops its hold on the activity captured through target, so clicks
    // stop reaching an unbound activity.
    viewIvLiveCover.setOnClickListener(null);
    viewIvLiveCover = null;
    viewIvIdentityCardFront.setOnClickListener(null);
    viewIvIdentityCardFront = null;
    viewIvIdentityCardBack.setOnClickListener(null);
    viewIvIdentityCardBack = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
  }
}
