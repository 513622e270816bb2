/*
 * Binds the views of DynamicDetailEditActivityV3 and stores each one in an activity field: header,
 * content text, counters, image banner, comment list and shop card. Only four views get listeners,
 * and all of them call the activity's onClick(View): iv_user_head, ck_attention, tv_edit and the
 * cl_shop_info card. The love, comment and share rows, the follow icon and the rest are bound as
 * plain fields, so this binding gives them no click handling. unbind nulls every field, removes
 * the four listeners and throws if it is called twice.
 */
package com.garvetra.app_user.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.stx.xhb.xbanner.XBanner;
import function.widget.imageview.CircleImageView;

/**
 * Binds the views of DynamicDetailEditActivityV3 by id and routes its clicks; unbind reverses it.
 */
public class DynamicDetailEditActivityV3_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private DynamicDetailEditActivityV3 target;

  /**
   * The four views below are kept only so that unbind can detach their listeners.
   */
  private View viewIvUserHead;

  private View viewCkAttention;

  private View viewTvEdit;

  private View viewClShopInfo;

  /**
   * Searches under the window's decor view, so the activity's content view must be set first or
   * the first required lookup throws.
   */
  public DynamicDetailEditActivityV3_ViewBinding(DynamicDetailEditActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailEditActivityV3_ViewBinding(final DynamicDetailEditActivityV3 target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the listener can be attached, then cast; iv_user_head must be a
    // CircleImageView or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    viewIvUserHead = view;
    // The listener captures the constructor's target parameter and keeps the activity reachable
    // until unbind removes it; clearing this.target alone would not release it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
    // Stored as a TextView, so the view at ck_attention must be a TextView or a subclass.
    target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", TextView.class);
    viewCkAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    target.txtDynamicContent = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_content, "field 'txtDynamicContent'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.mTvPointCounter = Utils.findRequiredViewAsType(source, R.id.tv_point_counter, "field 'mTvPointCounter'", TextView.class);
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
    // Requires the view at R.id.banner to be an XBanner, or the lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // Field name and id differ here: mNestedScrollView comes from R.id.scroll, and rootLayout
    // below comes from R.id.layout_root. Renaming either id means changing the matching line.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_icon_love = Utils.findRequiredViewAsType(source, R.id.ll_icon_love, "field 'll_icon_love'", LinearLayout.class);
    target.iv_icon_love = Utils.findRequiredViewAsType(source, R.id.iv_icon_love, "field 'iv_icon_love'", ImageView.class);
    target.tv_icon_love_num = Utils.findRequiredViewAsType(source, R.id.tv_icon_love_num, "field 'tv_icon_love_num'", TextView.class);
    target.ll_icon_comment = Utils.findRequiredViewAsType(source, R.id.ll_icon_comment, "field 'll_icon_comment'", LinearLayout.class);
    target.tv_icon_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num'", TextView.class);
    target.ll_icon_share = Utils.findRequiredViewAsType(source, R.id.ll_icon_share, "field 'll_icon_share'", LinearLayout.class);
    target.tv_icon_share_num = Utils.findRequiredViewAsType(source, R.id.tv_icon_share_num, "field 'tv_icon_share_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, unlike ck_attention above.
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.ll_comment_list = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'll_comment_list'", LinearLayout.class);
    target.ll_head_view = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'll_head_view'", LinearLayout.class);
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    // The whole shop card is the click target. The icon, name, score, price, address and rating
    // views inside it are bound below without listeners, and under normal Android touch handling a
    // tap on a non-clickable child reaches the card.
    view = Utils.findRequiredView(source, R.id.cl_shop_info, "field 'mClShopInfo' and method 'onClick'");
    target.mClShopInfo = Utils.castView(view, R.id.cl_shop_info, "field 'mClShopInfo'", ConstraintLayout.class);
    viewClShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'mTvShopScore'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mRbShopStar = Utils.findRequiredViewAsType(source, R.id.rb_shop_star, "field 'mRbShopStar'", RatingBar.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailEditActivityV3 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so later access from the activity throws
    // NullPointerException.
    target.ivUserHead = null;
    target.txtUserName = null;
    target.ckAttention = null;
    target.txtCreateTime = null;
    target.txtDynamicContent = null;
    target.txtPoint = null;
    target.mTvPointCounter = null;
    target.mLayoutPoint = null;
    target.banner = null;
    target.mNestedScrollView = null;
    target.ll_icon_love = null;
    target.iv_icon_love = null;
    target.tv_icon_love_num = null;
    target.ll_icon_comment = null;
    target.tv_icon_comment_num = null;
    target.ll_icon_share = null;
    target.tv_icon_share_num = null;
    target.mTvEdit = null;
    target.mIvFollow = null;
    target.txtStatus = null;
    target.ll_comment_list = null;
    target.ll_head_view = null;
    target.layoutFirst = null;
    target.rootLayout = null;
    target.mClShopInfo = null;
    target.iv_shop_icon = null;
    target.mTvShopName = null;
    target.mTvShopScore = null;
    target.mTvShopPrice = null;
    target.mTvShopAddress = null;
    target.mRbShopStar = null;
    target.imageLayout = null;

    // Each listener is removed before its reference is dropped, because the field is the only
    // handle on that view in this class.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewCkAttention.setOnClickListener(null);
    viewCkAttention = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewClShopInfo.setOnClickListener(null);
    viewClShopInfo = null;
  }
}
