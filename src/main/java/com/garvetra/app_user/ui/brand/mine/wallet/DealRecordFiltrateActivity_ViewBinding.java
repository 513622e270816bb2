/*
 * Finds the deal-record filter screen's views by id and stores them in the activity's fields. Five
 * of them (type row, start and end time buttons, reset, confirm) send their clicks to
 * target.onClick(View). The views that carry listeners are also kept here, so that unbind can
 * remove the listeners. unbind nulls every field it set and may run only once.
 */
package com.garvetra.app_user.ui.brand.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.SuperButton;
import com.garvetra.app_user.R;

/**
 * Binds the views of DealRecordFiltrateActivity by id and routes its clicks; unbind reverses it.
 */
public class DealRecordFiltrateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind then throws.
   */
  private DealRecordFiltrateActivity target;

  /**
   * Holds the clickable views; the target's own fields are already nulled when unbind removes
   * their listeners.
   */
  private View viewLayoutSelectType;

  private View viewBtStartTime;

  private View viewBtEndTime;

  private View viewTxtReset;

  private View viewTxtSure;

  public DealRecordFiltrateActivity_ViewBinding(DealRecordFiltrateActivity target) {
    // The decor view is used as the search root, so any id in the window is found. The content
    // view must already be set, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public DealRecordFiltrateActivity_ViewBinding(final DealRecordFiltrateActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'layoutSelectType' and method 'onClick'");
    // castView throws when the view found for this id is not a RelativeLayout.
    target.layoutSelectType = Utils.castView(view, R.id.layout_select_type, "field 'layoutSelectType'", RelativeLayout.class);
    viewLayoutSelectType = view;
    // The Butterknife debouncing listener lets only one click through until its re-enable post
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this one method, so onClick must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_time, "field 'btStartTime' and method 'onClick'");
    target.btStartTime = Utils.castView(view, R.id.bt_start_time, "field 'btStartTime'", SuperButton.class);
    viewBtStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_end_time, "field 'btEndTime' and method 'onClick'");
    target.btEndTime = Utils.castView(view, R.id.bt_end_time, "field 'btEndTime'", SuperButton.class);
    viewBtEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onClick'");
    target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", TextView.class);
    viewTxtReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'onClick'");
    target.txtSure = Utils.castView(view, R.id.txt_sure, "field 'txtSure'", TextView.class);
    viewTxtSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so unbind only nulls their fields.
    target.txtDealType = Utils.findRequiredViewAsType(source, R.id.txt_deal_type, "field 'txtDealType'", TextView.class);
    target.edtOrderNumber = Utils.findRequiredViewAsType(source, R.id.edt_order_number, "field 'edtOrderNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    DealRecordFiltrateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields, so a failure later in unbind still leaves it
    // marked cleared.
    this.target = null;

    target.layoutSelectType = null;
    target.btStartTime = null;
    target.btEndTime = null;
    target.txtReset = null;
    target.txtSure = null;
    target.txtDealType = null;
    target.edtOrderNumber = null;

    // Each anonymous listener captures target; removing it stops the views from keeping the
    // activity reachable after unbind.
    viewLayoutSelectType.setOnClickListener(null);
    viewLayoutSelectType = null;
    viewBtStartTime.setOnClickListener(null);
    viewBtStartTime = null;
    viewBtEndTime.setOnClickListener(null);
    viewBtEndTime = null;
    viewTxtReset.setOnClickListener(null);
    viewTxtReset = null;
    viewTxtSure.setOnClickListener(null);
    viewTxtSure = null;
  }
}
