/*
 * Looks up AddressMangerActivity's single address text view and stores it in tvAddress. Its taps
 * go, debounced, to onClick(View). unbind clears the field and the listener, and it may run only
 * once.
 */
package com.garvetra.app_user.ui.client.mine.address;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of AddressMangerActivity by id and routes its clicks; unbind reverses it.
 */
public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  private View viewTvAddress;

  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    viewTvAddress = view;
    // The anonymous listener holds the activity, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;

    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
