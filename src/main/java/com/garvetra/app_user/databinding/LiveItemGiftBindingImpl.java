/*
 * Data-binding implementation for a gift item whose root view is the RecyclerView itself.
 * mapBindings with a count of 1 yields only that root, which goes to the base class as giftRv.
 * With no variables, setVariable and onFieldChange return false and executeBindings is empty.
 */
package com.garvetra.app_user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds live_item_gift: the root is the gift list itself (slot 0), with no variables.
 */
public class LiveItemGiftBindingImpl extends LiveItemGiftBinding {

    public LiveItemGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LiveItemGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // Clears the root's tag before setRootTag stores this binding on it.
        this.giftRv.setTag(null);
        setRootTag(root);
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
