/*
 * Wires LookAtAllActivity's layout to its fields. The constructor finds four views by id and
 * stores them in the activity. It also hooks the back and expression icons to the activity's
 * onClick. unbind clears the same fields and listeners. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. Bind once and unbind once,
 * because a second unbind throws.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of LookAtAllActivity by id and routes its clicks; unbind reverses it.
 */
public class LookAtAllActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; a null here marks the binding as cleared.
   */
  private LookAtAllActivity target;

  /**
   * Saved so unbind can detach the back listener, since the activity has no field for img_back.
   */
  private View viewImgBack;

  private View viewIvExpression;

  public LookAtAllActivity_ViewBinding(LookAtAllActivity target) {
    // The decor view is the root of the whole window, so each id below is searched through the
    // full hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LookAtAllActivity_ViewBinding(final LookAtAllActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", EditText.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Both icons call the same target.onClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression, "method 'onClick'");
    viewIvExpression = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookAtAllActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smallLabel = null;
    target.input_content = null;
    target.title_tv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIvExpression.setOnClickListener(null);
    viewIvExpression = null;
  }
}
