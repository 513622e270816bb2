/*
 * Binds the content text and the apply and edit-material buttons of BrandJoinApplyDialog, and
 * attaches debounced click listeners that call applyJoin, toEditMaterial and close. unbind nulls
 * the fields, removes all three listeners and throws if called twice.
 */
package com.garvetra.app_user.ui.brand.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandJoinApplyDialog_ViewBinding implements Unbinder {
  private BrandJoinApplyDialog target;

  private View applyBtnView;

  private View editMaterialBtnView;

  private View closeBtnView;

  public BrandJoinApplyDialog_ViewBinding(BrandJoinApplyDialog target) {
    // The window's decor view is the root searched for the ids, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrandJoinApplyDialog_ViewBinding(BrandJoinApplyDialog target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'applyJoin'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyJoin();
      }
    });
    // The same local is reused for each button; each button is also kept in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.edit_material_btn, "field 'edit_material_btn' and method 'toEditMaterial'");
    target.edit_material_btn = Utils.castView(view, R.id.edit_material_btn, "field 'edit_material_btn'", TextView.class);
    editMaterialBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditMaterial();
      }
    });
    // The close button has a click handler but no field on the dialog.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BrandJoinApplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.contentView = null;
    target.applyBtn = null;
    target.edit_material_btn = null;

    // Listeners are removed through the kept views, since the dialog has no field for the close
    // button.
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    editMaterialBtnView.setOnClickListener(null);
    editMaterialBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
