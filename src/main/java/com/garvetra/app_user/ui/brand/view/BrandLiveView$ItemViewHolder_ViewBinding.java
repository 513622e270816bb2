/*
 * Looks up the seven views of a live-stream gallery item by id and stores them in the holder's
 * fields; unbind clears them and may run only once.
 */
package com.garvetra.app_user.ui.brand.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandLiveView$ItemViewHolder_ViewBinding implements Unbinder {
  private BrandLiveView.ItemViewHolder target;

  public BrandLiveView$ItemViewHolder_ViewBinding(BrandLiveView.ItemViewHolder target,
      View source) {
    // source is the inflated item view that the holder wraps.
    this.target = target;

    // Each lookup throws if the id is absent, so the item layout must contain all seven views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.look_count = Utils.findRequiredViewAsType(source, R.id.look_count, "field 'look_count'", TextView.class);
    target.lookCountIcon = Utils.findRequiredViewAsType(source, R.id.look_count_icon, "field 'lookCountIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandLiveView.ItemViewHolder target = this.target;
    // A null target marks bindings that are already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.icon = null;
    target.look_count = null;
    target.lookCountIcon = null;
    target.title = null;
    target.des = null;
    target.price = null;
  }
}
