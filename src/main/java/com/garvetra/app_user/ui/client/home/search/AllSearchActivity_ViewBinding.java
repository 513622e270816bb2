/*
 * Binds AllSearchActivity's search field, back icon, container, view pager and TGlideTabLayout,
 * and sends clicks on the search field and the back icon to target.onViewClicked. unbind clears
 * all five fields and both listeners, and may run only once.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.tamsiree.rxui.view.tablayout.TGlideTabLayout;

/**
 * Binds the views of AllSearchActivity by id and routes its clicks; unbind reverses it.
 */
public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  /**
   * Kept for unbind, which must detach the listener that holds the activity.
   */
  private View viewEdtSearchInfo;

  private View viewIvBack;

  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // Works only once the activity layout is set; every id is searched for in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllSearchActivity_ViewBinding(final AllSearchActivity target, View source) {
    this.target = target;

    View view;
    // The EditText gets a click listener as well as a field, so a tap on the search box goes
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.edt_search_info, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.edt_search_info, "field 'etSearch'", EditText.class);
    viewEdtSearchInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared with the back icon; onViewClicked tells the two apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // container, viewpager and tablayout are plain fields with no listener.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TGlideTabLayout.class);
  }

  @Override
  public void unbind() {
    AllSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivBack = null;
    target.container = null;
    target.viewpager = null;
    target.tablayout = null;

    // Only the two clickable views have listeners to remove.
    viewEdtSearchInfo.setOnClickListener(null);
    viewEdtSearchInfo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
