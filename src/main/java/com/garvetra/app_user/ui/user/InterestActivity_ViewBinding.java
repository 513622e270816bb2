/*
 * Attaches an InterestActivity to its layout. Each required view is found by id under a source
 * view, cast and stored in the activity's fields. The four clickable TextViews forward clicks to
 * onViewClicked through debouncing listeners. Those four views are also held here, so unbind can
 * detach their listeners after clearing the activity's fields; unbind works once, since it nulls
 * target and throws on a second call.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  /**
   * Stored only for unbind, as are the three view fields below, so it can remove each click
   * listener.
   */
  private View view7f090499;

  private View view7f090a32;

  private View view7f090497;

  private View view7f09049b;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // The decor view makes the whole window the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without one of these ids fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.interest_jump, "field 'interestJump' and method 'onViewClicked'");
    target.interestJump = Utils.castView(view, R.id.interest_jump, "field 'interestJump'", TextView.class);
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_change, "field 'tradeChange' and method 'onViewClicked'");
    target.tradeChange = Utils.castView(view, R.id.trade_change, "field 'tradeChange'", TextView.class);
    view7f090a32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grids get no listener, so findRequiredViewAsType looks them up and type-checks them in
    // one call.
    target.tradeRecyclerview = Utils.findRequiredViewAsType(source, R.id.trade_recyclerview, "field 'tradeRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.interest_change, "field 'interestChange' and method 'onViewClicked'");
    target.interestChange = Utils.castView(view, R.id.interest_change, "field 'interestChange'", TextView.class);
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interestRecyclerview = Utils.findRequiredViewAsType(source, R.id.interest_recyclerview, "field 'interestRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.interest_submit, "field 'interestSubmit' and method 'onViewClicked'");
    target.interestSubmit = Utils.castView(view, R.id.interest_submit, "field 'interestSubmit'", TextView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestJump = null;
    target.tradeChange = null;
    target.tradeRecyclerview = null;
    target.interestChange = null;
    target.interestRecyclerview = null;
    target.interestSubmit = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f090a32.setOnClickListener(null);
    view7f090a32 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
  }
}
