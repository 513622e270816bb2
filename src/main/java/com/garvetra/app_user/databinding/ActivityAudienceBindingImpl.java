/*
 * Data-binding implementation for the audience layout. The public constructor maps two views from
 * the root, passes the gift layer in slot 1 to the base class and tags the root. There are no
 * variables or observed fields, so each binding hook returns false and executeBindings does
 * nothing.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.view.GiftRootLayout;

/**
 * Binds activity_audience: slot 0 is the root, slot 1 the gift layer found by its id. There are no
 * variables.
 */
public class ActivityAudienceBindingImpl extends ActivityAudienceBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the gift layer's id to slot 1, so mapBindings places that view at index 1 of the
        // array.
        sViewsWithIds.put(R.id.gift_root_layout, 1);
    }

    public ActivityAudienceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array: index 0 for the root and index 1 for the gift layer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityAudienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GiftRootLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a rebind, but with no variables the pass that follows has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
