/*
 * Connects SetPayPasswordActivity to its layout. Three password inputs and the password layout are
 * found by id and stored in the activity's fields, each lookup failing at once if the id is
 * missing. Separately, the submit view and the forgot-password text get a listener that ignores
 * rapid repeats and calls onClick with the clicked view; neither is stored in a field. unbind
 * clears fields and listeners once; a second call throws IllegalStateException.
 */
package com.garvetra.app_user.ui.set.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of SetPayPasswordActivity by id; unbind reverses it.
 */
public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  /**
   * Holds the two click views, the only references this binding keeps to them, so unbind can
   * remove their listeners.
   */
  private final List<View> clicked = new ArrayList<>();

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // Resolves views from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", LinearLayout.class);
    // The ids of the @OnClick method onClick.
    for (int id : new int[]{R.id.submit, R.id.tv_forgetPwd}) {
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
    SetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPassword = null;
    target.edtAgainPassword = null;
    target.edtPassword = null;
    target.layoutPassword = null;

    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked.clear();
  }
}
