/*
 * Finds IndustryClassifyActivity's back icon, its SuperShapeTextView search entry and its two
 * RecyclerViews in the given root, and writes them into the activity. Taps on the back icon and
 * the search entry go through debounced listeners to onViewClicked(View). The two tapped views are
 * also held here, so unbind can take the listeners off after clearing the activity's fields.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * Binds the views of IndustryClassifyActivity by id and routes its clicks; unbind reverses it.
 */
public class IndustryClassifyActivity_ViewBinding implements Unbinder {
  private IndustryClassifyActivity target;

  private View viewIvBack;

  private View viewEtSearch;

  public IndustryClassifyActivity_ViewBinding(IndustryClassifyActivity target) {
    // Uses the activity's decor view as root, so all four ids must exist in its window.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryClassifyActivity_ViewBinding(final IndustryClassifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong class throws with the quoted field and method names, which point at
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", SuperShapeTextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back icon; p0 tells the activity which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndustryClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.leftRecyclerview = null;
    target.rightRecyclerview = null;

    // Detaching the listeners drops the captured target, so the views no longer keep the activity
    // alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
