/*
 * Connects UpdateUserInfoActivity's fields to the avatar, the name and message inputs, and the
 * sex, birthday and city pickers. The avatar and the three pickers send clicks to the activity's
 * onClick, which receives the clicked view. The name views and the message box are bound without
 * listeners. unbind clears every field, detaches the four listeners and may run only once.
 */
package com.garvetra.app_user.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;

/**
 * Binds the views of UpdateUserInfoActivity by id and routes its clicks; unbind reverses it.
 */
public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone.
   */
  private UpdateUserInfoActivity target;

  /**
   * Kept only so unbind can remove the listener, as are the three view fields after it.
   */
  private View viewIvUserHead;

  private View viewTvSexChoose;

  private View viewTvBirthdayChoose;

  private View viewTvCityChoose;

  /**
   * Uses the decor view as the search root, so the layout must be set first.
   */
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    // This CircleImageView comes from com.allen.library; a view of any other class at iv_user_head
    // fails the cast.
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    viewIvUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click handler, so no view field is kept for it, and unbind only nulls the
    // target field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_choose, "field 'tvSexChoose' and method 'onClick'");
    target.tvSexChoose = Utils.castView(view, R.id.tv_sex_choose, "field 'tvSexChoose'", TextView.class);
    viewTvSexChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_choose, "field 'tvBirthdayChoose' and method 'onClick'");
    target.tvBirthdayChoose = Utils.castView(view, R.id.tv_birthday_choose, "field 'tvBirthdayChoose'", TextView.class);
    viewTvBirthdayChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tvCityChoose' and method 'onClick'");
    target.tvCityChoose = Utils.castView(view, R.id.tv_city_choose, "field 'tvCityChoose'", TextView.class);
    viewTvCityChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener; each lookup searches the same source view, so this
    // ordering has no effect on the result.
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second unbind throws here, before anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvName = null;
    target.etName = null;
    target.tvSexChoose = null;
    target.tvBirthdayChoose = null;
    target.tvCityChoose = null;
    target.etMsg = null;

    // Removing the listeners drops the references to the activity that they hold through the
    // captured target.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvSexChoose.setOnClickListener(null);
    viewTvSexChoose = null;
    viewTvBirthdayChoose.setOnClickListener(null);
    viewTvBirthdayChoose = null;
    viewTvCityChoose.setOnClickListener(null);
    viewTvCityChoose = null;
  }
}
