/*
 * Finds BindUserMobileActivity's phone, code, get-code and finish views, stores them in its
 * fields, and routes clicks on get-code and finish to onViewClicked(View). The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind reverses
 * the binding and may run only once.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of BindUserMobileActivity by id and routes its clicks; unbind reverses it.
 */
public class BindUserMobileActivity_ViewBinding implements Unbinder {
  private BindUserMobileActivity target;

  private View viewTvGetCode;

  private View viewBtnFinish;

  public BindUserMobileActivity_ViewBinding(BindUserMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindUserMobileActivity_ViewBinding(final BindUserMobileActivity target, View source) {
    this.target = target;

    View view;
    // The two text inputs get fields only; no listener is attached to them here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // Both listeners call the same onViewClicked, which has to branch on the clicked view's id.
    // The debouncing base class lets one click through until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindUserMobileActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnFinish = null;

    // Each listener is removed before its reference is dropped, which releases the captured
    // activity.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
