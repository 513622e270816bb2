package com.garvetra.app_user.ui.goods.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of GoodsDetailsCommentTabFragment by id; unbind reverses it.
 */
public class GoodsDetailsCommentTabFragment_ViewBinding implements Unbinder {
  private GoodsDetailsCommentTabFragment target;

  public GoodsDetailsCommentTabFragment_ViewBinding(final GoodsDetailsCommentTabFragment target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    GoodsDetailsCommentTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
