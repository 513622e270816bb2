/*
 * Connects LiveManagerActivity's views to its fields and its click handler. The constructor looks
 * up three fields and three tappable ids in the given view tree, and unbind clears all of it once.
 * The one-argument constructor searches the activity's whole window.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * Binds the views of LiveManagerActivity by id; unbind reverses it.
 */
public class LiveManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected and rejected.
   */
  private LiveManagerActivity target;

  private View[] clickViews;

  public LiveManagerActivity_ViewBinding(LiveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveManagerActivity_ViewBinding(final LiveManagerActivity target, View source) {
    this.target = target;
    // tv_startLive is both a field and a click source. A missing id or a wrong view type fails
    // here with an exception that names the field.
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tv_startLive, "field 'tvStartLive'", Button.class);
    target.txtBuyFlow = Utils.findRequiredViewAsType(source, R.id.txt_buy_flow, "field 'txtBuyFlow'", SuperShapeTextView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    // The @OnClick views: each tap goes to onClick.
    int[] clickIds = {R.id.tv_startLive, R.id.tv_startLive1, R.id.txt_buy_flow};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      // Repeat taps that arrive before the previous one is handled are dropped before onClick sees
      // them.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LiveManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the listeners so the views no longer hold a reference to this target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    target.tvStartLive = null;
    target.txtBuyFlow = null;
    target.tvFlow = null;
  }
}
