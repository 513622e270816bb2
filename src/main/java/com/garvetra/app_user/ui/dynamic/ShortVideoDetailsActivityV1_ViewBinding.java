/*
 * Binds the short-video details activity's back image and vertical pager to their views through
 * ButterKnife's Utils lookups, and routes taps on the back image to the activity's onClick through
 * a debounced listener. The one-argument constructor binds against the window's decor view. unbind
 * clears the bound fields and the listener, and it can be called once only.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.view.ViewPagerEx;

public class ShortVideoDetailsActivityV1_ViewBinding implements Unbinder {
  private ShortVideoDetailsActivityV1 target;

  private View view7f090403;

  public ShortVideoDetailsActivityV1_ViewBinding(ShortVideoDetailsActivityV1 target) {
    // Looks views up under the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoDetailsActivityV1_ViewBinding(final ShortVideoDetailsActivityV1 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", ViewPagerEx.class);
  }

  @Override
  public void unbind() {
    ShortVideoDetailsActivityV1 target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mVerticalViewPager = null;

    view7f090403.setOnClickListener(null);
    view7f090403 = null;
  }
}
