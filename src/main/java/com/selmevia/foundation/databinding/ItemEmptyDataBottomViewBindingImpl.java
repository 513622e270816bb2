/*
 * Binds the item_empty_data_bottom_view layout. The root LinearLayout and the button come from
 * their binding tags, the text view comes from its id, and the constructor ends with
 * invalidateAll. setListener sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the dirty word under a lock, then sets one reusable click wrapper, or null, on
 * btBottom only. tvBottom is mapped but is not bound here.
 */
package com.selmevia.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.BR;
import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public class ItemEmptyDataBottomViewBindingImpl extends ItemEmptyDataBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds tv_bottom; slot 0 is the root and slot 1 the button, as the constructor's
        // casts show.
        sViewsWithIds.put(R.id.tv_bottom, 2);
    }
    // cached click listener wrapper, reused across rebinds
    private OnClickListenerImpl listenerOnClickListener;

    private long mDirtyFlags = -1L;
    public ItemEmptyDataBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmptyDataBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself serves as layoutBottom.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.btBottom.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-rebind bit 0x2 and replaces any pending bits, since every binding is
            // redone anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks only the listener; because the check below uses mask 0x3, this bit
            // alone is enough to rebind the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and the reset under one lock means a concurrent setListener's
            // bit is either included now or kept for the next pass.
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // For a non-null listener, setValue returns the same cached wrapper, so a
                    // rebind does not allocate a new one.
                    listenerOnClickListener = (((this.listenerOnClickListener == null) ? (this.listenerOnClickListener = new OnClickListenerImpl()) : this.listenerOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener arrives here as null and clears the button's click handler.
            this.btBottom.setOnClickListener(listenerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
