/*
 * Binds StarSettledActivity's four views by id and routes clicks on the two filter views to its
 * onClick through debouncing listeners. The single-argument constructor binds against the
 * activity's decor view. unbind clears the fields and listeners, and a second call throws.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class StarSettledActivity_ViewBinding implements Unbinder {
  private StarSettledActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ckTimeView;

  private View ckTypeView;

  public StarSettledActivity_ViewBinding(StarSettledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarSettledActivity_ViewBinding(final StarSettledActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ck_time, "field 'ckTime' and method 'onClick'");
    target.ckTime = Utils.castView(view, R.id.ck_time, "field 'ckTime'", CheckedTextView.class);
    ckTimeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_type, "field 'ckType' and method 'onClick'");
    target.ckType = Utils.castView(view, R.id.ck_type, "field 'ckType'", CheckedTextView.class);
    ckTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWait = Utils.findRequiredViewAsType(source, R.id.txt_wait, "field 'txtWait'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    StarSettledActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckTime = null;
    target.ckType = null;
    target.txtWait = null;
    target.txtNumber = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners.
    ckTimeView.setOnClickListener(null);
    ckTimeView = null;
    ckTypeView.setOnClickListener(null);
    ckTypeView = null;
  }
}
