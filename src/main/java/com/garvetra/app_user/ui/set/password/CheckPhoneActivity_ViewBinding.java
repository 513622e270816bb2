/*
 * Connects CheckPhoneActivity to its layout. The phone text, get-code view, code input and submit
 * button are found by id and stored in the activity's fields, each lookup failing at once if the
 * id is missing. The get-code view and submit button also get a listener that ignores rapid
 * repeats and calls onClick with the clicked view. unbind clears all of it once; a second call
 * throws IllegalStateException.
 */
package com.garvetra.app_user.ui.set.password;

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
 * Binds the views of CheckPhoneActivity by id; unbind reverses it.
 */
public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  private final List<View> clicked = new ArrayList<>();

  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    // Binds against the window's decor view, so it needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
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
    CheckPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.tvGetCode = null;
    target.edtCode = null;
    target.btSubmit = null;

    // Listeners come off through the saved list because the fields are already null at this point.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked.clear();
  }
}
