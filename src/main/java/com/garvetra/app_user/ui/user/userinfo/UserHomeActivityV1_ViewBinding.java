/*
 * Looks up sixteen views of UserHomeActivityV1 by id under one root view, stores each in the
 * activity's field after a type check, and wires six of them to the activity's onClick(View)
 * through ButterKnife's debouncing listener. The views that get a listener are kept in clicked so
 * that unbind can detach them later. unbind reverses the constructor and may run only once: it
 * drops the activity reference, nulls every field the constructor set and removes each listener.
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
import java.util.ArrayList;
import java.util.List;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of UserHomeActivityV1 by id; unbind reverses it.
 */
public class UserHomeActivityV1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; the null value is what makes a second
   * unbind throw.
   */
  private UserHomeActivityV1 target;

  /**
   * Holds every view that received a click listener, six after construction; the four ll_* views
   * are held nowhere else, so this list is the only way to reach them in unbind.
   */
  private final List<View> clicked = new ArrayList<>();

  public UserHomeActivityV1_ViewBinding(UserHomeActivityV1 target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivityV1_ViewBinding(final UserHomeActivityV1 target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text only names the member in that error, and fields assigned before a failure
    // stay set.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fabulous_count, "field 'tvUserFabulousCount'", TextView.class);
    target.tvUserFansCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fans_count, "field 'tvUserFansCount'", TextView.class);
    target.tvUserFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_user_follow_count, "field 'tvUserFollowCount'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
    target.layout_sex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layout_sex'", LinearLayout.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The ids of the @OnClick method onClick.
    for (int id : new int[]{R.id.ll_back, R.id.ll_fabulous, R.id.ll_fans, R.id.ll_follow, R.id.tv_star, R.id.tv_follow}) {
      // tv_star and tv_follow are looked up again here, so the same views that were stored in
      // fields above also get the listener.
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      clicked.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view on, so onClick can tell the six sources apart by the view's
          // id.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    UserHomeActivityV1 target = this.target;
    // Checked first, so a repeated call fails here and leaves the activity's fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vpContent = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserFabulousCount = null;
    target.tvUserFansCount = null;
    target.tvUserFollowCount = null;
    target.tv_sex = null;
    target.iv_sex = null;
    target.tv_desc = null;
    target.tv_star = null;
    target.mImgMessage = null;
    target.mImgSetting = null;
    target.layout_sex = null;
    target.tv_follow = null;
    target.appBar = null;

    // Removing each listener drops the reference it holds to the activity; clear then empties the
    // list so this object keeps no views.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked.clear();
  }
}
