/*
 * Finds the store list's RecyclerView under a root view and assigns it to the activity. unbind
 * clears that field and throws if called a second time.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of StoreListActivity by id; unbind reverses it.
 */
public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;
    // The lookup is required, so a missing id or a view that is not a RecyclerView fails during
    // construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
