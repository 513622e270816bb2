/*
 * Connects AboutActivity to its layout. The constructor finds each view by id, fails at once if
 * one is missing and stores it in the activity's field. For the version row and the phone text, it
 * also attaches a click listener that ignores rapid repeats and calls onViewClicked with the
 * clicked view. unbind undoes both steps and may run only once; a second call throws
 * IllegalStateException.
 */
package com.garvetra.app_user.ui.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of AboutActivity by id and routes its clicks; unbind reverses it.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept, along with viewTxtPhone, so unbind can take the listener off the exact view it was put
   * on.
   */
  private View viewLayoutCheckVersion;

  private View viewTxtPhone;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_check_version, "field 'layoutCheckVersion' and method 'onViewClicked'");
    target.layoutCheckVersion = Utils.castView(view, R.id.layout_check_version, "field 'layoutCheckVersion'", RelativeLayout.class);
    viewLayoutCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    viewTxtPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row gets a field only; its clicks are not routed here.
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;
    target.layoutCheckVersion = null;
    target.txtPhone = null;
    target.layoutPhone = null;

    viewLayoutCheckVersion.setOnClickListener(null);
    viewLayoutCheckVersion = null;
    viewTxtPhone.setOnClickListener(null);
    viewTxtPhone = null;
  }
}
