/*
 * Wires TakenInSameActivity's annotated fields to views and routes clicks on four views to its
 * onClick, then undoes this in unbind. The constructor resolves each view from a source root,
 * which defaults to the window's decor view, and throws when a required view is missing. It keeps
 * each clicked view so unbind can remove its listener. unbind works once; a second call throws
 * because the target is already cleared.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakenInSameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private TakenInSameActivity target;

  /**
   * Kept only so unbind can remove its listener; the same applies to the three view fields below.
   */
  private View bfRlView;

  private View llBackView;

  private View takenSameRlView;

  private View collectRlView;

  public TakenInSameActivity_ViewBinding(TakenInSameActivity target) {
    // Uses the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TakenInSameActivity_ViewBinding(final TakenInSameActivity target, View source) {
    this.target = target;

    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.cover_img = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'cover_img'", ImageView.class);
    target.bf_img = Utils.findRequiredViewAsType(source, R.id.bf_img, "field 'bf_img'", ImageView.class);
    // bf_rl is both a bound field and a click source, so the view is found first and then cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.bf_rl, "field 'bf_rl' and method 'onClick'");
    target.bf_rl = Utils.castView(view, R.id.bf_rl, "field 'bf_rl'", RelativeLayout.class);
    bfRlView = view;
    // Rapid repeated clicks are filtered out before doClick forwards the view to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.music_name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'music_name'", TextView.class);
    target.number_users_tv = Utils.findRequiredViewAsType(source, R.id.number_users_tv, "field 'number_users_tv'", TextView.class);
    target.collect_img = Utils.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    // ll_back, taken_same_rl and collect_rl only take clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taken_same_rl, "method 'onClick'");
    takenSameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_rl, "method 'onClick'");
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakenInSameActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields releases the activity's references to the views.
    target.smallLabel = null;
    target.recyclerView = null;
    target.bg_img = null;
    target.cover_img = null;
    target.bf_img = null;
    target.bf_rl = null;
    target.music_name = null;
    target.number_users_tv = null;
    target.collect_img = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold the
    // listener that forwards clicks to the activity.
    bfRlView.setOnClickListener(null);
    bfRlView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    takenSameRlView.setOnClickListener(null);
    takenSameRlView = null;
    collectRlView.setOnClickListener(null);
    collectRlView = null;
  }
}
