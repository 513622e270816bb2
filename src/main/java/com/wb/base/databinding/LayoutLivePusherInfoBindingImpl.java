/*
 * Concrete binding for layout_live_pusher_info. The constructor collects the views into an indexed
 * array through mapBindings and passes them to the parent class. Pending work is tracked as bits
 * in mDirtyFlags. executeBindings takes and clears those bits under a lock, then applies them. A
 * full invalidation sets the root's top margin from the status bar height. A full invalidation or
 * a new showLiveTime also updates rtvGaunzhu's visibility. Setters only mark bits and request a
 * rebind, so the view changes happen in executeBindings.
 */
package com.wb.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.wb.base.BR;
import com.wb.base.R;
import com.wb.base.bindingconfig.BindingConfig;

import function.utils.UiUtil;
import function.utils.statusbar.StatusBarUtil;
import function.widget.imageview.CircleImageView;

public class LayoutLivePusherInfoBindingImpl extends LayoutLivePusherInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, and
        // slot 1 is rtvGaunzhu, which is not listed here and is located by mapBindings through its
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_anchor_head, 2);
        sViewsWithIds.put(R.id.rl_name_layout, 3);
        sViewsWithIds.put(R.id.txt_user_name, 4);
        sViewsWithIds.put(R.id.ll_live_time, 5);
        sViewsWithIds.put(R.id.tv_audience_count, 6);
        sViewsWithIds.put(R.id.tv_heat, 7);
        sViewsWithIds.put(R.id.anchor_iv_record_ball, 8);
    }
    @NonNull
    private final RelativeLayout rootView;

    public LayoutLivePusherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots, indexes 0 through 8, matching the root, rtvGaunzhu and the
        // seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLivePusherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and hands the views over in the parent's parameter
        // order, which differs from slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (RTextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootView = (RelativeLayout) bindings[0];
        // The tags used to locate these views are cleared once the views have been found.
        this.rootView.setTag(null);
        this.rtvGaunzhu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but executeBindings tests 0x3 for visibility, so a full
                // invalidation reapplies both the top margin and rtvGaunzhu's visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setters and executeBindings use, so a
            // change marked on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than showLiveTime returns false, telling the caller the variable
        // was not handled.
        if (BR.showLiveTime == variableId) {
            setShowLiveTime((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLiveTime(@Nullable Boolean ShowLiveTime) {
        this.mShowLiveTime = ShowLiveTime;
        synchronized(this) {
            // Bit 0x1 marks only the visibility as stale, so the top margin is not recomputed on
            // this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLiveTime);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields watched, no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // marks new work for the next pass, and that work is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showLiveTime = mShowLiveTime;
        int showLiveTimeGaunzhuViewGone = 0;

        // Entered for bit 0x1 or 0x2. safeUnbox turns null into false, so true gives GONE and
        // false or null gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read safeUnbox(showLiveTime)
                    boolean showLiveTime_1 = ViewDataBinding.safeUnbox(showLiveTime);
                if((dirtyFlags & 0x3L) != 0) {
                    if(showLiveTime_1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read showLiveTime ? View.GONE : View.VISIBLE
                    showLiveTimeGaunzhuViewGone = ((showLiveTime_1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Runs only after invalidateAll. The root's top margin becomes the status bar
                // height plus 15dp converted to pixels, which places the content below the status
                // bar.
                BindingConfig.setTopMargin(this.rootView, StatusBarUtil.getStatusHeight() + UiUtil.dip2px(15.0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The value was computed in the block above under the same 0x3 test, so it is
                // never applied before it has been set.
                this.rtvGaunzhu.setVisibility(showLiveTimeGaunzhuViewGone);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLiveTime
        flag 1 (0x2L): null
        flag 2 (0x4L): showLiveTime ? View.GONE : View.VISIBLE
        flag 3 (0x8L): showLiveTime ? View.GONE : View.VISIBLE
    flag mapping end*/
}
