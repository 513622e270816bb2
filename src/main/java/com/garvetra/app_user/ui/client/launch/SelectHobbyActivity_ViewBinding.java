/*
 * Connects SelectHobbyActivity's @BindView fields and its @OnClick handler to views from the
 * layout. The constructor looks up each required id in the given root view, casts it to the
 * field's type and assigns it. The four clickable views get a DebouncingOnClickListener that
 * forwards to target.onClick. unbind may run only once: it nulls the target's fields, detaches the
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.garvetra.app_user.ui.client.launch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class SelectHobbyActivity_ViewBinding implements Unbinder {
  private SelectHobbyActivity target;

  /**
   * These view references are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View textSkipView;

  private View txtChangeIndustryView;

  private View tvChangeHobbyView;

  private View btnFinishView;

  public SelectHobbyActivity_ViewBinding(SelectHobbyActivity target) {
    // Uses the activity's decor view as the root, so the content view must be set before binding
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectHobbyActivity_ViewBinding(final SelectHobbyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView; the description string is used in those error messages.
    view = Utils.findRequiredView(source, R.id.text_skip, "field 'textSkip' and method 'onClick'");
    target.textSkip = Utils.castView(view, R.id.text_skip, "field 'textSkip'", TextView.class);
    textSkipView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so one
    // fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_industry, "field 'txtChangeIndustry' and method 'onClick'");
    target.txtChangeIndustry = Utils.castView(view, R.id.txt_change_industry, "field 'txtChangeIndustry'", TextView.class);
    txtChangeIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.industryList = Utils.findRequiredViewAsType(source, R.id.industry_list, "field 'industryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_hobby, "field 'tvChangeHobby' and method 'onClick'");
    target.tvChangeHobby = Utils.castView(view, R.id.tv_change_hobby, "field 'tvChangeHobby'", TextView.class);
    tvChangeHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hobbyList = Utils.findRequiredViewAsType(source, R.id.hobby_list, "field 'hobbyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_industry_title = Utils.findRequiredViewAsType(source, R.id.tv_industry_title, "field 'tv_industry_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectHobbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields are nulled, so the binding counts as
    // unbound from this point on.
    this.target = null;

    target.textSkip = null;
    target.txtChangeIndustry = null;
    target.industryList = null;
    target.tvChangeHobby = null;
    target.hobbyList = null;
    target.btnFinish = null;
    target.tv_industry_title = null;

    textSkipView.setOnClickListener(null);
    textSkipView = null;
    txtChangeIndustryView.setOnClickListener(null);
    txtChangeIndustryView = null;
    tvChangeHobbyView.setOnClickListener(null);
    tvChangeHobbyView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
