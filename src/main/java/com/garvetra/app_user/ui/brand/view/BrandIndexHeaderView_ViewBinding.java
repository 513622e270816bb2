/*
 * Wires the annotated fields of BrandIndexHeaderView to views found by id under a source view, and
 * attaches a debounced click listener that calls expansionBrandInfo. unbind clears every bound
 * field and the listener, and may run only once.
 */
package com.garvetra.app_user.ui.brand.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandIndexHeaderView_ViewBinding implements Unbinder {
  private BrandIndexHeaderView target;

  private View expansionBrandInfoView;

  public BrandIndexHeaderView_ViewBinding(BrandIndexHeaderView target) {
    // The header view itself is the search root, so its own children are looked up.
    this(target, target);
  }

  public BrandIndexHeaderView_ViewBinding(BrandIndexHeaderView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.leagueFee = Utils.findRequiredViewAsType(source, R.id.league_fee, "field 'leagueFee'", TextView.class);
    target.chainStoreCount = Utils.findRequiredViewAsType(source, R.id.chain_store_count, "field 'chainStoreCount'", TextView.class);
    target.coverageRate = Utils.findRequiredViewAsType(source, R.id.coverage_rate, "field 'coverageRate'", TextView.class);
    target.applyCount = Utils.findRequiredViewAsType(source, R.id.apply_count, "field 'applyCount'", TextView.class);
    target.brandInfoContent = Utils.findRequiredViewAsType(source, R.id.brand_info_content, "field 'brandInfoContent'", LinearLayout.class);
    // Looked up once and used both for the field and for the click listener; the view is also kept
    // so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.expansion_brand_info, "field 'expansionBrandInfoBtn' and method 'expansionBrandInfo'");
    target.expansionBrandInfoBtn = Utils.castView(view, R.id.expansion_brand_info, "field 'expansionBrandInfoBtn'", ImageView.class);
    expansionBrandInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expansionBrandInfo();
      }
    });
    target.brandTagView = Utils.findRequiredViewAsType(source, R.id.BrandTagView, "field 'brandTagView'", BrandTagView.class);
    // No cast is needed, since the field is a plain View.
    target.projectLabel = Utils.findRequiredView(source, R.id.project_label, "field 'projectLabel'");
    target.brandJoinView = Utils.findRequiredViewAsType(source, R.id.join_apply_btn, "field 'brandJoinView'", BrandJoinView.class);
  }

  @Override
  public void unbind() {
    BrandIndexHeaderView target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueFee = null;
    target.chainStoreCount = null;
    target.coverageRate = null;
    target.applyCount = null;
    target.brandInfoContent = null;
    target.expansionBrandInfoBtn = null;
    target.brandTagView = null;
    target.projectLabel = null;
    target.brandJoinView = null;

    // Removing the listener drops the reference from the button back to the target.
    expansionBrandInfoView.setOnClickListener(null);
    expansionBrandInfoView = null;
  }
}
