/*
 * Looks up the gift detail screen's twelve views under a root view and stores them in the
 * activity's fields. Clicks on seven of those views go to the activity's single onViewClicked
 * handler. The constructor must run after the activity's layout is in place, because every lookup
 * is required and throws if an id is absent. unbind may run only once; it clears every field and
 * click listener set here.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * Binds the views of GiftDetailActivity by id and routes its clicks; unbind reverses it.
 */
public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private GiftDetailActivity target;

  /**
   * Raw references to the seven clickable views, kept apart from the activity's typed fields.
   * unbind nulls those fields first and still needs these to detach each listener.
   */
  private View viewGiftStore;

  private View viewGiftHowtoused;

  private View viewGiftRecord;

  private View viewGiftQunliao;

  private View viewGiftShare;

  private View viewGiftYuyue;

  private View viewGiftToused;

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    // Uses the window's decor view as the search root, so the views are found only once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * captures it, and the listeners keep calling it until unbind detaches them.
   */
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source. The AsType variant also fails if
    // the view is not a RecyclerView, so a layout mismatch surfaces here rather than as a null
    // later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.giftAmount = Utils.findRequiredViewAsType(source, R.id.gift_amount, "field 'giftAmount'", TextView.class);
    // A clickable view is fetched untyped first, so the same object can be cast into the
    // activity's field and also kept for listener removal. The message names both the field and
    // the handler for the failure report.
    view = Utils.findRequiredView(source, R.id.gift_store, "field 'giftStore' and method 'onViewClicked'");
    target.giftStore = Utils.castView(view, R.id.gift_store, "field 'giftStore'", TextView.class);
    viewGiftStore = view;
    // The debouncing listener drops further clicks that arrive while one is still being handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here with itself as the argument, so the handler must tell
        // the seven views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_howtoused, "field 'giftHowtoused' and method 'onViewClicked'");
    target.giftHowtoused = Utils.castView(view, R.id.gift_howtoused, "field 'giftHowtoused'", SuperShapeTextView.class);
    viewGiftHowtoused = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giftNumber = Utils.findRequiredViewAsType(source, R.id.gift_number, "field 'giftNumber'", TextView.class);
    target.giftTime = Utils.findRequiredViewAsType(source, R.id.gift_time, "field 'giftTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_record, "field 'giftRecord' and method 'onViewClicked'");
    target.giftRecord = Utils.castView(view, R.id.gift_record, "field 'giftRecord'", SuperShapeTextView.class);
    viewGiftRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_qunliao, "field 'giftQunliao' and method 'onViewClicked'");
    target.giftQunliao = Utils.castView(view, R.id.gift_qunliao, "field 'giftQunliao'", TextView.class);
    viewGiftQunliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_share, "field 'giftShare' and method 'onViewClicked'");
    // giftShare is cast to a LinearLayout, so the click target is the whole container rather than
    // a single text view.
    target.giftShare = Utils.castView(view, R.id.gift_share, "field 'giftShare'", LinearLayout.class);
    viewGiftShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_yuyue, "field 'giftYuyue' and method 'onViewClicked'");
    target.giftYuyue = Utils.castView(view, R.id.gift_yuyue, "field 'giftYuyue'", SuperShapeTextView.class);
    viewGiftYuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_toused, "field 'giftToused' and method 'onViewClicked'");
    target.giftToused = Utils.castView(view, R.id.gift_toused, "field 'giftToused'", SuperShapeTextView.class);
    viewGiftToused = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A second call stops here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call reaches the guard above even if a later
    // step threw.
    this.target = null;

    target.recyclerview = null;
    target.giftAmount = null;
    target.giftStore = null;
    target.giftHowtoused = null;
    target.giftNumber = null;
    target.giftTime = null;
    target.giftRecord = null;
    target.explain = null;
    target.giftQunliao = null;
    target.giftShare = null;
    target.giftYuyue = null;
    target.giftToused = null;

    // Each listener holds the activity through the captured target. Detaching them stops clicks
    // from reaching an unbound activity.
    viewGiftStore.setOnClickListener(null);
    viewGiftStore = null;
    viewGiftHowtoused.setOnClickListener(null);
    viewGiftHowtoused = null;
    viewGiftRecord.setOnClickListener(null);
    viewGiftRecord = null;
    viewGiftQunliao.setOnClickListener(null);
    viewGiftQunliao = null;
    viewGiftShare.setOnClickListener(null);
    viewGiftShare = null;
    viewGiftYuyue.setOnClickListener(null);
    viewGiftYuyue = null;
    viewGiftToused.setOnClickListener(null);
    viewGiftToused = null;
  }
}
