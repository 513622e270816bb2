/*
 * Fills BrandRecommendActivity's annotated view fields from a root view and forwards clicks on the
 * type and jine bars to the activity's onClick. Without an explicit root, the constructor looks
 * views up under the window's decor view. unbind nulls the six fields, removes both listeners and
 * drops the target, so a later call fails.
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

public class BrandRecommendActivity_ViewBinding implements Unbinder {
    private BrandRecommendActivity target;

    /**
     * These keep the clicked views so unbind can detach the same listeners that were set.
     */
    private View view7f090cf8;
    private View view7f090567;

    public BrandRecommendActivity_ViewBinding(BrandRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of another type makes the required lookup throw, and the message
     * quotes the field involved.
     */
    public BrandRecommendActivity_ViewBinding(final BrandRecommendActivity target, View source) {
        this.target = target;

        View view;
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", LinearLayout.class);
        view7f090cf8 = view;
        // Repeated clicks in quick succession are filtered by DebouncingOnClickListener before the
        // view reaches target.onClick.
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
        BrandRecommendActivity target = this.target;
        // Guards against a second unbind, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.typeImg = null;
        target.type = null;
        target.jineTv = null;
        target.jineImg = null;
        target.jine = null;

        // Detaching the listeners releases their hold on the activity.
        view7f090cf8.setOnClickListener(null);
        view7f090cf8 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
    }
}
