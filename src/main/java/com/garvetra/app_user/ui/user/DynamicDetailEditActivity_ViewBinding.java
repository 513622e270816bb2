/*
 * Connects a DynamicDetailEditActivityV3 instance to its layout. The constructor looks up each
 * view by id inside a source view, casts it and writes it into the activity's fields. It then
 * gives the user head, attention and edit views a listener that forwards to target.onClick. Those
 * three views are also kept in this object's own fields, because their listeners must be detached
 * later. unbind reverses all of this in one pass and can run only once per binding, since it nulls
 * target and throws if target is already null.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.stx.xhb.xbanner.XBanner;

import function.widget.imageview.CircleImageView;

/**
 * Binds the views of the post detail screen, here DynamicDetailEditActivityV3 (its earlier
 * version), and sends clicks on the head, attention and edit views to target.onClick. unbind
 * undoes all of it.
 */
public class DynamicDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private DynamicDetailEditActivityV3 target;

  /**
   * Kept only so unbind can remove the listener from the user head view; the two fields below do
   * the same for the attention and edit views.
   */
  private View view7f090559;

  private View view7f09023b;

  private View view7f090ad8;

  @UiThread
  public DynamicDetailEditActivity_ViewBinding(DynamicDetailEditActivityV3 target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailEditActivity_ViewBinding(final DynamicDetailEditActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    // The view is found once and cast separately because it serves both as a field and as a click
    // source that is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    view7f090559 = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
    target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", TextView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.mTvPointCounter = Utils.findRequiredViewAsType(source, R.id.tv_point_counter, "field 'mTvPointCounter'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.txtDynamicContent = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_content, "field 'txtDynamicContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view7f090ad8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailEditActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.ivUserHead = null;
    target.txtUserName = null;
    target.txtStatus = null;
    target.layoutFirst = null;
    target.mLayoutPoint = null;
    target.banner = null;
    target.txtCreateTime = null;
    target.ckAttention = null;
    target.txtPoint = null;
    target.mTvPointCounter = null;
    target.imageLayout = null;
    target.txtDynamicContent = null;
    target.mTvEdit = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // the view after unbind.
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090ad8.setOnClickListener(null);
    view7f090ad8 = null;
  }
}
