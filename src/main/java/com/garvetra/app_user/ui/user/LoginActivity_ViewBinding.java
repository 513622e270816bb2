/*
 * Binds LoginActivity's phone and password inputs, its privacy checkbox, and nine clickable views:
 * tv_code, btn_login, txt_privacy, txt_user_agreement, btn_register, btn_forgetpassword, btn_qq,
 * btn_weixin and iv_close. Every click goes through a debounced listener to the one
 * onViewClicked(View), which has to tell the views apart by id. The one-argument constructor
 * searches the window's decor view, so the activity's layout must be set before binding. unbind
 * nulls the activity fields, removes all nine listeners and throws if called again.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of LoginActivity by id and routes its clicks; unbind reverses it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check against a second call depends on this.
   */
  private LoginActivity target;

  private View viewTvCode;

  private View viewBtnLogin;

  private View viewTxtPrivacy;

  private View viewTxtUserAgreement;

  private View viewBtnRegister;

  private View viewBtnForgetpassword;

  private View viewBtnQq;

  private View viewBtnWeixin;

  /**
   * The close icon has no activity field, so this is the binding's only reference to it, used to
   * remove its listener.
   */
  private View viewIvClose;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing under source or has the wrong type, Utils throws with the quoted field
   * text in the message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // tv_code is both a field and a click target, so it is fetched as a View first, then cast, and
    // kept in viewTvCode.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    viewTvCode = view;
    // Like every listener here, it holds the constructor's target parameter, so the activity stays
    // referenced until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", EditText.class);
    // Cast to TextView, so the view at btn_login may be a Button, which is a TextView subclass, or
    // any other TextView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mTxtLogin' and method 'onViewClicked'");
    target.mTxtLogin = Utils.castView(view, R.id.btn_login, "field 'mTxtLogin'", TextView.class);
    viewBtnLogin = view;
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
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "field 'txtUserAgreement' and method 'onViewClicked'");
    target.txtUserAgreement = Utils.castView(view, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
    viewTxtUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgetpassword, "field 'btnForgetpassword' and method 'onViewClicked'");
    target.btnForgetpassword = Utils.castView(view, R.id.btn_forgetpassword, "field 'btnForgetpassword'", TextView.class);
    viewBtnForgetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    // btn_qq and btn_weixin must both be ImageViews; castView throws for any other type.
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    viewBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    viewBtnWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets a field but no listener, so changes to its checked state do not reach onViewClicked.
    target.cb_privacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cb_privacy'", CheckBox.class);
    // Only the listener is needed, so the view is not cast and the activity gets no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call rather than touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mTvCode = null;
    target.mEdtPassword = null;
    target.mTxtLogin = null;
    target.txtPrivacy = null;
    target.txtUserAgreement = null;
    target.btnRegister = null;
    target.btnForgetpassword = null;
    target.btnQq = null;
    target.btnWeixin = null;
    target.cb_privacy = null;

    // All nine listeners are removed, each before its reference is nulled, because these fields
    // are the only handles on the views here.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtPrivacy.setOnClickListener(null);
    viewTxtPrivacy = null;
    viewTxtUserAgreement.setOnClickListener(null);
    viewTxtUserAgreement = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnForgetpassword.setOnClickListener(null);
    viewBtnForgetpassword = null;
    viewBtnQq.setOnClickListener(null);
    viewBtnQq = null;
    viewBtnWeixin.setOnClickListener(null);
    viewBtnWeixin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
