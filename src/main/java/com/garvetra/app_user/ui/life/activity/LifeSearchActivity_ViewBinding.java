/*
 * Binds the search box and the keyword-history view, and wires two debounced taps: back goes to
 * onBack and search goes to search. Both tapped views are kept in private fields, because the
 * activity has no field for them and unbind must detach their listeners.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.view.HistoryKeyWordView;
import com.garvetra.app_user.view.search.SearchView;

/**
 * Binds the views of LifeSearchActivity by id and routes its clicks; unbind reverses it.
 */
public class LifeSearchActivity_ViewBinding implements Unbinder {
  private LifeSearchActivity target;

  private View viewBack;

  private View viewSearch;

  public LifeSearchActivity_ViewBinding(LifeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeSearchActivity_ViewBinding(final LifeSearchActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id or another view type throws while binding.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.historyKeyWordView = Utils.findRequiredViewAsType(source, R.id.historyKeyWordView, "field 'historyKeyWordView'", HistoryKeyWordView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The local view is reused for the second lookup; viewBack still holds the first one.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    LifeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.historyKeyWordView = null;

    // The listeners are removed so that taps after unbind reach no target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
