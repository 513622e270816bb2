/*
 * Connects SetPasswordActivity's fields to the two text inputs and the four clickable views of its
 * layout. All four clicks go to the activity's onViewClicked, which receives the clicked view. The
 * constructor binds the views in a fixed order and keeps each clickable view, so that unbind can
 * detach its listener. unbind clears the fields and listeners and may be called only once.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of SetPasswordActivity by id and routes its clicks; unbind reverses it.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private SetPasswordActivity target;

  private View viewSetpasswordSubmit;

  private View viewTxtUserAgreement;

  private View viewTxtPrivacy;

  private View viewBtnChoose;

  /**
   * Searches from the decor view, so the activity's layout must already be in place.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted field name if setpassword_password is missing
    // or is not an EditText.
    target.setpasswordPassword = Utils.findRequiredViewAsType(source, R.id.setpassword_password, "field 'setpasswordPassword'", EditText.class);
    target.setpasswordInvitationCode = Utils.findRequiredViewAsType(source, R.id.setpassword_invitation_code, "field 'setpasswordInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setpassword_submit, "field 'setpasswordSubmit' and method 'onViewClicked'");
    target.setpasswordSubmit = Utils.castView(view, R.id.setpassword_submit, "field 'setpasswordSubmit'", TextView.class);
    viewSetpasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from the ids here: txt_user_agreement binds btnYonghuxieyi, and
    // txt_privacy binds btnYinsizhengce.
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "field 'btnYonghuxieyi' and method 'onViewClicked'");
    target.btnYonghuxieyi = Utils.castView(view, R.id.txt_user_agreement, "field 'btnYonghuxieyi'", TextView.class);
    viewTxtUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy, "field 'btnYinsizhengce' and method 'onViewClicked'");
    target.btnYinsizhengce = Utils.castView(view, R.id.txt_privacy, "field 'btnYinsizhengce'", TextView.class);
    viewTxtPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_choose must be an ImageView, or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", ImageView.class);
    viewBtnChoose = view;
    // Each listener captures the final target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setpasswordPassword = null;
    target.setpasswordInvitationCode = null;
    target.setpasswordSubmit = null;
    target.btnYonghuxieyi = null;
    target.btnYinsizhengce = null;
    target.btnChoose = null;

    // Each listener is removed before the view reference is dropped, because this field is the
    // only remaining handle to reach the view.
    viewSetpasswordSubmit.setOnClickListener(null);
    viewSetpasswordSubmit = null;
    viewTxtUserAgreement.setOnClickListener(null);
    viewTxtUserAgreement = null;
    viewTxtPrivacy.setOnClickListener(null);
    viewTxtPrivacy = null;
    viewBtnChoose.setOnClickListener(null);
    viewBtnChoose = null;
  }
}
