/*
 * Binds JoinStoreActivity's store-count TextView by id and clears the field again on unbind. The
 * one-argument constructor searches the activity's whole decor view.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class JoinStoreActivity_ViewBinding implements Unbinder {
  private JoinStoreActivity target;

  public JoinStoreActivity_ViewBinding(JoinStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinStoreActivity_ViewBinding(JoinStoreActivity target, View source) {
    this.target = target;

    target.mTxtStoreCount = Utils.findRequiredViewAsType(source, R.id.txt_store_count, "field 'mTxtStoreCount'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinStoreActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtStoreCount = null;
  }
}
