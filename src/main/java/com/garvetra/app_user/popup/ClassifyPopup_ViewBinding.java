/*
 * Assigns the two RecyclerView fields of a ClassifyPopup by id from a source view, and clears them
 * again in unbind. The single-argument constructor uses the popup itself as the source, because
 * the popup is a View.
 */
package com.garvetra.app_user.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class ClassifyPopup_ViewBinding implements Unbinder {
  private ClassifyPopup target;

  public ClassifyPopup_ViewBinding(ClassifyPopup target) {
    this(target, target);
  }

  public ClassifyPopup_ViewBinding(ClassifyPopup target, View source) {
    this.target = target;

    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyPopup target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerview = null;
    target.rightRecyclerview = null;
  }
}
