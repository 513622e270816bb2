/*
 * Connects a RecommendBrandActivity to its layout. The constructor finds twelve required views by
 * id and stores them, typed, in the activity's fields. It sends taps on the join-group label and
 * the back image to the activity's onClick(View). The two clickable views are also kept here so
 * unbind can remove their listeners. unbind can run only once: it nulls every field it set and
 * removes both listeners.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.imageview.CircleImageView;

public class RecommendBrandActivity_ViewBinding implements Unbinder {
  private RecommendBrandActivity target;

  private View tvJoinGroupView;
  private View imgBackView;

  public RecommendBrandActivity_ViewBinding(RecommendBrandActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendBrandActivity_ViewBinding(final RecommendBrandActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgGroupLogo = Utils.findRequiredViewAsType(source, R.id.img_group_logo, "field 'mImgGroupLogo'", CircleImageView.class);
    target.mTvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mTvGroupNum'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvJoinCondition = Utils.findRequiredViewAsType(source, R.id.tv_join_condition, "field 'mTvJoinCondition'", TextView.class);
    // The join-group view is both a field and a click source, so it is found once, cast to
    // TextView for the field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_join_group, "field 'mTvJoinGroup' and method 'onClick'");
    target.mTvJoinGroup = Utils.castView(view, R.id.tv_join_group, "field 'mTvJoinGroup'", TextView.class);
    tvJoinGroupView = view;
    // The debouncing listener drops a tap that comes before the previous one has been processed,
    // so repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_brand_logo, "field 'mImgBrandLogo'", CircleImageView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mCkAttention = Utils.findRequiredViewAsType(source, R.id.ck_attention, "field 'mCkAttention'", CheckedTextView.class);
    // The back image is only a click target, so just the view is kept here and the activity gets
    // no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind again hits the guard and throws.
    this.target = null;

    target.mTvTitle = null;
    target.mImgGroupLogo = null;
    target.mTvGroupNum = null;
    target.mTvGroupName = null;
    target.mTvJoinCondition = null;
    target.mTvJoinGroup = null;
    target.mImgBrandLogo = null;
    target.mTvBrandName = null;
    target.mTvFansNum = null;
    target.mTvLikeNum = null;
    target.mTvScore = null;
    target.mCkAttention = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbind.
    tvJoinGroupView.setOnClickListener(null);
    tvJoinGroupView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
