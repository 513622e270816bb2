/*
 * Stores GiftCoinAvtivity's question icon, amount text and recharge view in its fields. Taps on
 * the question icon and the recharge view go to onViewClicked(View), while tvAmount is
 * display-only and gets no listener. unbind clears the three fields, then detaches both listeners,
 * and it throws if called twice.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * Binds the views of GiftCoinAvtivity by id and routes its clicks; unbind reverses it.
 */
public class GiftCoinAvtivity_ViewBinding implements Unbinder {
  private GiftCoinAvtivity target;

  private View viewQuestion;

  private View viewRecharge;

  public GiftCoinAvtivity_ViewBinding(GiftCoinAvtivity target) {
    // Uses the decor view as root, which requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCoinAvtivity_ViewBinding(final GiftCoinAvtivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", ImageView.class);
    viewQuestion = view;
    // Both listeners call the same method with the tapped view, so one handler covers both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    // castView checks that the view is a SuperShapeTextView and throws IllegalStateException
    // naming the field if it is not.
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", SuperShapeTextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCoinAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.tvAmount = null;
    target.recharge = null;

    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
