/*
 * Binds RecommendGalleryView's title, more, list and top line by id and sends debounced clicks on
 * more to clickMore. unbind may run only once; it nulls those four fields and removes the
 * listener.
 */
package com.garvetra.app_user.view;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of RecommendGalleryView by id and routes "more" to clickMore; unbind reverses it.
 */
public class RecommendGalleryView_ViewBinding implements Unbinder {
  private RecommendGalleryView target;

  private View viewMore;

  public RecommendGalleryView_ViewBinding(RecommendGalleryView target) {
    // The view is its own search root, so its children must be inflated before binding.
    this(target, target);
  }

  public RecommendGalleryView_ViewBinding(final RecommendGalleryView target, View source) {
    this.target = target;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // more is both a field and the click source, found once and then cast, so a missing id or a
    // non-TextView throws here after titleTextView has been set.
    View view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'clickMore'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // Bound as a plain View, so only its existence is checked.
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
  }

  @Override
  public void unbind() {
    RecommendGalleryView target = this.target;
    // A second call throws here before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.more = null;
    target.recycleView = null;
    target.top_line = null;

    // Removing the listener drops its reference to the gallery view.
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
