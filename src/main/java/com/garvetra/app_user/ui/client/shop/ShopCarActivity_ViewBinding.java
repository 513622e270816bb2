/*
 * Connects ShopCarActivity's bound fields to the views in its layout and sends clicks on the back
 * image, the right title, the select-all box and the buy and delete buttons to the activity's
 * onClick. The constructor has to run after the activity's content view exists, because every
 * lookup is required. unbind then clears the fields and the listeners, and it may be called only
 * once.
 */
package com.garvetra.app_user.ui.client.shop;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class ShopCarActivity_ViewBinding implements Unbinder
{
  private ShopCarActivity target;

  /**
   * The five clickable views are kept here so that unbind can remove their listeners.
   */
  private View view7f090603;
  private View view7f09083d;
  private View view7f090cc5;
  private View view7f090c4b;
  private View view7f090c5b;

  public ShopCarActivity_ViewBinding(ShopCarActivity target){
    // With no root given, lookups start from the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source){
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a renamed or removed view
    // fails at binding time rather than on first use; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    view7f090603 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main loop runs again, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0){
        target.onClick(p0);
      }
    });
    // Views that have no click handler are looked up and cast in one step.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f09083d = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0){
        target.onClick(p0);
      }
    });
    target.likeRecyclerview = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_all, "field 'txtSelectAll' and method 'onClick'");
    target.txtSelectAll = Utils.castView(view, R.id.txt_select_all, "field 'txtSelectAll'", CheckedTextView.class);
    view7f090cc5 = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0){
        target.onClick(p0);
      }
    });
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    target.layoutAmount = Utils.findRequiredViewAsType(source, R.id.layout_amount, "field 'layoutAmount'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'txtBuy' and method 'onClick'");
    target.txtBuy = Utils.castView(view, R.id.txt_buy, "field 'txtBuy'", TextView.class);
    view7f090c4b = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0){
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onClick'");
    target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    view7f090c5b = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0){
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(){
    ShopCarActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.leftImage = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.likeRecyclerview = null;
    target.txtSelectAll = null;
    target.layoutAll = null;
    target.layoutAmount = null;
    target.tvAmount = null;
    target.txtBuy = null;
    target.txtDelete = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to target.
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f09083d.setOnClickListener(null);
    view7f09083d = null;
    view7f090cc5.setOnClickListener(null);
    view7f090cc5 = null;
    view7f090c4b.setOnClickListener(null);
    view7f090c4b = null;
    view7f090c5b.setOnClickListener(null);
    view7f090c5b = null;
  }
}
