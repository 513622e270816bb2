package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * Binds the views of LiveManagerActivity by id; unbind reverses it.
 */
public class LiveManagerActivity_ViewBinding implements Unbinder {
  private LiveManagerActivity target;

  public LiveManagerActivity_ViewBinding(LiveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveManagerActivity_ViewBinding(final LiveManagerActivity target, View source) {
    this.target = target;
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tv_startLive, "field 'tvStartLive'", Button.class);
    target.txtBuyFlow = Utils.findRequiredViewAsType(source, R.id.txt_buy_flow, "field 'txtBuyFlow'", SuperShapeTextView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartLive = null;
    target.txtBuyFlow = null;
    target.tvFlow = null;
  }
}
