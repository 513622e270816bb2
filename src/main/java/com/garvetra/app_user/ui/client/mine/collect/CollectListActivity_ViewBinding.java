/*
 * Stores four views in CollectListActivity's fields: a right-hand function text, a select-all row,
 * a select-all checked text and a delete text. Taps on four views go to onClick(View): three of
 * the stored ones (all but the row) and a left image that is only tapped. Each tapped view is also
 * kept here, so that unbind can remove its listener after clearing the fields. A second unbind
 * throws.
 */
package com.garvetra.app_user.ui.client.mine.collect;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of CollectListActivity by id and routes its clicks; unbind reverses it.
 */
public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  private View viewTxtRightFunction;

  private View viewTvAllSelect;

  private View viewTvDelete;

  private View viewLeftImage;

  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and tapped needs only one lookup; castView then checks its type
    // against the field.
    view = Utils.findRequiredView(source, R.id.txt_right_function, "field 'txtRightFunction' and method 'onClick'");
    target.txtRightFunction = Utils.castView(view, R.id.txt_right_function, "field 'txtRightFunction'", TextView.class);
    viewTxtRightFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row is only stored; this binder routes no taps from it.
    target.rlAllSelect = Utils.findRequiredViewAsType(source, R.id.rl_all_select, "field 'rlAllSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
    // Typed as CheckedTextView, so if the layout changes this to another view type, binding throws
    // at once.
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", CheckedTextView.class);
    viewTvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left image has no field on the activity, so viewLeftImage is the binder's only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRightFunction = null;
    target.rlAllSelect = null;
    target.tvAllSelect = null;
    target.tvDelete = null;

    // Listeners are removed after the fields are cleared; both steps are needed for the activity
    // to be released.
    viewTxtRightFunction.setOnClickListener(null);
    viewTxtRightFunction = null;
    viewTvAllSelect.setOnClickListener(null);
    viewTvAllSelect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
