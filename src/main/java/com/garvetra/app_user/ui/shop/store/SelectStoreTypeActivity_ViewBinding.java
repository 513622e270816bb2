/*
 * Wires SelectStoreTypeActivity's annotated fields to views found by ID under a source view, and
 * routes clicks on the next button to the activity's onClick. Each lookup is required, so the
 * layout must already be set when the constructor runs. unbind clears the fields and the button
 * listener and may be called only once.
 */
package com.garvetra.app_user.ui.shop.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class SelectStoreTypeActivity_ViewBinding implements Unbinder {
  private SelectStoreTypeActivity target;

  private View buttonNextView;

  public SelectStoreTypeActivity_ViewBinding(SelectStoreTypeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStoreTypeActivity_ViewBinding(final SelectStoreTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.radioDirect = Utils.findRequiredViewAsType(source, R.id.radio_direct, "field 'radioDirect'", RadioButton.class);
    target.radioJoin = Utils.findRequiredViewAsType(source, R.id.radio_join, "field 'radioJoin'", RadioButton.class);
    target.radioSelf = Utils.findRequiredViewAsType(source, R.id.radio_self, "field 'radioSelf'", RadioButton.class);
    target.edtBrandCode = Utils.findRequiredViewAsType(source, R.id.edt_brand_code, "field 'edtBrandCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectStoreTypeActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.radioDirect = null;
    target.radioJoin = null;
    target.radioSelf = null;
    target.edtBrandCode = null;
    target.buttonNext = null;
    target.llInput = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
