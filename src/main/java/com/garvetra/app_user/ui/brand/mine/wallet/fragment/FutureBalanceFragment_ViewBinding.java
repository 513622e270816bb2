/*
 * Binds the money text view of the balance fragment and routes clicks on the back image to
 * onViewClicked(). There is only the constructor taking a source view, so the caller passes the
 * fragment's inflated root. unbind clears the field and the listener once.
 */
package com.garvetra.app_user.ui.brand.mine.wallet.fragment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of FutureBalanceFragment by id and routes its clicks; unbind reverses it.
 */
public class FutureBalanceFragment_ViewBinding implements Unbinder {
  private FutureBalanceFragment target;

  private View viewImgBack;

  public FutureBalanceFragment_ViewBinding(final FutureBalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'tvMoney'", TextView.class);
    // The back image is not stored on the target. It is kept only here, so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FutureBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
