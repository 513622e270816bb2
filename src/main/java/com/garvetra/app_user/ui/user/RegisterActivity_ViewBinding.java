/*
 * Connects RegisterActivity's fields to the views of its layout and sends the clicks of five of
 * them to the activity's single onViewClicked handler, which tells them apart by the view passed
 * in. The constructor looks up each view by id under the source view and assigns it to the
 * target's field. For each clickable view it also keeps its own reference, so that unbind can
 * later detach the listener. unbind may be called at most once: it drops the target, nulls every
 * bound field and removes the listeners.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.CheckImageView;
import function.widget.CountDownTextView;

/**
 * Binds the views of RegisterActivity by id and routes its clicks; unbind reverses it.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other view fields below serve the same
   * purpose.
   */
  private View viewBtnRegister;

  private View viewTxtUserAgreement;

  private View viewTxtPrivacy;

  private View viewTvGetCode;

  private View viewCheckView;

  /**
   * Searches from the window's decor view, so the layout must already be set on the window, or the
   * required lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent, and it also fails when the view is not of the given class.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'mEdtInviteCode'", EditText.class);
    // The description string appears in the exception thrown when btn_register is missing.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mTxtRegister' and method 'onViewClicked'");
    target.mTxtRegister = Utils.castView(view, R.id.btn_register, "field 'mTxtRegister'", TextView.class);
    viewBtnRegister = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it queues after each click, so a fast double tap on register produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "field 'txtUserAgreement' and method 'onViewClicked'");
    target.txtUserAgreement = Utils.castView(view, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
    viewTxtUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy, "field 'txtPrivacy' and method 'onViewClicked'");
    target.txtPrivacy = Utils.castView(view, R.id.txt_privacy, "field 'txtPrivacy'", TextView.class);
    viewTxtPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGetCode is cast to CountDownTextView; a plain TextView at tv_getCode would fail the cast
    // at bind time.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_view, "field 'checkImageView' and method 'onViewClicked'");
    target.checkImageView = Utils.castView(view, R.id.check_view, "field 'checkImageView'", CheckImageView.class);
    viewCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no references to the views of the old layout.
    target.mEdtPhone = null;
    target.edtCode = null;
    target.mEdtPassword = null;
    target.mEdtInviteCode = null;
    target.mTxtRegister = null;
    target.txtUserAgreement = null;
    target.txtPrivacy = null;
    target.tvGetCode = null;
    target.checkImageView = null;

    // Removing the listeners cuts the link from each view back to the target captured by the
    // anonymous listeners.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTxtUserAgreement.setOnClickListener(null);
    viewTxtUserAgreement = null;
    viewTxtPrivacy.setOnClickListener(null);
    viewTxtPrivacy = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewCheckView.setOnClickListener(null);
    viewCheckView = null;
  }
}
