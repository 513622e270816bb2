/*
 * Wires BrandMainActivity's function_list RecyclerView into its field and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view, and unbind may run once
 * only.
 */
package com.garvetra.app_user.ui.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandMainActivity_ViewBinding implements Unbinder {
    private BrandMainActivity target;

    public BrandMainActivity_ViewBinding(BrandMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandMainActivity_ViewBinding(BrandMainActivity target, View source) {
        this.target = target;

        target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandMainActivity target = this.target;
        // Nulling target before clearing the field makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.functionList = null;
    }
}
