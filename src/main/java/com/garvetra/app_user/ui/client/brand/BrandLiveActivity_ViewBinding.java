/*
 * Connects BrandLiveActivity's annotated fields to views found under a root view and forwards
 * clicks on the type and jine bars to its onClick. The one-argument constructor uses the activity
 * window's decor view as that root. unbind clears every bound field and both click listeners, and
 * it can succeed only once per binding.
 */
package com.garvetra.app_user.ui.client.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandLiveActivity_ViewBinding implements Unbinder {
    private BrandLiveActivity target;

    /**
     * Kept so unbind can remove the listener from the same view that received it.
     */
    private View view7f090cf8;
    private View view7f090567;

    public BrandLiveActivity_ViewBinding(BrandLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has another type, and the
     * message string names the field it was meant for.
     */
    public BrandLiveActivity_ViewBinding(final BrandLiveActivity target, View source) {
        this.target = target;

        View view;
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
        view7f090cf8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks and then passes the clicked view to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.jineTv = Utils.findRequiredViewAsType(source, R.id.jine_tv, "field 'jineTv'", TextView.class);
        target.jineImg = Utils.findRequiredViewAsType(source, R.id.jine_img, "field 'jineImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.jine, "field 'jine' and method 'onClick'");
        target.jine = Utils.castView(view, R.id.jine, "field 'jine'", LinearLayout.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BrandLiveActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.typeImg = null;
        target.type = null;
        target.jineTv = null;
        target.jineImg = null;
        target.jine = null;

        // Clearing the listeners releases the anonymous listeners, which hold a reference to the
        // activity.
        view7f090cf8.setOnClickListener(null);
        view7f090cf8 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
    }
}
