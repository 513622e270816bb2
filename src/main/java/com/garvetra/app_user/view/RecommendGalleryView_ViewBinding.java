package com.garvetra.app_user.view;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of RecommendGalleryView by id; unbind reverses it.
 */
public class RecommendGalleryView_ViewBinding implements Unbinder {
  private RecommendGalleryView target;

  public RecommendGalleryView_ViewBinding(RecommendGalleryView target) {
    this(target, target);
  }

  public RecommendGalleryView_ViewBinding(final RecommendGalleryView target, View source) {
    this.target = target;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
  }

  @Override
  public void unbind() {
    RecommendGalleryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.more = null;
    target.recycleView = null;
    target.top_line = null;
  }
}
