/*
 * Binds the mute-list dialog: the constructor maps the inflated views into the superclass fields,
 * and executeBindings installs the bound listener on the close icon. Pending work is tracked as
 * bits in mDirtyFlags, with 0x1 for a new listener and 0x2 for a full invalidation. setListener
 * and invalidateAll set bits and call requestRebind, and executeBindings takes and clears them
 * under the object lock before applying anything. Clicks pass through one cached
 * OnClickListenerImpl that forwards to the current listener.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundConstraintLayout;

public class DialogMuteListBindingImpl extends DialogMuteListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array: 2 is the title, 3 the refresh layout and 4 the
     * list; slot 0 is the root and slot 1 the close icon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_mute_list, 2);
        sViewsWithIds.put(R.id.refresh_view, 3);
        sViewsWithIds.put(R.id.rv_mute_user_list, 4);
    }

    @NonNull
    private final RoundConstraintLayout mboundView0;
    /**
     * Created on the first pass that sees a non-null listener, then kept and retargeted on later
     * passes.
     */
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // 追踪 脏变量, 即发生改变的变量的集合, 通过二进制表示
    private long mDirtyFlags = -1L;

    public DialogMuteListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogMuteListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.ivClose.setTag(null);
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // 更新标记
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a dropped 0x1 bit does no harm because 0x2 alone passes the
            // 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id that setListener passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (4 == variableId) {
            setListener((ViewOnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new listener.
        this.mListener = Listener;
        synchronized(this) {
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
        // 绑定赋值
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setListener call during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 变量的取值
        ViewOnClickListener Listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the wrapper null, so the close icon's click handler is
            // removed: setListener(null) sets 0x1, passes the 0x3 mask and ends in
            // setOnClickListener(null).
            if(Listener != null){
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener;
                if (listenerOnClickAndroidViewViewOnClickListener == null) {
                    listenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mListenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener;
                }
                listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
            }
        }

        // 绑定值
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        return;
    }

    // 动态绑定 android:onClick 的事件
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target so the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // Listener   -- end
}
