/*
 * Connects BindingPhoneActivity's annotated fields to views found by id under a root view and
 * routes clicks on the get-code and submit views to its onViewClicked. The two clickable views are
 * kept in fields so that unbind can remove their listeners. unbind also nulls every bound field on
 * the activity. It may run only once, because a second call throws IllegalStateException.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View view7f090149;

  private View view7f09014b;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup fails, and the quoted field
    // description appears in the error message.
    target.bindingPhone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'bindingPhone'", EditText.class);
    target.bindingCode = Utils.findRequiredViewAsType(source, R.id.binding_code, "field 'bindingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_getcode, "field 'bindingGetcode' and method 'onViewClicked'");
    target.bindingGetcode = Utils.castView(view, R.id.binding_getcode, "field 'bindingGetcode'", CountDownTextView.class);
    view7f090149 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_submit, "field 'bindingSubmit' and method 'onViewClicked'");
    target.bindingSubmit = Utils.castView(view, R.id.binding_submit, "field 'bindingSubmit'", TextView.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind is caught by the check above.
    this.target = null;

    target.bindingPhone = null;
    target.bindingCode = null;
    target.bindingGetcode = null;
    target.bindingSubmit = null;

    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
  }
}
