/*
 * Connects BindAliPayActivity to its layout. The submit button, name text and account text are
 * found by id and stored in the activity's fields, failing at once if any is missing. The button
 * also gets a listener that ignores rapid repeats. unbind clears all of this once; a second call
 * throws IllegalStateException.
 */
package com.garvetra.app_user.ui.set.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of BindAliPayActivity by id and routes its clicks; unbind reverses it.
 */
public class BindAliPayActivity_ViewBinding implements Unbinder {
  private BindAliPayActivity target;

  /**
   * Kept so unbind can take the listener off the button it was put on.
   */
  private View viewBtSubmit;

  public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAliPayActivity_ViewBinding(final BindAliPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, since the submit button is its only source.
        target.onClick();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    BindAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSubmit = null;
    target.txtName = null;
    target.txtAccount = null;

    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
