/*
 * Binds WaitSettledActivity's two text views by id, against the activity's decor view or a given
 * root; unbind nulls them and throws if called a second time.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class WaitSettledActivity_ViewBinding implements Unbinder {
  private WaitSettledActivity target;

  public WaitSettledActivity_ViewBinding(WaitSettledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitSettledActivity_ViewBinding(WaitSettledActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout; the string names the field for
    // the error message.
    target.txtWait = Utils.findRequiredViewAsType(source, R.id.txt_wait, "field 'txtWait'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitSettledActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWait = null;
    target.txtNumber = null;
  }
}
