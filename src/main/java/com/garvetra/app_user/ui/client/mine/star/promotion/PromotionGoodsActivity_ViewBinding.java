/*
 * Fills PromotionGoodsActivity's six view fields from the layout: the back icon, the search text
 * and edit box, and three CheckedTextView options for price, proportion and sales count. No
 * listeners are attached here, so clicks on these views must be wired by the activity itself, and
 * unbind only has to null the fields.
 */
package com.garvetra.app_user.ui.client.mine.star.promotion;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeEditText;

/**
 * Binds the views of PromotionGoodsActivity by id; unbind reverses it.
 */
public class PromotionGoodsActivity_ViewBinding implements Unbinder {
  private PromotionGoodsActivity target;

  public PromotionGoodsActivity_ViewBinding(PromotionGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionGoodsActivity_ViewBinding(final PromotionGoodsActivity target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, if the id is missing or the view has another class, so
    // a layout change surfaces when the binding is created rather than as a later
    // NullPointerException.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SuperShapeEditText.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", CheckedTextView.class);
    target.txtProportion = Utils.findRequiredViewAsType(source, R.id.txt_proportion, "field 'txtProportion'", CheckedTextView.class);
    target.txtSalesNum = Utils.findRequiredViewAsType(source, R.id.txt_salesNum, "field 'txtSalesNum'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    PromotionGoodsActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.txtPrice = null;
    target.txtProportion = null;
    target.txtSalesNum = null;
  }
}
