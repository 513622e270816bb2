/*
 * Binds the activity's single list view from the window's decor view and nulls it on unbind. A
 * second unbind throws.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.recyclerview.BqRecyclerView;

/**
 * Binds the views of LifeCitySelectActivity by id; unbind reverses it.
 */
public class LifeCitySelectActivity_ViewBinding implements Unbinder {
  private LifeCitySelectActivity target;

  public LifeCitySelectActivity_ViewBinding(LifeCitySelectActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LifeCitySelectActivity_ViewBinding(final LifeCitySelectActivity target, View source) {
    this.target = target;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", BqRecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeCitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
