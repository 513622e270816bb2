/*
 * Connects UserInfoActivity to its layout. It looks up the four fields by id with type checks, and
 * routes clicks on the avatar, the introduction text, and the sex and nickname rows to onClick.
 * The debouncing listeners drop rapid repeat clicks. unbind reverses all of this and may run only
 * once.
 */
package com.garvetra.app_user.ui.user.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View ivUserHeadView;

  private View tvIntroductionView;

  private View layoutSexView;

  private View layoutNicknameView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSexChoose = Utils.findRequiredViewAsType(source, R.id.tv_sex_choose, "field 'tvSexChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Introduction, "field 'tv_Introduction' and method 'onClick'");
    target.tv_Introduction = Utils.castView(view, R.id.tv_Introduction, "field 'tv_Introduction'", TextView.class);
    tvIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex and nickname rows are bound for clicks only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onClick'");
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws instead of clearing again, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserHead = null;
    target.tvSexChoose = null;
    target.tv_Introduction = null;

    // Removing the listeners means the views no longer reference the activity.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
  }
}
