/*
 * Binds SearchActivity's back icon, search EditText, delete icon and search TextView, and routes
 * clicks on the back, delete and search views to target.onViewClicked. unbind clears the four
 * fields and three listeners, and throws if run twice.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of SearchActivity by id and routes its clicks; unbind reverses it.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three fields hold the clickable views for unbind, since their listeners capture the
   * activity.
   */
  private View viewIvBack;

  private View viewIvDelete;

  private View viewSearchSearch;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the decor view, so it works only after the activity layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves three views; onViewClicked must switch on p0's id.
        target.onViewClicked(p0);
      }
    });
    // etSearch is bound without a listener, unlike the other three views.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws, naming field 'searchSearch', if R.id.search_search is absent.
    view = Utils.findRequiredView(source, R.id.search_search, "field 'searchSearch' and method 'onViewClicked'");
    target.searchSearch = Utils.castView(view, R.id.search_search, "field 'searchSearch'", TextView.class);
    viewSearchSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.mIvDelete = null;
    target.searchSearch = null;

    // Listeners are cleared through the stored views because the activity fields were nulled just
    // above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewSearchSearch.setOnClickListener(null);
    viewSearchSearch = null;
  }
}
