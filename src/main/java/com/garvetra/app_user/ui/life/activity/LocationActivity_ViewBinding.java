/*
 * Binds the location picker's views: a title bar, an index bar with its hint, the position and
 * address texts, a search box with close and cancel, and two lists. Six of these views both fill a
 * field and forward taps to the one handler onClick, which receives the tapped view. For each of
 * them, the view is found once, cast to the field's type, and also kept in a private field so that
 * unbind can remove the listener.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.wb.base.view.suspension.IndexBar;

/**
 * Binds the views of LocationActivity by id and routes its clicks; unbind reverses it.
 */
public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Kept only to detach the listener in unbind; the activity's own field receives the cast view.
   */
  private View viewImgBack;

  private View viewTvPositioning;

  private View viewTvAddress;

  private View viewTvResetLocation;

  private View viewCloseBtn;

  private View viewTvCancel;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // The found view is cast rather than looked up again, so the field and the listener share one
    // view object.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView throws if the view is not an ImageView, and the message names the field.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call onClick with p0, so one handler serves them and can tell
        // them apart only by p0.
        target.onClick(p0);
      }
    });
    // These are plain field lookups with no listener, so they need no extra private field.
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Positioning, "field 'mTvPositioning' and method 'onClick'");
    target.mTvPositioning = Utils.castView(view, R.id.tv_Positioning, "field 'mTvPositioning'", TextView.class);
    viewTvPositioning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_location, "field 'tv_reset_location' and method 'onClick'");
    target.tv_reset_location = Utils.castView(view, R.id.tv_reset_location, "field 'tv_reset_location'", TextView.class);
    viewTvResetLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    // mRecyclerView and searchRecyclerView are two separate lists with their own ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'onClick'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", ImageView.class);
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. A failure anywhere above stops the binding part way and leaves the
    // earlier fields already assigned.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above instead of nulling everything a
    // second time.
    this.target = null;

    target.img_back = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mTvPositioning = null;
    target.layout_address = null;
    target.tv_address = null;
    target.tv_reset_location = null;
    target.layout_title = null;
    target.mRecyclerView = null;
    target.editText = null;
    target.close_btn = null;
    target.tv_cancel = null;
    target.searchRecyclerView = null;

    // The listeners come off after the target's fields are nulled. This works because the views
    // are reached through these private fields, not through the target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvPositioning.setOnClickListener(null);
    viewTvPositioning = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvResetLocation.setOnClickListener(null);
    viewTvResetLocation = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
