/*
 * Connects PublishLivActivity's annotated fields to views found under a root view, and routes
 * clicks on the goods row, the brand row and the publish button to the activity's onClick. The
 * one-argument constructor uses the window decor view as that root, so the content view must
 * already be set. unbind reverses this exactly once: it clears the activity's fields and the three
 * listeners, and a second call throws.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class PublishLivActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats null as the already-unbound marker.
   */
  private PublishLivActivity target;

  /**
   * The clickable views are held so that unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View viewLayoutSelectGoods;
  private View viewLayoutBrand;
  private View viewBtPublish;

  public PublishLivActivity_ViewBinding(PublishLivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishLivActivity_ViewBinding(final PublishLivActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    target.ivDelCover = Utils.findRequiredViewAsType(source, R.id.iv_del_cover, "field 'ivDelCover'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    // Each clickable view is looked up once, cast into the activity field, kept in a local field
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onClick'");
    target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", RelativeLayout.class);
    viewLayoutSelectGoods = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'onClick'");
    target.layoutBrand = Utils.castView(view, R.id.layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    viewLayoutBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLiveTags = Utils.findRequiredViewAsType(source, R.id.iv_live_tags, "field 'ivLiveTags'", ImageView.class);
    target.ivDelTags = Utils.findRequiredViewAsType(source, R.id.iv_del_tags, "field 'ivDelTags'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onClick'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    viewBtPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishLivActivity target = this.target;
    // The null check turns a second unbind into an error, because target is cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.ivLiveCover = null;
    target.ivDelCover = null;
    target.txtGoodsName = null;
    target.layoutSelectGoods = null;
    target.txtType = null;
    target.layoutBrand = null;
    target.ivLiveTags = null;
    target.ivDelTags = null;
    target.btPublish = null;

    // Each listener captures the target activity, so removing them drops the views' references to
    // it.
    viewLayoutSelectGoods.setOnClickListener(null);
    viewLayoutSelectGoods = null;
    viewLayoutBrand.setOnClickListener(null);
    viewLayoutBrand = null;
    viewBtPublish.setOnClickListener(null);
    viewBtPublish = null;
  }
}
