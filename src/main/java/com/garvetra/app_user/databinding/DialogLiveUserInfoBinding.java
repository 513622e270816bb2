/*
 * Declares the views and two bindable variables, a click callback and an AudienceInfoModel, for
 * the live user-info dialog layout, plus static inflate and bind entry points. Overloads without a
 * component use DataBindingUtil's default component and all lead to inflateInternal or bind with
 * R.layout.dialog_live_user_info. The getters return the last values stored by the abstract
 * setters. The concrete subclass implements those setters to store the value and schedule a
 * rebind.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;
import com.garvetra.app_user.roomutil.commondef.AudienceInfoModel;

import function.callback.ViewOnClickListener;
import function.widget.imageview.CircleImageView;

public abstract class DialogLiveUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFansNum;
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final TextView tvDividing;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvMute;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final View viewLine;
    /**
     * Written by the subclass's setListener; getListener returns whatever was last stored,
     * including null.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Written by the subclass's setModel; getModel returns the last model stored, which may be
     * null.
     */
    @Bindable
    protected AudienceInfoModel mModel;

    /**
     * The views arrive in field order, taken by the subclass from its mapped slots, along with its
     * observable field count.
     */
    protected DialogLiveUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFansNum, CircleImageView imgAvatar, TextView tvDividing, TextView tvFansNum,
            TextView tvFollow, TextView tvFollowNum, TextView tvMute, TextView tvName, TextView tvSign, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFansNum = clFansNum;
        this.imgAvatar = imgAvatar;
        this.tvDividing = tvDividing;
        this.tvFansNum = tvFansNum;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.tvMute = tvMute;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.viewLine = viewLine;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setModel(@Nullable AudienceInfoModel model);

    @Nullable
    public AudienceInfoModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<DialogLiveUserInfoBinding>inflateInternal(inflater, R.layout.dialog_live_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<DialogLiveUserInfoBinding>inflateInternal(inflater, R.layout.dialog_live_user_info, null, false, component);
    }

    @NonNull
    public static DialogLiveUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from dialog_live_user_info for the
        // result to be this type.
        return (DialogLiveUserInfoBinding)bind(component, view, R.layout.dialog_live_user_info);
    }
}
