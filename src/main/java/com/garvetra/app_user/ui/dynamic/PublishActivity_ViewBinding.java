/*
 * Binds PublishActivity's view fields from a root view and routes clicks on the goods row, the
 * time row and the publish button to its onClick; unbind undoes both. The one-argument constructor
 * uses the activity window's decor view as the root, so it needs the content view to be set first.
 * Each required lookup throws if its id is missing from the layout.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.switchview.SwitchView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Clickable views are kept here as well, so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View layoutSelectGoodsView;
  private View layoutTimeView;
  private View btPublishView;

  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that says which binding needed it.
    view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onClick'");
    target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", LinearLayout.class);
    layoutSelectGoodsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from running
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.openLive = Utils.findRequiredViewAsType(source, R.id.open_live, "field 'openLive'", SwitchView.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onClick'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    btPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.imageList = null;
    target.txtGoodsName = null;
    target.layoutSelectGoods = null;
    target.openLive = null;
    target.txtSelectTime = null;
    target.layoutTime = null;
    target.btPublish = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    layoutSelectGoodsView.setOnClickListener(null);
    layoutSelectGoodsView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    btPublishView.setOnClickListener(null);
    btPublishView = null;
  }
}
