/*
 * Connects BuyFlowActivity's fields to views in its window and sends taps on the close button and
 * the protocol text to its onClick. The one-argument constructor searches the window's decor view,
 * so it must run after the activity's content view is set. unbind clears the listeners and the
 * fields and throws if called twice.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of BuyFlowActivity by id; unbind reverses it.
 */
public class BuyFlowActivity_ViewBinding implements Unbinder {
  private BuyFlowActivity target;

  /**
   * Holds the views given click listeners, in the order of clickIds, so unbind can detach each
   * one.
   */
  private View[] clickViews;

  public BuyFlowActivity_ViewBinding(BuyFlowActivity target) {
    // The decor view holds the whole window, so the ids are found once the content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public BuyFlowActivity_ViewBinding(final BuyFlowActivity target, View source) {
    this.target = target;
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", ImageView.class);
    target.mSurplusFlowTV = Utils.findRequiredViewAsType(source, R.id.surplus_flow_tv, "field 'mSurplusFlowTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProtocolTV = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mProtocolTV'", TextView.class);
    // mProtocolTV is both a field here and a click view below, so it gets a field and a listener.
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    // The @OnClick views: each tap goes to onClick.
    int[] clickIds = {R.id.live_close_btn, R.id.protocol_tv};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // A missing id throws right away, naming onClick in the message.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The tapped view is passed on, so onClick can tell the close button from the protocol
          // text by id.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BuyFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners go first, while clickViews still holds the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    target.mTopImg = null;
    target.mSurplusFlowTV = null;
    target.mRecyclerView = null;
    target.mProtocolTV = null;
    target.mSubmitBtn = null;
  }
}
