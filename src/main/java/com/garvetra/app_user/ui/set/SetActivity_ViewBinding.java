package com.garvetra.app_user.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of SetActivity by id; unbind reverses it.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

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
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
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
  }
}
