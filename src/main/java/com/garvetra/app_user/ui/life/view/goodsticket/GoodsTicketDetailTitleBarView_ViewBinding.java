/*
 * Connects GoodsTicketDetailTitleBarView's title and share fields, and routes taps on share and
 * back to its share and onBack methods. Clicks go through DebouncingOnClickListener, which drops a
 * tap that arrives before the previous one's frame has passed. unbind clears the fields and both
 * listeners, so neither view calls into the target afterwards.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of GoodsTicketDetailTitleBarView by id and routes its clicks; unbind reverses it.
 */
public class GoodsTicketDetailTitleBarView_ViewBinding implements Unbinder {
  private GoodsTicketDetailTitleBarView target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View viewShare;

  /**
   * Back has no field on the target, so this reference is the only handle unbind has on it.
   */
  private View viewBack;

  public GoodsTicketDetailTitleBarView_ViewBinding(GoodsTicketDetailTitleBarView target) {
    this(target, target);
  }

  public GoodsTicketDetailTitleBarView_ViewBinding(final GoodsTicketDetailTitleBarView target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'titleView'", TextView.class);
    // The same view is both stored in the share field and wired to share(), so a missing
    // R.id.share fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // Only a click handler is bound for back, with no field.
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
    GoodsTicketDetailTitleBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.share = null;

    // Listeners are removed so a tap after unbind cannot reach the unbound target.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
