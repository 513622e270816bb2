/*
 * Shows a store's follower count. setStore is both a plain setter and an EventBus subscriber on
 * the main thread, and the view registers only while attached to a window.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvetra.app_user.ui.life.model.Store;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A store's follower count, e.g. "12粉丝"; it follows the store posted on EventBus after a follow.
 */
public class ShoppingFansCountView extends AppCompatTextView {

    public ShoppingFansCountView(Context context) {
        this(context, null);
    }

    public ShoppingFansCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStore(Store store) {
        // A null store leaves the previous text in place.
        if (store != null) {
            setText(String.format("%s粉丝", store.followerNum));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration starts on attach and ends on detach, so posts made while detached are
        // missed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
