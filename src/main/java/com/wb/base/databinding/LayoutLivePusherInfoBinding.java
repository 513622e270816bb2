/*
 * Typed view holder for the layout_live_pusher_info layout. It holds the anchor avatar, name
 * layout, user name, live-time row, audience count, heat text, rtvGaunzhu and the record-ball
 * image. It also declares one bindable Boolean variable, showLiveTime.
 * LayoutLivePusherInfoBindingImpl implements the setter and uses the value to set rtvGaunzhu's
 * visibility. The static inflate and bind overloads resolve the layout through ViewDataBinding,
 * using DataBindingUtil's default component when none is given.
 */
package com.wb.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.wb.base.R;

import function.widget.imageview.CircleImageView;

public abstract class LayoutLivePusherInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so the references stay valid for
   * the binding's lifetime.
   */
  @NonNull
  public final ImageView anchorIvRecordBall;

  @NonNull
  public final CircleImageView ivAnchorHead;

  @NonNull
  public final LinearLayout llLiveTime;

  @NonNull
  public final ConstraintLayout rlNameLayout;

  @NonNull
  public final RTextView rtvGaunzhu;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvHeat;

  @NonNull
  public final TextView txtUserName;

  /**
   * This is a boxed Boolean, so it can be null. LayoutLivePusherInfoBindingImpl unboxes null as
   * false, which leaves rtvGaunzhu visible.
   */
  @Bindable
  protected Boolean mShowLiveTime;

  /**
   * The view parameters arrive in the order LayoutLivePusherInfoBindingImpl casts them from its
   * bindings array, for example anchorIvRecordBall from slot 8 and ivAnchorHead from slot 2.
   */
  protected LayoutLivePusherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorIvRecordBall, CircleImageView ivAnchorHead, LinearLayout llLiveTime,
      ConstraintLayout rlNameLayout, RTextView rtvGaunzhu, TextView tvAudienceCount,
      TextView tvHeat, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorIvRecordBall = anchorIvRecordBall;
    this.ivAnchorHead = ivAnchorHead;
    this.llLiveTime = llLiveTime;
    this.rlNameLayout = rlNameLayout;
    this.rtvGaunzhu = rtvGaunzhu;
    this.tvAudienceCount = tvAudienceCount;
    this.tvHeat = tvHeat;
    this.txtUserName = txtUserName;
  }

  /**
   * LayoutLivePusherInfoBindingImpl implements this by storing the value, setting dirty bit 0x1,
   * notifying observers of BR.showLiveTime and requesting a rebind.
   */
  public abstract void setShowLiveTime(@Nullable Boolean showLiveTime);

  @Nullable
  public Boolean getShowLiveTime() {
    // Returns the value last given to setShowLiveTime, or null before the first call.
    return mShowLiveTime;
  }

  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must attach the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean, Object)
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes data binding create the matching concrete binding, here
    // LayoutLivePusherInfoBindingImpl.
    return ViewDataBinding.<LayoutLivePusherInfoBinding>inflateInternal(inflater, R.layout.layout_live_pusher_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, Object)
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutLivePusherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached.
    return ViewDataBinding.<LayoutLivePusherInfoBinding>inflateInternal(inflater, R.layout.layout_live_pusher_info, null, false, component);
  }

  public static LayoutLivePusherInfoBinding bind(@NonNull View view) {
    // For a view already inflated from layout_live_pusher_info; it is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View, Object)
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static LayoutLivePusherInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from layout_live_pusher_info
    // for the cast to hold.
    return (LayoutLivePusherInfoBinding)bind(component, view, R.layout.layout_live_pusher_info);
  }
}
