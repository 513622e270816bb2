/*
 * Shows either a tag flow layout or an empty-state text view, chosen by an observable boolean, and
 * passes a click listener to an included empty-data bottom binding. Setters and the observable
 * callback set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears
 * those bits under the lock, updates only the affected views, and runs the included binding.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.databinding.ItemEmptyDataBottomViewBinding;

public class ActivityBlockWordSetBindingImpl extends ActivityBlockWordSetBinding  {

    /**
     * Include table with four binding slots. The layout included under the view at index 0 becomes
     * a binding stored at index 3, which the constructor reads into mboundView01.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id, so mapBindings finds all four slots through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_empty_data_bottom_view"},
            new int[] {3},
            new int[] {com.garvetra.app_user.R.layout.item_empty_data_bottom_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Registered as a contained binding, so invalidation, pending checks, lifecycle owner and
     * execution are all passed on to it.
     */
    @NonNull
    private final ItemEmptyDataBottomViewBinding mboundView01;

    public ActivityBlockWordSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observable slots; only slot 0 is used, for dataIsEmpty. The casts
     * follow the superclass parameter order, so index 2 becomes emptyView and index 1 becomes
     * tagFlowLayout.
     */
    private ActivityBlockWordSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[1]
            );
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ItemEmptyDataBottomViewBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.tagFlowLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every view even if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 replaces any partial bits, and since the
                // masks 0x5 and 0x6 both contain 0x4, every branch runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 4 go to the typed setters and return true; any other id returns false. A value
        // of the wrong type for a matched id throws ClassCastException in the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setDataIsEmpty((androidx.databinding.ObservableBoolean) variable);
        }
        else if (4 == variableId) {
            setListener((function.callback.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataIsEmpty(@Nullable androidx.databinding.ObservableBoolean DataIsEmpty) {
        // Observes the boolean in slot 0, so its later changes arrive through onFieldChange. A
        // null observable reads as false in executeBindings.
        updateRegistration(0, DataIsEmpty);
        this.mDataIsEmpty = DataIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable function.callback.ViewOnClickListener Listener) {
        // The listener is stored but not observed. Bit 0x2 alone updates only the included
        // binding, not the visibility.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsEmpty(androidx.databinding.ObservableBoolean DataIsEmpty, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true, so a rebind is scheduled. Any other field id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen under one lock, so a setter that runs meanwhile leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean dataIsEmpty = mDataIsEmpty;
        boolean dataIsEmptyGet = false;
        function.callback.ViewOnClickListener listener = mListener;
        int dataIsEmptyViewGONEViewVISIBLE = 0;
        int dataIsEmptyViewVISIBLEViewGONE = 0;

        // 0x5 means a dataIsEmpty change (0x1) or a full rebind (0x4). A value of true shows
        // emptyView and hides tagFlowLayout. False, or a null observable, does the reverse, so
        // only one of the two is visible.
        if ((dirtyFlags & 0x5L) != 0) {


                if (dataIsEmpty != null) {
                    // read dataIsEmpty.get()
                    dataIsEmptyGet = dataIsEmpty.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsEmptyGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read dataIsEmpty.get() ? View.GONE : View.VISIBLE
                dataIsEmptyViewGONEViewVISIBLE = ((dataIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read dataIsEmpty.get() ? View.VISIBLE : View.GONE
                dataIsEmptyViewVISIBLEViewGONE = ((dataIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.emptyView.setVisibility(dataIsEmptyViewVISIBLEViewGONE);
            this.tagFlowLayout.setVisibility(dataIsEmptyViewGONEViewVISIBLE);
        }
        // 0x6 means a listener change (0x2) or a full rebind, so a visibility-only change leaves
        // the included binding's listener alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setListener(listener);
        }
        // Runs on every pass, after this binding's own views are set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataIsEmpty
        flag 1 (0x2L): listener
    flag mapping end*/
}
