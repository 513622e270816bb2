/*
 * Binds RechargeActivity's amount input and radio group by id and sends debounced clicks on
 * text_submit to the activity's no-argument onClick. unbind may run only once; it nulls both
 * fields and removes that listener.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of RechargeActivity by id and routes its clicks; unbind reverses it.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewTextSubmit;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_inputMoney, "field 'etInputMoney'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The submit view is not a field of the activity, so viewTextSubmit is its only handle for
    // unbind; a missing id throws here after the two fields above have been set.
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'onClick'");
    viewTextSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since only one view is wired to it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputMoney = null;
    target.radioGroup = null;

    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
  }
}
