/*
 * Looks up a category tile's name text and icon image by id into the holder's fields; unbind
 * clears them and throws if called twice.
 */
package com.garvetra.app_user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class CategoryGridView$ItemViewHolder_ViewBinding implements Unbinder {
  private CategoryGridView.ItemViewHolder target;

  public CategoryGridView$ItemViewHolder_ViewBinding(CategoryGridView.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tile layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryGridView.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
