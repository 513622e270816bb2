/*
 * Connects SearchBrandFragment's header views and click handler to a layout. The constructor looks
 * up each view by id into the fragment's fields and routes clicks on the type and jine rows to
 * onViewClicked. unbind reverses this and must run only once.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class SearchBrandFragment_ViewBinding implements Unbinder {
  private SearchBrandFragment target;

  /**
   * Kept so unbind can remove the click listener from the type row.
   */
  private View view7f090cf8;

  /**
   * Kept for the same purpose for the jine row.
   */
  private View view7f090567;

  public SearchBrandFragment_ViewBinding(final SearchBrandFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
    view7f090cf8 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.jine_tv, "field 'jineTv'", TextView.class);
    target.jineImg = Utils.findRequiredViewAsType(source, R.id.jine_img, "field 'jineImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jine, "field 'jine' and method 'onViewClicked'");
    target.jine = Utils.castView(view, R.id.jine, "field 'jine'", LinearLayout.class);
    view7f090567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBrandFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.typeImg = null;
    target.type = null;
    target.jineTv = null;
    target.jineImg = null;
    target.jine = null;

    // Detaching the listeners drops the references the views hold to the fragment.
    view7f090cf8.setOnClickListener(null);
    view7f090cf8 = null;
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
  }
}
