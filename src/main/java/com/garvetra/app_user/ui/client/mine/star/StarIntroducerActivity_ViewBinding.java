/*
 * Finds bt_submit and webview in StarIntroducerActivity's layout, stores them in the activity, and
 * sends bt_submit taps to the activity's no-argument onClick. The submit view is also held here,
 * so unbind can remove its listener after clearing the activity's fields.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.webview.SimpleWebView;

/**
 * Binds the views of StarIntroducerActivity by id and routes its clicks; unbind reverses it.
 */
public class StarIntroducerActivity_ViewBinding implements Unbinder {
  private StarIntroducerActivity target;

  private View viewBtSubmit;

  public StarIntroducerActivity_ViewBinding(StarIntroducerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarIntroducerActivity_ViewBinding(final StarIntroducerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the activity cannot tell which view was tapped; only
        // bt_submit is routed to it.
        target.onClick();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", SimpleWebView.class);
  }

  @Override
  public void unbind() {
    StarIntroducerActivity target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSubmit = null;
    target.webview = null;

    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
