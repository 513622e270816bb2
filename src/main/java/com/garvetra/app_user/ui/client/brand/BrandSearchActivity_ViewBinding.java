/*
 * Connects BrandSearchActivity's views to its fields by resource id and sends clicks on six of
 * them (ivBack, tvSearch, jiage, xiaoliang, tuijian and pailiegeshi) to target.onViewClicked.
 * Every lookup is required and throws when an id is absent, so binding must happen after the
 * layout exists. unbind undoes each field and listener and may run only once.
 */
package com.garvetra.app_user.ui.client.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.shapeview.view.SuperShapeEditText;

/**
 * Binds the views of BrandSearchActivity by id and routes its clicks; unbind reverses it.
 */
public class BrandSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null marks the binding as used up.
   */
  private BrandSearchActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can remove its listener. Those listeners
   * capture target, so leaving them set would keep the activity reachable from the views.
   */
  private View viewIvBack;

  private View viewTvSearch;

  private View viewJiage;

  private View viewXiaoliang;

  private View viewTuijian;

  private View viewPailiegeshi;

  /**
   * Binds against the window's decor view, which holds the whole activity layout, so it works only
   * once the content view is set.
   */
  public BrandSearchActivity_ViewBinding(BrandSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSearchActivity_ViewBinding(final BrandSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when R.id.iv_back is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so one quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share onViewClicked, which has to tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SuperShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jiageTv and jiageImg get no listener; of this group, only the jiage view is clickable.
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    target.jiageImg = Utils.findRequiredViewAsType(source, R.id.jiage_img, "field 'jiageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    viewJiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.xiaoliangImg = Utils.findRequiredViewAsType(source, R.id.xiaoliang_img, "field 'xiaoliangImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    viewXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuijianImg = Utils.findRequiredViewAsType(source, R.id.tuijian_img, "field 'tuijianImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tuijian, "field 'tuijian' and method 'onViewClicked'");
    target.tuijian = Utils.castView(view, R.id.tuijian, "field 'tuijian'", LinearLayout.class);
    viewTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pailiegeshi, "field 'pailiegeshi' and method 'onViewClicked'");
    target.pailiegeshi = Utils.castView(view, R.id.pailiegeshi, "field 'pailiegeshi'", ImageView.class);
    viewPailiegeshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView field is looked up under R.id.swipe_target, not an id named after the
    // field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandSearchActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding views from a layout that is going
    // away.
    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.jiageTv = null;
    target.jiageImg = null;
    target.jiage = null;
    target.xiaoliangTv = null;
    target.xiaoliangImg = null;
    target.xiaoliang = null;
    target.tuijianImg = null;
    target.tuijian = null;
    target.pailiegeshi = null;
    target.recyclerview = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were just nulled.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewJiage.setOnClickListener(null);
    viewJiage = null;
    viewXiaoliang.setOnClickListener(null);
    viewXiaoliang = null;
    viewTuijian.setOnClickListener(null);
    viewTuijian = null;
    viewPailiegeshi.setOnClickListener(null);
    viewPailiegeshi = null;
  }
}
