/*
 * Wires HistoryKeyWordView's ButterKnife fields and clear click handler to views found under a
 * source view, and undoes that in unbind. The one-argument constructor searches the target view
 * itself.
 */
package com.garvetra.app_user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.FlowLayout;

public class HistoryKeyWordView_ViewBinding implements Unbinder {
  private HistoryKeyWordView target;

  private View clearBtnView;

  public HistoryKeyWordView_ViewBinding(HistoryKeyWordView target) {
    this(target, target);
  }

  public HistoryKeyWordView_ViewBinding(final HistoryKeyWordView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'clear'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", TextView.class);
    clearBtnView = view;
    // Clicks on clear_btn call target.clear through ButterKnife's debouncing listener, which
    // filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    HistoryKeyWordView target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearBtn = null;
    target.flowLayout = null;

    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}
