package com.garvetra.app_user.ui.brand.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.allen.library.SuperButton;
import com.garvetra.app_user.R;

/**
 * Binds the views of DealRecordFiltrateActivity by id; unbind reverses it.
 */
public class DealRecordFiltrateActivity_ViewBinding implements Unbinder {
  private DealRecordFiltrateActivity target;

  public DealRecordFiltrateActivity_ViewBinding(DealRecordFiltrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealRecordFiltrateActivity_ViewBinding(final DealRecordFiltrateActivity target, View source) {
    this.target = target;
    target.layoutSelectType = Utils.findRequiredViewAsType(source, R.id.layout_select_type, "field 'layoutSelectType'", RelativeLayout.class);
    target.btStartTime = Utils.findRequiredViewAsType(source, R.id.bt_start_time, "field 'btStartTime'", SuperButton.class);
    target.btEndTime = Utils.findRequiredViewAsType(source, R.id.bt_end_time, "field 'btEndTime'", SuperButton.class);
    target.txtReset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'txtReset'", TextView.class);
    target.txtSure = Utils.findRequiredViewAsType(source, R.id.txt_sure, "field 'txtSure'", TextView.class);
    target.txtDealType = Utils.findRequiredViewAsType(source, R.id.txt_deal_type, "field 'txtDealType'", TextView.class);
    target.edtOrderNumber = Utils.findRequiredViewAsType(source, R.id.edt_order_number, "field 'edtOrderNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    DealRecordFiltrateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelectType = null;
    target.btStartTime = null;
    target.btEndTime = null;
    target.txtReset = null;
    target.txtSure = null;
    target.txtDealType = null;
    target.edtOrderNumber = null;
  }
}
