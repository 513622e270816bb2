/*
 * Binds LivingActivity's views and clicks in the ButterKnife way. The constructor finds each
 * required view under the given root, casts it into the activity's fields, and attaches debouncing
 * click listeners that forward five ids to the activity's onClick. The view fields keep those
 * clickable views so that unbind can detach their listeners and clear every bound field. unbind
 * may run only once.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  private View view7f09061c;
  private View view7f090629;
  private View view7f09061f;
  private View view7f09062a;
  private View view7f090625;

  public LivingActivity_ViewBinding(LivingActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field; both video views must be TXCloudVideoView.
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.live_user_header_img, "field 'mPlayerView'", TXCloudVideoView.class);
    // The close button is both a field and a click source, so the raw view is found first, then
    // cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.live_close_btn, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.live_close_btn, "field 'mIvClose'", ImageView.class);
    view7f09061c = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.mLiveZbUsernameTv = Utils.findRequiredViewAsType(source, R.id.live_zb_username_tv, "field 'mLiveZbUsernameTv'", TextView.class);
    target.mLiveTimeTv = Utils.findRequiredViewAsType(source, R.id.live_time_tv, "field 'mLiveTimeTv'", TextView.class);
    target.mLiveLikeCountTv = Utils.findRequiredViewAsType(source, R.id.live_like_count_tv, "field 'mLiveLikeCountTv'", TextView.class);
    target.mLiveLookerCountTv = Utils.findRequiredViewAsType(source, R.id.live_looker_count_tv, "field 'mLiveLookerCountTv'", TextView.class);
    target.mLiveIdTv = Utils.findRequiredViewAsType(source, R.id.live_id_tv, "field 'mLiveIdTv'", TextView.class);
    target.mLiveGoodsImg = Utils.findRequiredViewAsType(source, R.id.live_goods_img, "field 'mLiveGoodsImg'", ImageView.class);
    target.mLiveGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.live_goods_price_tv, "field 'mLiveGoodsPriceTv'", TextView.class);
    target.mLiveGoodsCount = Utils.findRequiredViewAsType(source, R.id.live_goods_count, "field 'mLiveGoodsCount'", TextView.class);
    // The remaining four ids have no activity field; only their views are kept, so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.live_send_coupon_btn, "method 'onClick'");
    view7f090629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_goods_count_rl, "method 'onClick'");
    view7f09061f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_btn, "method 'onClick'");
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_more_btn, "method 'onClick'");
    view7f090625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivingActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptureView = null;
    target.mPlayerView = null;
    target.mIvClose = null;
    target.mLiveZbUsernameTv = null;
    target.mLiveTimeTv = null;
    target.mLiveLikeCountTv = null;
    target.mLiveLookerCountTv = null;
    target.mLiveIdTv = null;
    target.mLiveGoodsImg = null;
    target.mLiveGoodsPriceTv = null;
    target.mLiveGoodsCount = null;

    // Removing each listener drops the views' references to the activity through the forwarding
    // listeners.
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f090629.setOnClickListener(null);
    view7f090629 = null;
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f090625.setOnClickListener(null);
    view7f090625 = null;
  }
}
