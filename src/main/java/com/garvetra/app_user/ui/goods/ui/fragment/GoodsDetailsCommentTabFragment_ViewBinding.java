/*
 * Attaches one debounced click listener to each of seven views found in the fragment's root and
 * forwards every click to onViewClicked with the view that was tapped. The views are kept, so
 * unbind can detach the listeners.
 */
package com.garvetra.app_user.ui.goods.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of GoodsDetailsCommentTabFragment by id; unbind reverses it.
 */
public class GoodsDetailsCommentTabFragment_ViewBinding implements Unbinder {
  private GoodsDetailsCommentTabFragment target;

  /**
   * Filled in the order of the id array; unbind walks it to remove every listener and then empties
   * it.
   */
  private final List<View> clicked = new ArrayList<>();

  public GoodsDetailsCommentTabFragment_ViewBinding(final GoodsDetailsCommentTabFragment target, View source) {
    this.target = target;
    // The ids of the @OnClick method onViewClicked.
    for (int id : new int[]{R.id.googleProgress, R.id.zhuanfa, R.id.center_title, R.id.details_kefu, R.id.details_cart, R.id.details_jrgwc, R.id.details_ljgm}) {
      // Throws if any one of the seven ids is absent from source.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clicked.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view, so one handler serves all seven ids and tells them apart only
          // by p0.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GoodsDetailsCommentTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked.clear();
  }
}
