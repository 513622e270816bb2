/*
 * Binds seventeen views of UserHomeActivity by id under one root, casting each to its field's
 * type, and sends clicks on nine views to the activity's onClick(View) through ButterKnife's
 * debouncing listener. Five of the clickable views are also activity fields (mImgSetting,
 * mImgMessage, ivUserHead, tv_star, tv_follow). The other four (ll_back, ll_fans, ll_fabulous,
 * ll_follow) are reachable only through this object's own fields. Each clickable view is kept in a
 * private field so unbind can remove its listener. unbind runs once: it drops the activity
 * reference, nulls all seventeen activity fields, then detaches and forgets the nine click views.
 */
package com.garvetra.app_user.ui.user.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.CircleImageView;
import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of UserHomeActivity by id and routes its clicks; unbind reverses it.
 */
public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what the double-unbind
   * check reads.
   */
  private UserHomeActivity target;

  /**
   * Each view* field keeps one clickable view for unbind; all nine are set together in the
   * constructor and nulled together in unbind.
   */
  private View viewImgSetting;

  private View viewImgMessage;

  private View viewIvUserHead;

  private View viewTvStar;

  private View viewTvFollow;

  private View viewLlBack;

  private View viewLlFans;

  private View viewLlFabulous;

  private View viewLlFollow;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Searches the window's decor view, so the activity's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, so the same instance gets the
    // cast, the stored reference and the listener.
    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click; a
    // missing id, or a view that is not an ImageView, throws, and any views bound before the
    // failure stay set.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'mImgSetting' and method 'onClick'");
    target.mImgSetting = Utils.castView(view, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick must branch on its id to tell the nine
        // sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgMessage' and method 'onClick'");
    target.mImgMessage = Utils.castView(view, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    viewIvUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fabulous_count, "field 'tvUserFabulousCount'", TextView.class);
    target.tvUserFansCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fans_count, "field 'tvUserFansCount'", TextView.class);
    target.tvUserFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_user_follow_count, "field 'tvUserFollowCount'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.layout_sex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layout_sex'", LinearLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'tv_star' and method 'onClick'");
    target.tv_star = Utils.castView(view, R.id.tv_star, "field 'tv_star'", TextView.class);
    viewTvStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so only its existence is checked, not its type.
    target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
    // From here on the views carry only a listener; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fabulous, "method 'onClick'");
    viewLlFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // Checked before anything changes, so a second call throws and touches nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the seventeen fields the constructor assigned; any field added to the constructor
    // needs a matching line here.
    target.appBar = null;
    target.mImgSetting = null;
    target.mImgMessage = null;
    target.ivUserHead = null;
    target.iv_sex = null;
    target.tvUserName = null;
    target.tvUserFabulousCount = null;
    target.tvUserFansCount = null;
    target.tvUserFollowCount = null;
    target.tab = null;
    target.vpContent = null;
    target.tv_desc = null;
    target.layout_sex = null;
    target.tv_sex = null;
    target.tv_star = null;
    target.tv_follow = null;
    target.view_tip = null;

    // Each listener is removed before its field is nulled, because the field is the only handle to
    // the view here; removing the listener also drops its reference to the activity.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvStar.setOnClickListener(null);
    viewTvStar = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLlFabulous.setOnClickListener(null);
    viewLlFabulous = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
  }
}
