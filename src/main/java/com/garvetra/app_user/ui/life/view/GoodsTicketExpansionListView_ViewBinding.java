/*
 * Wires a GoodsTicketExpansionListView to its views. The constructor looks up the title, container
 * and more views by id and throws if one is missing. It stores them in the target's fields and
 * routes clicks on more to expansionList through a debouncing listener. unbind clears the fields
 * and the listener; it works once and throws on a second call.
 */
package com.garvetra.app_user.ui.life.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of GoodsTicketExpansionListView by id and routes its clicks; unbind reverses it.
 */
public class GoodsTicketExpansionListView_ViewBinding implements Unbinder {
  private GoodsTicketExpansionListView target;

  private View viewMore;

  public GoodsTicketExpansionListView_ViewBinding(GoodsTicketExpansionListView target) {
    // The view itself is the root that the ids are searched under.
    this(target, target);
  }

  public GoodsTicketExpansionListView_ViewBinding(final GoodsTicketExpansionListView target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'expansionList'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    // Kept so unbind can remove the click listener after the target's field is cleared.
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expansionList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTicketExpansionListView target = this.target;
    // target is nulled on the first unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.container = null;
    target.more = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
