/*
 * Connects BrandInfoActivity's fields to views in its layout and sends clicks on four ids to
 * onViewClicked through debouncing listeners. Each clickable view is also kept in a field here, so
 * unbind can remove its listener. unbind nulls the activity's view fields, detaches the listeners,
 * and throws if called a second time.
 */
package com.garvetra.app_user.ui.brand.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.tag.TagCloudLayout;

public class BrandInfoActivity_ViewBinding implements Unbinder {
  private BrandInfoActivity target;

  /**
   * The tv_hylx view, held so that unbind can remove its click listener; the three fields below do
   * the same for their views.
   */
  private View hylxView;

  private View ppzcsjView;

  private View gsszdView;

  private View nextView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * constructor runs.
   */
  public BrandInfoActivity_ViewBinding(BrandInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandInfoActivity_ViewBinding(BrandInfoActivity target, View source) {
    this.target = target;

    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brandName, "field 'etBrandName'", EditText.class);
    target.etFrdb = Utils.findRequiredViewAsType(source, R.id.et_frdb, "field 'etFrdb'", EditText.class);
    target.etFrdbSfzh = Utils.findRequiredViewAsType(source, R.id.et_frdb_sfzh, "field 'etFrdbSfzh'", EditText.class);
    // The same variable is reused for each clickable view. findRequiredView fails if the id is
    // missing, and castView then checks the type before the view is stored in the field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_hylx, "field 'tvHylx' and method 'onViewClicked'");
    target.tvHylx = Utils.castView(view, R.id.tv_hylx, "field 'tvHylx'", TextView.class);
    hylxView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post has run on
    // the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZyxm = Utils.findRequiredViewAsType(source, R.id.et_zyxm, "field 'etZyxm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ppzcsj, "field 'tvPpzcsj' and method 'onViewClicked'");
    target.tvPpzcsj = Utils.castView(view, R.id.tv_ppzcsj, "field 'tvPpzcsj'", TextView.class);
    ppzcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPpdh = Utils.findRequiredViewAsType(source, R.id.et_ppdh, "field 'etPpdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gsszd, "field 'tvGsszd' and method 'onViewClicked'");
    target.tvGsszd = Utils.castView(view, R.id.tv_gsszd, "field 'tvGsszd'", TextView.class);
    gsszdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
    target.etJmfyStart = Utils.findRequiredViewAsType(source, R.id.et_jmfy_start, "field 'etJmfyStart'", EditText.class);
    target.etJmfyEnd = Utils.findRequiredViewAsType(source, R.id.et_jmfy_end, "field 'etJmfyEnd'", EditText.class);
    target.tagBrand = Utils.findRequiredViewAsType(source, R.id.tag_brand, "field 'tagBrand'", TagCloudLayout.class);
    target.etPpjs = Utils.findRequiredViewAsType(source, R.id.et_ppjs, "field 'etPpjs'", EditText.class);
    // tv_next has no field in the activity, only the click method, so its view is kept only here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandInfoActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBrandName = null;
    target.etFrdb = null;
    target.etFrdbSfzh = null;
    target.tvHylx = null;
    target.etZyxm = null;
    target.tvPpzcsj = null;
    target.etPpdh = null;
    target.tvGsszd = null;
    target.etXxdz = null;
    target.etJmfyStart = null;
    target.etJmfyEnd = null;
    target.tagBrand = null;
    target.etPpjs = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable after unbind.
    hylxView.setOnClickListener(null);
    hylxView = null;
    ppzcsjView.setOnClickListener(null);
    ppzcsjView = null;
    gsszdView.setOnClickListener(null);
    gsszdView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
