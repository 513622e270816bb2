/*
 * Assigns AdvFragment's banner field from the fragment's view and nulls it on unbind.
 */
package com.garvetra.app_user.ui.client.home.adv;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of AdvFragment by id; unbind reverses it.
 */
public class AdvFragment_ViewBinding implements Unbinder {
  private AdvFragment target;

  public AdvFragment_ViewBinding(final AdvFragment target, View source) {
    this.target = target;
    // Throws if the given view has no R.id.banner or if that view is not an XBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  public void unbind() {
    AdvFragment target = this.target;
    // Only one unbind is allowed; target is cleared so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
