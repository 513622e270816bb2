/*
 * Connects SetActivity to its layout in two separate passes. Thirteen views are stored in the
 * activity's fields, and a set of thirteen ids each gets a click listener that ignores rapid
 * repeats and calls onClick with the clicked view. Each lookup fails at once if its id is missing
 * from the layout. unbind clears the fields and the listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.garvetra.app_user.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of SetActivity by id; unbind reverses it.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Holds every view given a click listener, so unbind can take the listeners off the same views.
   */
  private final List<View> clicked = new ArrayList<>();

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;
    target.txtFeedBack = Utils.findRequiredViewAsType(source, R.id.txt_feed_back, "field 'txtFeedBack'", TextView.class);
    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txtAbout'", TextView.class);
    target.txtUserAgreement = Utils.findRequiredViewAsType(source, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
    target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_privacy_policy, "field 'txtPrivacyPolicy'", TextView.class);
    target.txtWeChat = Utils.findRequiredViewAsType(source, R.id.txt_WeChat, "field 'txtWeChat'", TextView.class);
    target.txtAliPay = Utils.findRequiredViewAsType(source, R.id.txt_aliPay, "field 'txtAliPay'", TextView.class);
    target.mTxtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    target.mLayoutJohnUs = Utils.findRequiredViewAsType(source, R.id.layout_john_us, "field 'mLayoutJohnUs'", RelativeLayout.class);
    target.txtSetPayPassword = Utils.findRequiredViewAsType(source, R.id.txt_set_pay_password, "field 'txtSetPayPassword'", TextView.class);
    target.txt_like = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txt_like'", TextView.class);
    target.setAuth = Utils.findRequiredViewAsType(source, R.id.set_auth, "field 'setAuth'", TextView.class);
    target.mLayoutUserFunction = Utils.findRequiredViewAsType(source, R.id.layout_user_function, "field 'mLayoutUserFunction'", LinearLayout.class);
    target.txtSetPassword = Utils.findRequiredViewAsType(source, R.id.txt_set_password, "field 'txtSetPassword'", TextView.class);
    // The ids of the @OnClick method onClick.
    for (int id : new int[]{R.id.txt_feed_back, R.id.txt_about, R.id.txt_user_agreement, R.id.txt_privacy_policy, R.id.txt_aliPay, R.id.txt_add, R.id.txt_set_pay_password, R.id.txt_forget_pay_password, R.id.bt_exit, R.id.txt_like, R.id.set_auth_layout, R.id.txt_set_password, R.id.layout_user_function}) {
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      clicked.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so any later call
    // throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeedBack = null;
    target.txtAbout = null;
    target.txtUserAgreement = null;
    target.txtPrivacyPolicy = null;
    target.txtWeChat = null;
    target.txtAliPay = null;
    target.mTxtAdd = null;
    target.mLayoutJohnUs = null;
    target.txtSetPayPassword = null;
    target.txt_like = null;
    target.setAuth = null;
    target.mLayoutUserFunction = null;
    target.txtSetPassword = null;

    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked.clear();
  }
}
