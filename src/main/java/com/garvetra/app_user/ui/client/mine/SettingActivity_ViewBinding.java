/*
 * Attaches one debounced click listener to each of the six settings views listed in IDS, all
 * forwarding to SettingActivity's onClick(View); nothing is stored on the activity. The found
 * views are kept in views, index for index with IDS, so that unbind can detach them.
 */
package com.garvetra.app_user.ui.client.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

/**
 * Sends taps on the settings entries (log out, agreements, feedback, delete account, about) to
 * SettingActivity's onClick(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Adding an id here is enough, because views is sized from IDS and both loops cover its full
     * length.
     */
    private static final int[] IDS = {R.id.bt_exit, R.id.txt_user_agreement, R.id.txt_feed_back,
            R.id.txt_privacy_policy, R.id.tv_delete_account, R.id.txt_about};

    private SettingActivity target;

    private final View[] views = new View[IDS.length];

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        for (int i = 0; i < IDS.length; i++) {
            View view = Utils.findRequiredView(source, IDS[i], "method 'onClick'");
            views[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target only marks the binding as cleared. The listeners captured the
        // constructor's parameter, so removing them is what releases the activity.
        target = null;

        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(null);
            views[i] = null;
        }
    }
}
