/*
 * Wires one click callback onto the four views of the more-options dialog. setListener stores the
 * callback, raises dirty bit 0x1 and requests a rebind. executeBindings then reads and clears the
 * bits and sets the same adapter, or null, as the click listener on tvClarity, tvClose, tvReport
 * and tvShare. No observables are registered, so only setListener, setVariable or invalidateAll
 * can cause a rebind.
 */
package com.garvetra.app_user.databinding;

import android.view.View;

public class DialogLiveMoreBindingImpl extends DialogLiveMoreBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views kept only for their ids.
        sViewsWithIds = null;
    }
    // views
    private final function.widget.drawable.RoundConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickListenerImpl;

    public DialogLiveMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps five slots: slot 0 is the root, and slots 1 to 4 are the clickable views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLiveMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Slot order differs
        // from parameter order: tvClarity is slot 3, tvClose slot 1, tvReport slot 4 and tvShare
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (function.widget.drawable.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClarity.setTag(null);
        this.tvClose.setTag(null);
        this.tvReport.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask that
                // executeBindings checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is recognised, and any other id returns false.
        if (4 == variableId) {
            setListener((function.callback.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(function.callback.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        function.callback.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerAndroidViewViewOnClickListener = null;

        // Either bit (listener or full rebind) reruns the whole update, since the listener is the
        // only input.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null listener leaves the adapter local null, which clears click handling on all
            // four views.
            if (listener != null) {

                        // read listener::onClick
                listenerAndroidViewViewOnClickListener = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The callback receives the clicked view and has to branch on it, because all four
            // views share one adapter.
            this.tvClarity.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.tvReport.setOnClickListener(listenerAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(listenerAndroidViewViewOnClickListener);
        }
    }
    /**
     * setValue returns null for a null callback and this otherwise, and onClick forwards the
     * clicked view to the stored callback.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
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
        flag 1 (0x2L): null
    flag mapping end*/
}
