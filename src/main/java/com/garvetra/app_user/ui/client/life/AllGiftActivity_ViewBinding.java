/*
 * Binds AllGiftActivity's back icon, address text and RecyclerView, and sends back-icon clicks to
 * target.onViewClicked; unbind clears the three fields and the one listener.
 */
package com.garvetra.app_user.ui.client.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of AllGiftActivity by id and routes its clicks; unbind reverses it.
 */
public class AllGiftActivity_ViewBinding implements Unbinder {
  private AllGiftActivity target;

  /**
   * The only clickable view; kept so unbind can detach its listener.
   */
  private View viewIvBack;

  public AllGiftActivity_ViewBinding(AllGiftActivity target) {
    // Looks up ids in the window decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AllGiftActivity_ViewBinding(final AllGiftActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // address and recyclerview are plain fields with no listener.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllGiftActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.address = null;
    target.recyclerview = null;

    // Drops the listener, and with it the captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
