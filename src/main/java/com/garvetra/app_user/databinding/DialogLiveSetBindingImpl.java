/*
 * Concrete binding for the live-settings dialog. One click callback is wrapped in a shared adapter
 * and attached to the block-word, close, mirror and mute-list views. setListener stores the
 * callback, sets bit 0x1 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and reattaches the adapter when either the listener bit or the full-rebind bit
 * 0x2 is set. A null listener detaches clicks from all four views.
 */
package com.garvetra.app_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class DialogLiveSetBindingImpl extends DialogLiveSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view with an id here also has a binding, so no extra slots are needed. The five
        // slots cover the root and the four clickable views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final function.widget.drawable.RoundConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogLiveSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLiveSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout tags: close is 1, mirror 2, block-word 3 and mute-list 4. The
        // arguments are reordered to match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (function.widget.drawable.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBlockWordSet.setTag(null);
        this.tvClose.setTag(null);
        this.tvMirror.setTag(null);
        this.tvMuteList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x2 drops the all-ones initial value. 0x2 falls inside the 0x3
                // mask, so the first pass wires every view.
                mDirtyFlags = 0x2L;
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
        // Only id 4 is recognised. Any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setListener((function.callback.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable function.callback.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one step means a setListener call made during this pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        function.callback.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A single adapter instance is kept across passes and only its target changes. A
                // null listener leaves the local null, which clears the click listeners below.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share the same adapter, and each click passes the clicked View on to
            // the callback.
            this.tvBlockWordSet.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvMirror.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvMuteList.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the callback that onClick forwards to. setValue returns null for a null target,
         * so the caller skips attaching an empty adapter.
         */
        private function.callback.ViewOnClickListener value;
        public OnClickListenerImpl setValue(function.callback.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
