/*
 * Binds PublishImgTextActivity's views the same way as the plain publish binding, and adds a
 * character count view, the shop info views and three more click targets: choose shop, save draft
 * and clear shop. All of these clicks go to the target's single onClick, which tells them apart by
 * view id. The clickable views are kept in fields so unbind can detach their listeners, and unbind
 * clears every bound field on the target.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.switchview.SwitchView;

public class PublishImgTextActivity_ViewBinding implements Unbinder {
  private PublishImgTextActivity target;

  /**
   * Six clickable views are kept so their listeners can be removed in unbind; three of them have
   * no matching field on the target.
   */
  private View layoutSelectGoodsView;
  private View layoutTimeView;
  private View btPublishView;
  private View llChooseShopView;
  private View tvSaveDraftBoxView;
  private View ivClearChooseShopView;

  public PublishImgTextActivity_ViewBinding(PublishImgTextActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishImgTextActivity_ViewBinding(final PublishImgTextActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent from the inflated
    // layout.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onClick'");
    target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", LinearLayout.class);
    layoutSelectGoodsView = view;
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
    // This id comes from the com.wb.base resource class, not the app's own R, so the layout must
    // include a view from that module's ids.
    target.mTvNum = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mShopInfoLayout = Utils.findRequiredViewAsType(source, R.id.cl_shop_info, "field 'mShopInfoLayout'", ConstraintLayout.class);
    target.mChooseShop = Utils.findRequiredViewAsType(source, R.id.tv_choose_shop, "field 'mChooseShop'", TextView.class);
    target.mShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mShopIcon'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mShopName'", TextView.class);
    target.mShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mShopAddress'", TextView.class);
    // This view is bound only for its click, with no field on the target; it is kept here solely
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_shop, "method 'onClick'");
    llChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save draft button is also bound only for its click and goes to the same onClick as the
    // other targets.
    view = Utils.findRequiredView(source, R.id.tv_save_draft_box, "method 'onClick'");
    tvSaveDraftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear shop icon is likewise bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_clear_choose_shop, "method 'onClick'");
    ivClearChooseShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishImgTextActivity target = this.target;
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
    // Every field assigned in the constructor is cleared here, including the shop views, so the
    // activity no longer holds them after unbinding.
    target.mTvNum = null;
    target.mShopInfoLayout = null;
    target.mChooseShop = null;
    target.mShopIcon = null;
    target.mShopName = null;
    target.mShopAddress = null;

    // Detaching each listener stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    layoutSelectGoodsView.setOnClickListener(null);
    layoutSelectGoodsView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    btPublishView.setOnClickListener(null);
    btPublishView = null;
    llChooseShopView.setOnClickListener(null);
    llChooseShopView = null;
    tvSaveDraftBoxView.setOnClickListener(null);
    tvSaveDraftBoxView = null;
    ivClearChooseShopView.setOnClickListener(null);
    ivClearChooseShopView = null;
  }
}
