/*
 * Binds the dialog_common_pop layout. The constructor maps the layout's views into an array and
 * ends with invalidateAll. setListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings runs later: under a lock it takes a snapshot of the dirty word and clears it,
 * then puts one shared click wrapper on both the cancel and sure buttons. The mDirtyFlags word is
 * the state that the setters and executeBindings share.
 */
package com.selmevia.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.BR;
import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;
import function.widget.drawable.RoundLinearLayout;

public class DialogCommonPopBindingImpl extends DialogCommonPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the title, sub-title and content views by id to slots 3, 4 and 5; the root and the
        // two buttons fill slots 0 to 2 from their binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_pop_dialog_title, 3);
        sViewsWithIds.put(R.id.common_pop_dialog_sub_title, 4);
        sViewsWithIds.put(R.id.common_pop_dialog_content, 5);
    }
    // views
    @NonNull
    private final RoundLinearLayout rootLayout;
    // cached click listener wrapper, reused across rebinds
    private OnClickListenerImpl listenerOnClickListener;

    private long mDirtyFlags = -1L;
    public DialogCommonPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the highest index used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCommonPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundButton) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RoundButton) bindings[2]
            , (TextView) bindings[3]
            );
        this.commonPopDialogCancelBtn.setTag(null);
        this.commonPopDialogSureBtn.setTag(null);
        this.rootLayout = (RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind; executeBindings tests mask 0x3, so either this bit or
            // the listener bit 0x1 makes it reapply the click listeners.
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
            // Uses OR instead of assignment, so a pending full-rebind bit 0x2 survives.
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
            // Reading and clearing under one lock means a concurrent setListener either lands
            // before the snapshot or leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    // Reuses one wrapper per binding instead of allocating on each rebind;
                    // setValue returns that wrapper for a non-null listener.
                    listenerOnClickListener = (((this.listenerOnClickListener == null) ? (this.listenerOnClickListener = new OnClickListenerImpl()) : this.listenerOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener arrives here as null and clears any earlier click handler on both
            // buttons.
            this.commonPopDialogCancelBtn.setOnClickListener(listenerOnClickListener);
            this.commonPopDialogSureBtn.setOnClickListener(listenerOnClickListener);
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
            // Forwards the clicked view unchanged, so the one listener receives whichever button
            // was tapped as its argument.
            this.value.onClick(arg0); 
        }
    }
}
