/*
 * Binds HomeFragmentV1's publish icon to mIvPublish and routes clicks on both the publish and
 * search icons to target.onViewClicked; unbind reverses both.
 */
package com.garvetra.app_user.ui.client.home.fragment;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of HomeFragmentV1 by id and routes its clicks; unbind reverses it.
 */
public class HomeFragmentV1_ViewBinding implements Unbinder {
  private HomeFragmentV1 target;

  private View viewIvPublish;

  /**
   * The search icon has no field on the fragment, so this is the only reference kept to it, and
   * unbind needs it to remove the listener.
   */
  private View viewIvSearch;

  public HomeFragmentV1_ViewBinding(final HomeFragmentV1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onViewClicked'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    viewIvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to attach the click listener; the description names no field because nothing is
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentV1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mIvPublish is the only fragment field to clear; the search icon's listener is removed
    // through viewIvSearch below.
    target.mIvPublish = null;

    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
