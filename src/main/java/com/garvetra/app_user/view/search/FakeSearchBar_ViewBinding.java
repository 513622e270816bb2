/*
 * The constructor keeps the target and the back view so that unbind can undo both. unbind may run
 * only once; a second call throws.
 */
package com.garvetra.app_user.view.search;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of FakeSearchBar by id and routes its clicks; unbind reverses it.
 */
public class FakeSearchBar_ViewBinding implements Unbinder {
  private FakeSearchBar target;

  private View viewBack;

  public FakeSearchBar_ViewBinding(FakeSearchBar target) {
    // The bar is its own root, so ids are looked up among its own children.
    this(target, target);
  }

  public FakeSearchBar_ViewBinding(final FakeSearchBar target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener ignores further clicks until the one it passed on has been handled,
    // so a double tap does not run onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FakeSearchBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws instead of reaching views that were
    // already released.
    this.target = null;

    target.searchView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
