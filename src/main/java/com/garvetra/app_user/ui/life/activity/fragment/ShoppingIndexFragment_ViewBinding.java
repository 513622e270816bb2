package com.garvetra.app_user.ui.life.activity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.recyclerview.BqRecyclerView;

/**
 * Finds the required recycler view in the fragment's layout and stores it in rqRecyclerView;
 * unbind nulls that field and throws if it is called a second time.
 */
public class ShoppingIndexFragment_ViewBinding implements Unbinder {
  private ShoppingIndexFragment target;

  public ShoppingIndexFragment_ViewBinding(ShoppingIndexFragment target, View source) {
    this.target = target;

    target.rqRecyclerView = Utils.findRequiredViewAsType(source, R.id.rqRecyclerView, "field 'rqRecyclerView'", BqRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rqRecyclerView = null;
  }
}
