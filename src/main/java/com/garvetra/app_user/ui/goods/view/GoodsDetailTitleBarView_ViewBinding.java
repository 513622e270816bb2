/*
 * Binds the title bar's title text and share view from within the bar, and sends taps on the back
 * view to onBack through a debounced listener. The back view is kept in viewBack so that unbind
 * can remove its listener.
 */
package com.garvetra.app_user.ui.goods.view;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of GoodsDetailTitleBarView by id and routes its clicks; unbind reverses it.
 */
public class GoodsDetailTitleBarView_ViewBinding implements Unbinder {
  private GoodsDetailTitleBarView target;

  /**
   * The only reference to the back view, because the bar has no field for it; unbind needs it to
   * detach the listener.
   */
  private View viewBack;

  public GoodsDetailTitleBarView_ViewBinding(GoodsDetailTitleBarView target) {
    this(target, target);
  }

  public GoodsDetailTitleBarView_ViewBinding(final GoodsDetailTitleBarView target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'titleView'", TextView.class);
    // Uses the id share, the same id that the detail activity's binding looks up for its own share
    // view.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", GoodsShareView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailTitleBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.share = null;

    // The listener is removed so that later taps no longer reach the released target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
