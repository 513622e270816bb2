/*
 * Binds PaySuccessActivity's three view fields from a layout root. Clicks on its two buttons are
 * routed through debouncing listeners to the activity's onClick, matching its @OnClick ids. unbind
 * reverses this once: it nulls the fields, detaches the listeners, and throws if called again.
 */
package com.garvetra.app_user.ui.client.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by unbind so a second call can be detected.
   */
  private PaySuccessActivity target;

  /**
   * Button views kept so unbind can remove the listeners that capture target.
   */
  private View txtSeeOrderView;
  private View txtFinishView;

  /**
   * Looks views up under the window decor view, so the layout must already be inflated into the
   * activity.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The amount label is display-only, so it gets a field but no click listener.
    target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
    // The same found view fills the Button field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.txt_see_order, "field 'txtSeeOrder' and method 'onClick'");
    target.txtSeeOrder = Utils.castView(view, R.id.txt_see_order, "field 'txtSeeOrder'", Button.class);
    txtSeeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onClick'");
    target.txtFinish = Utils.castView(view, R.id.txt_finish, "field 'txtFinish'", Button.class);
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPayMoney = null;
    target.txtSeeOrder = null;
    target.txtFinish = null;

    // Removing the listeners drops their captured reference to the activity.
    txtSeeOrderView.setOnClickListener(null);
    txtSeeOrderView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
  }
}
