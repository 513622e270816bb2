/*
 * Binds ShortVideoDetailsActivity's vertical pager and back image into the activity's fields and
 * sends back-image clicks to its onClick. unbind undoes both, and it may be called only once.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.view.ViewPagerEx;

/**
 * Binds the views of ShortVideoDetailsActivity by id and routes its clicks; unbind reverses it.
 */
public class ShortVideoDetailsActivity_ViewBinding implements Unbinder {
  private ShortVideoDetailsActivity target;

  /**
   * The same view as target.img_back, kept here because unbind nulls that field before it detaches
   * the listener.
   */
  private View viewImgBack;

  public ShortVideoDetailsActivity_ViewBinding(ShortVideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoDetailsActivity_ViewBinding(final ShortVideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", ViewPagerEx.class);
    // The image is found once as a plain view and then cast, so a single lookup serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is debounced, so a rapid second tap on back is dropped before it reaches
        // onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoDetailsActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;
    target.img_back = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
