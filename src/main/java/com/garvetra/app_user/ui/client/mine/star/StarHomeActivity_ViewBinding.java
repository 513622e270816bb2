/*
 * Looks up the six views StarHomeActivity uses inside a source view and stores them in the
 * activity's fields. It also hooks layout_info, bt_start_live and txt_promotion to the activity's
 * single onClick(View). The three clicked views are kept in this object as well, so unbind can
 * detach their listeners after it has cleared the activity's fields. Unbind may run only once.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;

/**
 * Binds the views of StarHomeActivity by id and routes its clicks; unbind reverses it.
 */
public class StarHomeActivity_ViewBinding implements Unbinder {
  private StarHomeActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view also sits in the activity's
   * layoutInfo field, which unbind nulls first.
   */
  private View viewLayoutInfo;

  private View viewBtStartLive;

  private View viewTxtPromotion;

  public StarHomeActivity_ViewBinding(StarHomeActivity target) {
    // Delegates with the decor view as the search root; findRequiredView throws if an id is
    // absent, so calling this before the content view is set fails at once.
    this(target, target.getWindow().getDecorView());
  }

  public StarHomeActivity_ViewBinding(final StarHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    // Two steps: findRequiredView fails when the id is missing, and castView fails when the view
    // is not a RelativeLayout; each error message names the field.
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'onClick'");
    target.layoutInfo = Utils.castView(view, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
    viewLayoutInfo = view;
    // All three listeners call the same onClick with the clicked view, so the activity must branch
    // on p0's id; the debouncing wrapper drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_live, "field 'btStartLive' and method 'onClick'");
    target.btStartLive = Utils.castView(view, R.id.bt_start_live, "field 'btStartLive'", TextView.class);
    viewBtStartLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_promotion, "field 'txtPromotion' and method 'onClick'");
    target.txtPromotion = Utils.castView(view, R.id.txt_promotion, "field 'txtPromotion'", TextView.class);
    viewTxtPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarHomeActivity target = this.target;
    // this.target is cleared right after this check, before the fields are touched, so a second
    // unbind throws here instead of reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.txtUserName = null;
    target.layoutInfo = null;
    target.btStartLive = null;
    target.txtPromotion = null;
    target.recyclerviewList = null;

    // The anonymous listeners capture target, so removing them drops the views' last path back to
    // the activity.
    viewLayoutInfo.setOnClickListener(null);
    viewLayoutInfo = null;
    viewBtStartLive.setOnClickListener(null);
    viewBtStartLive = null;
    viewTxtPromotion.setOnClickListener(null);
    viewTxtPromotion = null;
  }
}
