/*
 * Stores eight of GiftCoinRechargeAvtivity's views in its fields: the list, the submit view, and
 * three rows (wx, zfb and ye), each with its image. Taps on submit and on the three rows go to
 * onViewClicked(View); the images and the list get no listener. The four tapped views are also
 * kept here, so that unbind, which may run once, can remove their listeners after clearing all
 * eight fields.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of GiftCoinRechargeAvtivity by id and routes its clicks; unbind reverses it.
 */
public class GiftCoinRechargeAvtivity_ViewBinding implements Unbinder {
  private GiftCoinRechargeAvtivity target;

  private View viewSubmit;

  private View viewWx;

  private View viewZfb;

  private View viewYe;

  public GiftCoinRechargeAvtivity_ViewBinding(GiftCoinRechargeAvtivity target) {
    // Roots the lookups at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public GiftCoinRechargeAvtivity_ViewBinding(final GiftCoinRechargeAvtivity target, View source) {
    this.target = target;

    View view;
    // The list is only stored; this binder attaches nothing to it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wx_img is only stored; the tap listener goes on wx.
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", LinearLayout.class);
    viewWx = view;
    // Each row gets its own listener instance, but all four listeners call onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", LinearLayout.class);
    viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yeImg = Utils.findRequiredViewAsType(source, R.id.ye_img, "field 'yeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ye, "field 'ye' and method 'onViewClicked'");
    target.ye = Utils.castView(view, R.id.ye, "field 'ye'", LinearLayout.class);
    viewYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCoinRechargeAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, including the three images and the list, which never had a
    // listener.
    target.recyclerview = null;
    target.submit = null;
    target.wxImg = null;
    target.wx = null;
    target.zfbImg = null;
    target.zfb = null;
    target.yeImg = null;
    target.ye = null;

    // Only the four tapped views have listeners to remove.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewZfb.setOnClickListener(null);
    viewZfb = null;
    viewYe.setOnClickListener(null);
    viewYe = null;
  }
}
