/*
 * Concrete binding for the live user-info dialog. It turns an AudienceInfoModel into the avatar,
 * name, signature, follower and following counts and the follow button text. It also wires one
 * click callback to the follow and mute views. setModel and setListener store their value, set bit
 * 0x1 or 0x2 in mDirtyFlags and request a rebind. executeBindings later takes and clears the flags
 * under the lock, reads the model once and updates only the affected views. The full-rebind bit
 * 0x4 refreshes them all.
 */
package com.garvetra.app_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetra.app_user.R;

@SuppressWarnings("unchecked")
public class DialogLiveUserInfoBindingImpl extends DialogLiveUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views have ids but no bindings, so they get slots 8, 9 and 10 after the root
        // and tagged views 1 to 7. The slot count of 11 passed below must cover all of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_fans_num, 8);
        sViewsWithIds.put(R.id.tv_dividing, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogLiveUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogLiveUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from the layout tags, so the arguments are reordered to match the
        // superclass fields. For example, follow comes from slot 7 and mute from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (function.widget.imageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Only the tagged views have their tags cleared; the three id-only views from slots 8 to
        // 10 are left as they are.
        this.imgAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvMute.setTag(null);
        this.tvName.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones initial value. 0x4 lies inside both masks
                // 0x5 and 0x6, so the first pass fills every model view and wires both click
                // targets.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 goes to the model and id 4 to the listener, matching the ids each setter notifies.
        // Other ids return false.
        if (6 == variableId) {
            setModel((com.garvetra.app_user.roomutil.commondef.AudienceInfoModel) variable);
        }
        else if (4 == variableId) {
            setListener((function.callback.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garvetra.app_user.roomutil.commondef.AudienceInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model and is set under the lock that executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable function.callback.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a setter that runs during this pass marks work for
        // the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvetra.app_user.roomutil.commondef.AudienceInfoModel model = mModel;
        java.lang.String modelProfile = null;
        java.lang.String modelAvatar = null;
        function.callback.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelFollowNum = null;
        java.lang.String modelNickname = null;
        java.lang.String tvFollowNumAndroidStringFollowFormatModelFollowNum = null;
        java.lang.String tvFollowTvFollowAndroidStringAddFollowTvFollowAndroidStringAlrFollow = null;
        boolean modelAlrFollow = false;
        java.lang.String tvFansNumAndroidStringFansFormatModelFollowerNum = null;
        java.lang.String modelFollowerNum = null;

        // Mask 0x5 is the model bit or the full-rebind bit. With a null model every string stays
        // null and modelAlrFollow stays false, so the follow view shows add_follow and both count
        // formats get null arguments. With alrFollow() true, the follow view shows alr_follow
        // instead.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.profile
                    modelProfile = model.getProfile();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                    // read model.followNum
                    modelFollowNum = model.getFollowNum();
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.alrFollow()
                    modelAlrFollow = model.alrFollow();
                    // read model.followerNum
                    modelFollowerNum = model.getFollowerNum();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelAlrFollow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read follow_format(modelFollowNum)
                tvFollowNumAndroidStringFollowFormatModelFollowNum = tvFollowNum.getResources().getString(R.string.follow_format, modelFollowNum);
                // read alrFollow ? alr_follow : add_follow
                tvFollowTvFollowAndroidStringAddFollowTvFollowAndroidStringAlrFollow = modelAlrFollow ? tvFollow.getResources().getString(R.string.alr_follow) : tvFollow.getResources().getString(R.string.add_follow);
                // read fans_format(modelFollowerNum)
                tvFansNumAndroidStringFansFormatModelFollowerNum = tvFansNum.getResources().getString(R.string.fans_format, modelFollowerNum);
        }
        // The adapter is created once and reused across passes. A null listener leaves the local
        // null, which clears both click listeners below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All model-driven views are rewritten together whenever the model or full-rebind bit
            // is set, even if only one model field changed.
            com.wb.base.bindingconfig.BindingConfig.loadImage(this.imgAvatar, modelAvatar, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, tvFansNumAndroidStringFansFormatModelFollowerNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, tvFollowTvFollowAndroidStringAddFollowTvFollowAndroidStringAlrFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, tvFollowNumAndroidStringFollowFormatModelFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, modelProfile);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Follow and mute share one adapter, and each click passes the clicked View to the
            // callback.
            this.tvFollow.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvMute.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the callback that onClick forwards to. setValue returns null for a null target,
         * so the caller never attaches an empty adapter.
         */
        private function.callback.ViewOnClickListener value;
        public OnClickListenerImpl setValue(function.callback.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): model.alrFollow() false, add_follow
        flag 4 (0x10L): model.alrFollow() true, alr_follow
    flag mapping end*/
}
