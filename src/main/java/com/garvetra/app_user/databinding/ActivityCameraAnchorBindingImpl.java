/*
 * Binds the camera-anchor layout. It maps the inflated tree into a 53-slot array and passes the
 * slots by position to the superclass constructor. On a full rebind it sets the message list
 * height to a third of the screen height and turns on the live-time display of the included
 * pusher-info binding. mDirtyFlags is the only state: invalidateAll sets the full-rebind bit, a
 * change reported by the included binding sets the other bit, and executeBindings reads and clears
 * both under the lock. Every pass also runs the included binding.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

public class ActivityCameraAnchorBindingImpl extends ActivityCameraAnchorBinding  {

    /**
     * Include table: the layout included under the view at index 1 becomes a binding stored at
     * index 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_pusher_info"},
            new int[] {3},
            new int[] {R.layout.layout_live_pusher_info});
        // These views are found by resource id, not by binding tag, and each is fixed to an array
        // index from 4 to 52. Indexes 0 to 3 are the root, the controller layer, the message list
        // and the include. The constructor casts read these same indexes, so changing one here
        // means changing it there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_video_view, 4);
        sViewsWithIds.put(R.id.frameLayout1, 5);
        sViewsWithIds.put(R.id.cv_1, 6);
        sViewsWithIds.put(R.id.video_player1, 7);
        sViewsWithIds.put(R.id.loading_background1, 8);
        sViewsWithIds.put(R.id.loading_imageview1, 9);
        sViewsWithIds.put(R.id.rt_1, 10);
        sViewsWithIds.put(R.id.btn_kick_out1, 11);
        sViewsWithIds.put(R.id.frameLayout2, 12);
        sViewsWithIds.put(R.id.cv_2, 13);
        sViewsWithIds.put(R.id.video_player2, 14);
        sViewsWithIds.put(R.id.loading_background2, 15);
        sViewsWithIds.put(R.id.loading_imageview2, 16);
        sViewsWithIds.put(R.id.rt_2, 17);
        sViewsWithIds.put(R.id.btn_kick_out2, 18);
        sViewsWithIds.put(R.id.frameLayout3, 19);
        sViewsWithIds.put(R.id.cv_3, 20);
        sViewsWithIds.put(R.id.video_player3, 21);
        sViewsWithIds.put(R.id.loading_background3, 22);
        sViewsWithIds.put(R.id.loading_imageview3, 23);
        sViewsWithIds.put(R.id.rt_3, 24);
        sViewsWithIds.put(R.id.btn_kick_out3, 25);
        sViewsWithIds.put(R.id.tv_live_time, 26);
        sViewsWithIds.put(R.id.ll_anchor_container, 27);
        sViewsWithIds.put(R.id.anchor_rv_avatar, 28);
        sViewsWithIds.put(R.id.anchor_tv_member_counts, 29);
        sViewsWithIds.put(R.id.iv_close_live, 30);
        sViewsWithIds.put(R.id.tv_beauty, 31);
        sViewsWithIds.put(R.id.tv_reversal, 32);
        sViewsWithIds.put(R.id.tv_flash_close, 33);
        sViewsWithIds.put(R.id.tv_share, 34);
        sViewsWithIds.put(R.id.tv_set, 35);
        sViewsWithIds.put(R.id.txt_live_id, 36);
        sViewsWithIds.put(R.id.tv_msg_hint, 37);
        sViewsWithIds.put(R.id.tool_bar, 38);
        sViewsWithIds.put(R.id.btn_message_input, 39);
        sViewsWithIds.put(R.id.switch_cam, 40);
        sViewsWithIds.put(R.id.beauty_btn, 41);
        sViewsWithIds.put(R.id.btn_audio_ctrl, 42);
        sViewsWithIds.put(R.id.anchor_audio_control, 43);
        sViewsWithIds.put(R.id.beauty_panel, 44);
        sViewsWithIds.put(R.id.layoutFaceBeauty, 45);
        sViewsWithIds.put(R.id.beauty_seekbar, 46);
        sViewsWithIds.put(R.id.anchor_danmaku_view, 47);
        sViewsWithIds.put(R.id.ll_gift_group, 48);
        sViewsWithIds.put(R.id.gift_root_layout, 49);
        sViewsWithIds.put(R.id.lastItemLayout, 50);
        sViewsWithIds.put(R.id.firstItemLayout, 51);
        sViewsWithIds.put(R.id.tv_count_down_time, 52);
    }

    /**
     * The 53 must equal the size given to sIncludes, since both describe the same array.
     */
    public ActivityCameraAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityCameraAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the index order. For example, index
        // 43 (the audio panel) goes first, and index 0 (the root RelativeLayout) goes to rlRoot.
        super(bindingComponent, root, 1
            , (com.tencent.liteav.audiosettingkit.AudioEffectPanel) bindings[43]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[47]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            , (android.widget.Button) bindings[41]
            , (com.tencent.liteav.demo.beauty.view.BeautyPanel) bindings[44]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.garvetra.app_user.ui.live.view.GiftItemLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (com.garvetra.app_user.ui.live.view.GiftRootLayout) bindings[49]
            , (android.widget.ListView) bindings[2]
            , (function.widget.drawable.RoundImageView) bindings[30]
            , (com.garvetra.app_user.ui.live.view.GiftItemLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[45]
            , (com.wb.base.databinding.LayoutLivePusherInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ruffian.library.RTextView) bindings[10]
            , (com.ruffian.library.RTextView) bindings[17]
            , (com.ruffian.library.RTextView) bindings[24]
            , (android.widget.Button) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (function.widget.drawable.RoundTextView) bindings[26]
            , (function.widget.drawable.RoundTextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[7]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[14]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[21]
            );
        // Only the tag-mapped views have binding tags to clear; the id-mapped views were found
        // without them.
        this.anchorRlControllLayer.setTag(null);
        this.imMsgListview.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies the list height and the live-time
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings tests. Assigning it
                // drops a pending 0x1, since a full pass covers that case.
                mDirtyFlags = 0x2L;
        }
        layoutLivePusherInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits for no pending
        // bindings also waits for its updates.
        if (layoutLivePusherInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing, so a caller can't use the return
        // value to detect an unknown id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutLivePusherInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLivePusherInfo((com.wb.base.databinding.LayoutLivePusherInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLivePusherInfo(com.wb.base.databinding.LayoutLivePusherInfoBinding LayoutLivePusherInfo, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which requests a rebind. That bit only keeps
        // hasPendingBindings true until the next pass, because executeBindings acts on 0x2 and
        // runs the included binding in any case.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind. The division truncates: a screen height of 2340 gives
            // 780 and a height of 1000 gives 333, in whatever unit UiUtil.getScreenHeight returns.
            com.wb.base.bindingconfig.BindingConfig.setHeight(this.imMsgListview, function.utils.UiUtil.getScreenHeight() / 3);
            // Set before executeBindingsOn below, so the included binding's own pass in this call
            // comes after the change.
            this.layoutLivePusherInfo.setShowLiveTime(true);
        }
        // Runs on every pass, whatever the flags held.
        executeBindingsOn(layoutLivePusherInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLivePusherInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
