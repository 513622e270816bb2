/*
 * Binds the live-report dialog layout by pushing two variables, a live name and a click callback,
 * into a title view and a cancel view. Setters store a value, set its bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears the flags under the lock and updates
 * only the views whose inputs changed. The title is formatted from report_title_format with the
 * live name, and the cancel view gets a shared adapter that forwards clicks to the callback.
 */
package com.garvetra.app_user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetra.app_user.R;

@SuppressWarnings("unchecked")
public class DialogLiveReportBindingImpl extends DialogLiveReportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The report list has an id but no binding expression, so it gets its own slot 3 after the
        // root (0), title (1) and cancel (2). The slot count of 4 passed to mapBindings must cover
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_report, 3);
    }
    // views
    @NonNull
    private final function.widget.drawable.RoundConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogLiveReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once each view is taken from its slot. The constructor then calls
        // invalidateAll, so the first pass fills every bound view.
        this.mboundView0 = (function.widget.drawable.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvReportTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so it replaces the all-ones initial
                // value. Bit 0x4 alone passes both the 0x5 and 0x6 masks in executeBindings, so
                // every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Id 5 goes to the live name and id 4 to the listener, matching what each setter notifies.
        // Any other id returns false and changes nothing.
        if (5 == variableId) {
            setLiveName((java.lang.String) variable);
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
    public void setLiveName(@Nullable java.lang.String LiveName) {
        this.mLiveName = LiveName;
        synchronized(this) {
            // Bit 0x1 marks the live name. It is set under the lock because executeBindings reads
            // and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable function.callback.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing the flags together means a setter that runs during this pass marks
        // work for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String liveName = mLiveName;
        function.callback.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String tvReportTitleAndroidStringReportTitleFormatLiveName = null;

        // Mask 0x5 is the live-name bit or the full-rebind bit. For example, calling only
        // setListener sets 0x2, so the title is not reformatted.
        if ((dirtyFlags & 0x5L) != 0) {
                // read report_title_format(liveName)
                tvReportTitleAndroidStringReportTitleFormatLiveName = tvReportTitle.getResources().getString(R.string.report_title_format, liveName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null listener the local stays null and the cancel view's click listener
                // is cleared. Otherwise a single OnClickListenerImpl is created on first use and
                // reused, with only its target replaced.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCancel.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTitle, tvReportTitleAndroidStringReportTitleFormatLiveName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the callback the shared adapter forwards to. setValue returns null for a null
         * target, so the caller never attaches an adapter with nothing behind it.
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
        flag 0 (0x1L): liveName
        flag 1 (0x2L): listener
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
