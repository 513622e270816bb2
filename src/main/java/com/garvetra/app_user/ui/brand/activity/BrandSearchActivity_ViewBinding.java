/*
 * Wires BrandSearchActivity to its layout. The constructor assigns searchView and sends clicks on
 * the back icon and the right-hand text to onBack and search. unbind undoes all of it and may run
 * only once. The constructor has to run after the activity's layout is set, because each required
 * lookup throws when its id is absent.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.view.search.SearchView;

/**
 * Binds the views of BrandSearchActivity by id and routes its clicks; unbind reverses it.
 */
public class BrandSearchActivity_ViewBinding implements Unbinder {
  private BrandSearchActivity target;

  /**
   * Kept so that unbind can remove the listener.
   */
  private View viewImgBack;

  private View viewTvRight;

  public BrandSearchActivity_ViewBinding(BrandSearchActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched in the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BrandSearchActivity_ViewBinding(final BrandSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    // DebouncingOnClickListener ignores any click that arrives before the main thread re-enables
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'search'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    BrandSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
