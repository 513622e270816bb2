/*
 * Connects UserMetaExtraActivity's fields to its layout: an image RecyclerView, a completion
 * button and five image views. A click on the button calls the activity's goMain with no argument.
 * The five images share onClick, which receives the clicked view so it can tell them apart. The
 * clickable views are kept in fields so unbind can detach their listeners after it clears the
 * target's fields; unbind is a one-time call.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of UserMetaExtraActivity by id and routes its clicks; unbind reverses it.
 */
public class UserMetaExtraActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; because of this, a second unbind throws.
   */
  private UserMetaExtraActivity target;

  /**
   * Held only for unbind; the five image view fields below serve the same role.
   */
  private View viewButtonComplete;

  private View viewIvCardFront;

  private View viewIvCardBack;

  private View viewIvCardFrontHint;

  private View viewIvCardBackHint;

  private View viewIvLicense;

  /**
   * Binds from the decor view, so the content view must be set before this runs.
   */
  public UserMetaExtraActivity_ViewBinding(UserMetaExtraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMetaExtraActivity_ViewBinding(final UserMetaExtraActivity target, View source) {
    this.target = target;

    View view;
    // image_list has no listener, so no view field is kept for it, and unbind only clears its
    // target field.
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    // The message passed in is used in the exception thrown when button_complete is absent.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'goMain'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    viewButtonComplete = view;
    // Unlike the image clicks, this one discards the view and calls goMain directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    viewIvCardFront = view;
    // The debouncing ignores repeat clicks until the main thread runs the re-enable step queued
    // after the last click, so a double tap on a card image produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    viewIvCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front_hint, "field 'ivCardFrontHint' and method 'onClick'");
    target.ivCardFrontHint = Utils.castView(view, R.id.iv_card_front_hint, "field 'ivCardFrontHint'", ImageView.class);
    viewIvCardFrontHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_hint, "field 'ivCardBackHint' and method 'onClick'");
    target.ivCardBackHint = Utils.castView(view, R.id.iv_card_back_hint, "field 'ivCardBackHint'", ImageView.class);
    viewIvCardBackHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    viewIvLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMetaExtraActivity target = this.target;
    // Throws before changing anything if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageList = null;
    target.buttonComplete = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.ivCardFrontHint = null;
    target.ivCardBackHint = null;
    target.ivLicense = null;

    // The listeners are removed so the views no longer refer back to the activity through them.
    viewButtonComplete.setOnClickListener(null);
    viewButtonComplete = null;
    viewIvCardFront.setOnClickListener(null);
    viewIvCardFront = null;
    viewIvCardBack.setOnClickListener(null);
    viewIvCardBack = null;
    viewIvCardFrontHint.setOnClickListener(null);
    viewIvCardFrontHint = null;
    viewIvCardBackHint.setOnClickListener(null);
    viewIvCardBackHint = null;
    viewIvLicense.setOnClickListener(null);
    viewIvLicense = null;
  }
}
