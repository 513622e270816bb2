/*
 * Binds BrandIndexFragment's RecyclerView field by id when the binding is created and clears it in
 * unbind(), which throws if it is called a second time.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.recyclerview.BqRecyclerView;

public class BrandIndexFragment_ViewBinding implements Unbinder {
    private BrandIndexFragment target;

    public BrandIndexFragment_ViewBinding(BrandIndexFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if the view is not a BqRecyclerView, so
        // initView can use the field without a null check.
        target.rqRecyclerView = Utils.findRequiredViewAsType(source, R.id.rqRecyclerView, "field 'rqRecyclerView'", BqRecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandIndexFragment target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rqRecyclerView = null;
    }
}
