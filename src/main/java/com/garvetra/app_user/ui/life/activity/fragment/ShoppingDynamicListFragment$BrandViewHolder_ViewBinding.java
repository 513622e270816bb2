/*
 * Binds a BrandViewHolder's six views from an inflated item view and wires clicks on the user name
 * and like count to the holder's toUserCenter and praise methods. The constructor fills the
 * holder's fields and keeps the two clickable views, and unbind later clears both the fields and
 * those listeners.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class ShoppingDynamicListFragment$BrandViewHolder_ViewBinding implements Unbinder {
  private ShoppingDynamicListFragment.BrandViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own field has been nulled.
   */
  private View usernameView;

  private View zanCountView;

  public ShoppingDynamicListFragment$BrandViewHolder_ViewBinding(
      final ShoppingDynamicListFragment.BrandViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.img_video_type = Utils.findRequiredViewAsType(source, R.id.img_video_type, "field 'img_video_type'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'toUserCenter'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameView = view;
    // The debouncing listener forwards the tap to the holder, so navigation logic stays in the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_count, "field 'zanCount' and method 'praise'");
    target.zanCount = Utils.castView(view, R.id.zan_count, "field 'zanCount'", TextView.class);
    zanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praise();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingDynamicListFragment.BrandViewHolder target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.img_video_type = null;
    target.title = null;
    target.userIcon = null;
    target.username = null;
    target.zanCount = null;

    // Listeners are removed so the views stop referencing the holder once it is unbound.
    usernameView.setOnClickListener(null);
    usernameView = null;
    zanCountView.setOnClickListener(null);
    zanCountView = null;
  }
}
