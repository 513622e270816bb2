package com.garvetra.app_user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.ui.live.view.GiftRootLayout;

/**
 * Base binding for activity_audience: the viewer's live room, whose gift animation layer is the
 * only view reached through the binding.
 */
public abstract class ActivityAudienceBinding extends ViewDataBinding {
    public final GiftRootLayout giftRootLayout;

    protected ActivityAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount, GiftRootLayout giftRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftRootLayout = giftRootLayout;
    }
}
