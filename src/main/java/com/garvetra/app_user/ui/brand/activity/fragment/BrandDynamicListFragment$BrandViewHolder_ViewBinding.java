/*
 * Binds the six views of one dynamic-list card to the holder's fields and routes clicks on the
 * username and praise-count views to toUserCenter() and praise(). The constructor looks each view
 * up by id, and unbind() later clears the same fields and listeners. unbind() must run at most
 * once, because a second call throws.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

/**
 * Keeps the holder and the two clickable views so unbind() can detach exactly the listeners this
 * constructor set.
 */
public class BrandDynamicListFragment$BrandViewHolder_ViewBinding implements Unbinder {
    private BrandDynamicListFragment.BrandViewHolder target;

    /**
     * Held only to remove the click listener in unbind(); the holder itself keeps the typed
     * TextView.
     */
    private View usernameView;
    private View zanCountView;

    public BrandDynamicListFragment$BrandViewHolder_ViewBinding(final BrandDynamicListFragment.BrandViewHolder target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.img_video_type = Utils.findRequiredViewAsType(source, R.id.img_video_type, "field 'img_video_type'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names both the field and the click method in that error.
        view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'toUserCenter'");
        target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
        usernameView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap calls toUserCenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserCenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.zan_count, "field 'zanCount' and method 'praise'");
        target.zanCount = Utils.castView(view, R.id.zan_count, "field 'zanCount'", TextView.class);
        zanCountView = view;
        // The praise-count view gets the same debounced listener, so a rapid double tap does not
        // toggle praise twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.praise();
            }
        });
    }

    @Override
    public void unbind() {
        BrandDynamicListFragment.BrandViewHolder target = this.target;
        // target is set to null after the first unbind, so this check makes a second unbind fail
        // loudly instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        target.img_video_type = null;
        target.title = null;
        target.userIcon = null;
        target.username = null;
        target.zanCount = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the anonymous listeners or, through them, the holder.
        usernameView.setOnClickListener(null);
        usernameView = null;
        zanCountView.setOnClickListener(null);
        zanCountView = null;
    }
}
