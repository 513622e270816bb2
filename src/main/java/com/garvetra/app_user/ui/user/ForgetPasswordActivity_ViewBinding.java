/*
 * Binds ForgetPasswordActivity's phone, new-password and code inputs plus two clickable views, the
 * submit text and the get-code countdown, and routes both clicks to onViewClicked(View). When
 * given only the activity it uses the decor view. unbind undoes the binding once.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.CountDownTextView;

/**
 * Binds the views of ForgetPasswordActivity by id and routes its clicks; unbind reverses it.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewForgetSubmit;

  private View viewTvGetCode;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids: forgetPhone is edt_phone and forgetCode is edt_code, so
    // renaming an id means changing this line.
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'forgetPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'forgetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_submit, "field 'forgetSubmit' and method 'onViewClicked'");
    target.forgetSubmit = Utils.castView(view, R.id.forget_submit, "field 'forgetSubmit'", TextView.class);
    viewForgetSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    // The view at tv_getCode must be a CountDownTextView, not just a TextView, or castView throws.
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    viewTvGetCode = view;
    // Debounced like the submit listener; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Fails on a repeated call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPhone = null;
    target.mEdtPassword = null;
    target.forgetCode = null;
    target.forgetSubmit = null;
    target.tvGetCode = null;

    // Listeners are removed before the references are nulled, so after this the views hold no
    // listener from this binding.
    viewForgetSubmit.setOnClickListener(null);
    viewForgetSubmit = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
  }
}
