/*
 * Binds the title text and the follow view inside the title bar view itself. Clicks on back go to
 * onBack() and clicks on share go to share(). unbind nulls the two fields and removes the two
 * listeners, and throws when it is called twice.
 */
package com.garvetra.app_user.ui.brand.view;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of BrandCenterTitleBarView by id and routes its clicks; unbind reverses it.
 */
public class BrandCenterTitleBarView_ViewBinding implements Unbinder {
  private BrandCenterTitleBarView target;

  private View viewBack;

  private View viewShare;

  public BrandCenterTitleBarView_ViewBinding(BrandCenterTitleBarView target) {
    // The view is its own search root, so ids are looked up among its children. Its layout must
    // already be inflated into it.
    this(target, target);
  }

  public BrandCenterTitleBarView_ViewBinding(final BrandCenterTitleBarView target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // findRequiredViewAsType throws when the attention view is not a BrandAttentionView.
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", BrandAttentionView.class);
    // The back and share views are not stored on the target. They are kept only here so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    BrandCenterTitleBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.attention = null;

    // Removing the listeners drops their captured reference to the title bar view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
