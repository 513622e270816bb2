/*
 * Stores the form's three edit texts, the address text view, the choose button and the submit view
 * on AddAddressActivity. It then wires taps on three of them to onClick(View). Each tapped view
 * goes into clicked as it is wired. unbind walks that list to detach every listener and then
 * empties it; unbind may run only once.
 */
package com.garvetra.app_user.ui.client.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of AddAddressActivity by id; unbind reverses it.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Holds exactly the views that got a listener, in wiring order.
   */
  private final List<View> clicked = new ArrayList<>();

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserName'", EditText.class);
    target.mEdtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'mEdtUserPhone'", EditText.class);
    // Typed as TextView; the same view is looked up again below so that it also receives taps.
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", TextView.class);
    target.mEdtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'mEdtAddressDetail'", EditText.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // The ids of the @OnClick method onClick.
    for (int id : new int[]{R.id.edt_address, R.id.btn_choose, R.id.submit}) {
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtUserName = null;
    target.mEdtUserPhone = null;
    target.mEdtAddress = null;
    target.mEdtAddressDetail = null;
    target.btnChoose = null;
    target.submit = null;

    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    // Emptying the list drops the binder's last references to the views.
    clicked.clear();
  }
}
