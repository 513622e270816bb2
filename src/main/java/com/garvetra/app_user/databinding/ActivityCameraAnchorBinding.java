/*
 * Declares typed references to the views of the camera-anchor activity layout, plus static
 * factories that inflate or bind that layout. Every field is final and is assigned once by the
 * protected constructor, and a subclass fills that long parameter list from its mapped view array.
 * The included pusher-info layout arrives as its own binding and is registered as a contained
 * child. The inflate and bind overloads that take no component fetch the default component and
 * delegate to the deprecated overloads that take one. Those overloads then call the base class
 * with this layout's resource id.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.view.GiftItemLayout;
import com.garvetra.app_user.ui.live.view.GiftRootLayout;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.wb.base.databinding.LayoutLivePusherInfoBinding;

import function.widget.drawable.RoundImageView;
import function.widget.drawable.RoundTextView;

public abstract class ActivityCameraAnchorBinding extends ViewDataBinding {
    @NonNull
    public final com.tencent.liteav.audiosettingkit.AudioEffectPanel anchorAudioControl;
    @NonNull
    public final master.flame.danmaku.ui.widget.DanmakuView anchorDanmakuView;
    /**
     * Parent of the included pusher-info layout; in the subclass it is binding index 1, and that
     * index is the include's parent.
     */
    @NonNull
    public final RelativeLayout anchorRlControllLayer;
    @NonNull
    public final RecyclerView anchorRvAvatar;
    @NonNull
    public final TextView anchorTvMemberCounts;
    /**
     * The main video view. videoPlayer1 to videoPlayer3 below use the same view class.
     */
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView anchorVideoView;
    @NonNull
    public final Button beautyBtn;
    @NonNull
    public final BeautyPanel beautyPanel;
    @NonNull
    public final SeekBar beautySeekbar;
    @NonNull
    public final Button btnAudioCtrl;
    /**
     * The frames, cards, video players, loading backgrounds, loading images, rt text views and
     * kick-out buttons each come in three numbered copies. The subclass maps copies 1, 2 and 3 at
     * binding indexes 5 to 11, 12 to 18 and 19 to 25.
     */
    @NonNull
    public final Button btnKickOut1;
    @NonNull
    public final Button btnKickOut2;
    @NonNull
    public final Button btnKickOut3;
    @NonNull
    public final Button btnMessageInput;
    @NonNull
    public final CardView cv1;
    @NonNull
    public final CardView cv2;
    @NonNull
    public final CardView cv3;
    @NonNull
    public final GiftItemLayout firstItemLayout;
    /**
     * frameLayout1 is a ConstraintLayout, while frameLayout2 and frameLayout3 are FrameLayouts.
     * Code that handles the three frames alike has to use a shared supertype such as ViewGroup.
     */
    @NonNull
    public final ConstraintLayout frameLayout1;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final FrameLayout frameLayout3;
    @NonNull
    public final GiftRootLayout giftRootLayout;
    @NonNull
    public final ListView imMsgListview;
    @NonNull
    public final RoundImageView ivCloseLive;
    @NonNull
    public final GiftItemLayout lastItemLayout;
    @NonNull
    public final LinearLayout layoutFaceBeauty;
    /**
     * This is a binding, not a view; the views of the included layout are reached through it.
     */
    @NonNull
    public final LayoutLivePusherInfoBinding layoutLivePusherInfo;
    @NonNull
    public final LinearLayout llAnchorContainer;
    @NonNull
    public final LinearLayout llGiftGroup;
    @NonNull
    public final FrameLayout loadingBackground1;
    @NonNull
    public final FrameLayout loadingBackground2;
    @NonNull
    public final FrameLayout loadingBackground3;
    @NonNull
    public final ImageView loadingImageview1;
    @NonNull
    public final ImageView loadingImageview2;
    @NonNull
    public final ImageView loadingImageview3;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final RTextView rt1;
    @NonNull
    public final RTextView rt2;
    @NonNull
    public final RTextView rt3;
    @NonNull
    public final Button switchCam;
    @NonNull
    public final LinearLayout toolBar;
    @NonNull
    public final TextView tvBeauty;
    @NonNull
    public final TextView tvCountDownTime;
    @NonNull
    public final TextView tvFlashClose;
    @NonNull
    public final RoundTextView tvLiveTime;
    @NonNull
    public final RoundTextView tvMsgHint;
    @NonNull
    public final TextView tvReversal;
    @NonNull
    public final TextView tvSet;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView txtLiveId;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoPlayer1;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoPlayer2;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoPlayer3;
  /**
   * Parameter order is the contract with the subclass, which passes its mapped views by position.
   * Adding, removing or reordering a view means changing that call in step. _localFieldCount sets
   * how many observable slots the base class keeps; the subclass passes 1.
   */
  protected ActivityCameraAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.tencent.liteav.audiosettingkit.AudioEffectPanel anchorAudioControl,
        master.flame.danmaku.ui.widget.DanmakuView anchorDanmakuView,
        RelativeLayout anchorRlControllLayer, RecyclerView anchorRvAvatar,
        TextView anchorTvMemberCounts, com.tencent.rtmp.ui.TXCloudVideoView anchorVideoView,
        Button beautyBtn, BeautyPanel beautyPanel, SeekBar beautySeekbar, Button btnAudioCtrl,
        Button btnKickOut1, Button btnKickOut2, Button btnKickOut3, Button btnMessageInput,
        CardView cv1, CardView cv2, CardView cv3, GiftItemLayout firstItemLayout,
        ConstraintLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3,
        GiftRootLayout giftRootLayout, ListView imMsgListview, RoundImageView ivCloseLive,
        GiftItemLayout lastItemLayout, LinearLayout layoutFaceBeauty,
        LayoutLivePusherInfoBinding layoutLivePusherInfo, LinearLayout llAnchorContainer,
        LinearLayout llGiftGroup, FrameLayout loadingBackground1, FrameLayout loadingBackground2,
        FrameLayout loadingBackground3, ImageView loadingImageview1, ImageView loadingImageview2,
        ImageView loadingImageview3, RelativeLayout rlRoot, RTextView rt1, RTextView rt2,
        RTextView rt3, Button switchCam, LinearLayout toolBar, TextView tvBeauty,
        TextView tvCountDownTime, TextView tvFlashClose, RoundTextView tvLiveTime,
        RoundTextView tvMsgHint, TextView tvReversal, TextView tvSet, TextView tvShare,
        TextView txtLiveId, com.tencent.rtmp.ui.TXCloudVideoView videoPlayer1,
        com.tencent.rtmp.ui.TXCloudVideoView videoPlayer2,
        com.tencent.rtmp.ui.TXCloudVideoView videoPlayer3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorAudioControl = anchorAudioControl;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorTvMemberCounts = anchorTvMemberCounts;
    this.anchorVideoView = anchorVideoView;
    this.beautyBtn = beautyBtn;
    this.beautyPanel = beautyPanel;
    this.beautySeekbar = beautySeekbar;
    this.btnAudioCtrl = btnAudioCtrl;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnMessageInput = btnMessageInput;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.firstItemLayout = firstItemLayout;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.giftRootLayout = giftRootLayout;
    this.imMsgListview = imMsgListview;
    this.ivCloseLive = ivCloseLive;
    this.lastItemLayout = lastItemLayout;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    // Registers the included binding as a child of this one; the call reads the field, so it must
    // come after the assignment.
    setContainedBinding(this.layoutLivePusherInfo);
    this.llAnchorContainer = llAnchorContainer;
    this.llGiftGroup = llGiftGroup;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.rlRoot = rlRoot;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rt3 = rt3;
    this.switchCam = switchCam;
    this.toolBar = toolBar;
    this.tvBeauty = tvBeauty;
    this.tvCountDownTime = tvCountDownTime;
    this.tvFlashClose = tvFlashClose;
    this.tvLiveTime = tvLiveTime;
    this.tvMsgHint = tvMsgHint;
    this.tvReversal = tvReversal;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.txtLiveId = txtLiveId;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  /**
   * Uses the default component. With attachToRoot true the new views are added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's resource id to the base class. The type argument only fixes the declared
    // return type.
    return ViewDataBinding.<ActivityCameraAnchorBinding>inflateInternal(inflater, R.layout.activity_camera_anchor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraAnchorBinding>inflateInternal(inflater, R.layout.activity_camera_anchor, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityCameraAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view must be the root of this same layout.
    return (ActivityCameraAnchorBinding)bind(component, view, R.layout.activity_camera_anchor);
  }
}
