/*
 * Connects UpdateAliPayActivity to its layout. Six views, from the phone text to the submit
 * button, are found by id and stored in the activity's fields, each lookup failing at once if the
 * id is missing. The get-code view and the submit button are then looked up again for a listener
 * that ignores rapid repeats and calls onClick with the clicked view. unbind clears fields and
 * listeners once; a second call throws IllegalStateException.
 */
package com.garvetra.app_user.ui.set.alipay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import java.util.ArrayList;
import java.util.List;
import function.widget.CountDownTextView;

/**
 * Binds the views of UpdateAliPayActivity by id; unbind reverses it.
 */
public class UpdateAliPayActivity_ViewBinding implements Unbinder {
  private UpdateAliPayActivity target;

  /**
   * The views given listeners, kept so unbind can reach them after the fields are nulled.
   */
  private final List<View> clicked = new ArrayList<>();

  public UpdateAliPayActivity_ViewBinding(UpdateAliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAliPayActivity_ViewBinding(final UpdateAliPayActivity target, View source) {
    this.target = target;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // The ids of the @OnClick method onClick.
    for (int id : new int[]{R.id.tv_getCode, R.id.bt_submit}) {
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
    UpdateAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent, so a repeated unbind stops at the check
    // above.
    this.target = null;

    target.txtPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.edtUserName = null;
    target.edtAccount = null;
    target.btSubmit = null;

    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked.clear();
  }
}
