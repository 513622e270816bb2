/*
 * Binds a clarity-choice dialog to two inputs: an observable selected position and a click
 * callback. The setters and the observable's changes raise bits in mDirtyFlags and request a
 * rebind. executeBindings then copies and clears those bits and updates only the views whose
 * inputs changed. Position 0 to 3 picks one of four text views (tvBlueLight, tvSuperClarity,
 * tvHeightClarity, tvCommonClarity) to get the highlighted background and text color, and the
 * other three get the plain look. All four views share one click adapter that forwards to the
 * callback.
 */
package com.garvetra.app_user.databinding;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.garvetra.app_user.R;

public class DialogLiveClarityChooseBindingImpl extends DialogLiveClarityChooseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression. tv_choose_clarity goes to slot 5 of
     * the bindings array, which the constructor passes on as the second TextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_choose_clarity, 5);
    }
    // views
    private final function.widget.drawable.RoundConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickListenerImpl;

    /**
     * Finds the six views (slots 0 to 5) under root and hands the array to the private
     * constructor.
     */
    public DialogLiveClarityChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 1 because one observable, choosePosition, is tracked at local field
     * 0. Slots 1 to 4 are the four clickable text views, and slot 5 is the id-only view from
     * sViewsWithIds.
     */
    private DialogLiveClarityChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (function.widget.drawable.RoundConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.tvBlueLight.setTag(null);
        this.tvCommonClarity.setTag(null);
        this.tvHeightClarity.setTag(null);
        this.tvSuperClarity.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both the position styles
        // and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside both masks checked in
                // executeBindings (0x5 for position, 0x6 for listener), so assigning it alone is
                // enough to redo every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setListener((function.callback.ViewOnClickListener) variable);
        }
        else if (2 == variableId) {
            setChoosePosition((androidx.databinding.ObservableInt) variable);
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
            // Only bit 0x2 is raised, so the next pass rewires the click listeners and leaves the
            // position styles as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChoosePosition(ObservableInt ChoosePosition) {
        // Moves the change listener from the previous ObservableInt to this one at local field 0,
        // so later set() calls on it reach onFieldChange.
        updateRegistration(0, ChoosePosition);
        this.mChoosePosition = ChoosePosition;
        synchronized(this) {
            // Bit 0x1 covers the position styles only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChoosePosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChoosePosition(ObservableInt choosePosition, int fieldId) {
        // Field id 0 is the whole-object change that ObservableInt raises on set(). Returning true
        // lets the binding schedule a rebind with bit 0x1 already set.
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
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change made while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int choosePositionTvBlueLightProjectionActiveOneTextage = 0;
        int choosePositionTvSuperClarityProjectionActiveTwoTextage = 0;
        int choosePositionTvCommonClarityProjectionActiveFourTextage = 0;
        boolean choosePositionInt0 = false;
        android.graphics.drawable.Drawable choosePositionTvSuperClarityActiveBackgroundBackgroundDrawableTvSuperClarityShapeLiveClarityChooseBgDrawableTvSuperClarityShapeLiveClarityCommonBg = null;
        android.graphics.drawable.Drawable choosePositionTvCommonClarityActiveBackgroundBackgroundDrawableTvCommonClarityShapeLiveClarityChooseBgDrawableTvCommonClarityShapeLiveClarityCommonBg = null;
        android.graphics.drawable.Drawable choosePositionTvBlueLightActiveBackgroundBackgroundDrawableTvBlueLightShapeLiveClarityChooseBgDrawableTvBlueLightShapeLiveClarityCommonBg = null;
        function.callback.ViewOnClickListener listener = mListener;
        // The digit does not match the position: choosePositionInt1 holds the test for position 3,
        // and choosePositionInt3 holds the test for position 1.
        boolean choosePositionInt1 = false;
        int choosePositionInt = 0;
        androidx.databinding.ObservableInt choosePosition = mChoosePosition;
        android.view.View.OnClickListener listenerTvBlueLightAndroidViewViewOnClickListenerTvCommonClarityAndroidViewViewOnClickListenerTvHeightClarityAndroidViewViewOnClickListenerTvSuperClarityAndroidViewViewOnClickListener = null;
        int choosePositionTvHeightClarityProjectionActiveThreeTextage = 0;
        boolean choosePositionInt2 = false;
        android.graphics.drawable.Drawable choosePositionTvHeightClarityActiveBackgroundBackgroundDrawableTvHeightClarityShapeLiveClarityChooseBgDrawableTvHeightClarityShapeLiveClarityCommonBg = null;
        boolean choosePositionInt3 = false;

        // Runs for a new listener (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null listener the adapter local stays null, so the four views below get a
            // null click listener.
            if (listener != null) {

                        // read listener::onClick
                listenerTvBlueLightAndroidViewViewOnClickListenerTvCommonClarityAndroidViewViewOnClickListenerTvHeightClarityAndroidViewViewOnClickListenerTvSuperClarityAndroidViewViewOnClickListener
                        = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }
        // Runs for a new or changed position (0x1) or a full rebind (0x4). A null choosePosition
        // counts as 0, which highlights tvBlueLight.
        if ((dirtyFlags & 0x5L) != 0) {
                // read choosePosition.get(), 0 when there is no choosePosition
                if (choosePosition != null) {
                    choosePositionInt = choosePosition.get();
                }
                // read choosePosition == 0
                choosePositionInt0 = choosePositionInt == 0;
                // read choosePosition == 1
                choosePositionInt3 = choosePositionInt == 1;
                // read choosePosition == 2
                choosePositionInt2 = choosePositionInt == 2;
                // read choosePosition == 3
                choosePositionInt1 = choosePositionInt == 3;
            if((dirtyFlags & 0x5L) != 0) {
                if(choosePositionInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(choosePositionInt3) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(choosePositionInt2) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(choosePositionInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read choosePosition == 0 ? @color/color_ff6582 : @color/white
                choosePositionTvBlueLightProjectionActiveOneTextage = choosePositionInt0? getColorFromResource(tvBlueLight, R.color.color_ff6582) : getColorFromResource(tvBlueLight, R.color.white);
                // read choosePosition == 1 ? @color/color_ff6582 : @color/white
                choosePositionTvSuperClarityProjectionActiveTwoTextage = choosePositionInt3? getColorFromResource(tvSuperClarity, R.color.color_ff6582) : getColorFromResource(tvSuperClarity, R.color.white);
                // read choosePosition == 3 ? @color/color_ff6582 : @color/white
                choosePositionTvCommonClarityProjectionActiveFourTextage = choosePositionInt1? getColorFromResource(tvCommonClarity, R.color.color_ff6582) : getColorFromResource(tvCommonClarity, R.color.white);
                // read choosePosition == 0 ? @drawable/shape_live_clarity_choose_bg : @drawable/shape_live_clarity_common_bg
                choosePositionTvBlueLightActiveBackgroundBackgroundDrawableTvBlueLightShapeLiveClarityChooseBgDrawableTvBlueLightShapeLiveClarityCommonBg = choosePositionInt0? getDrawableFromResource(tvBlueLight, R.drawable.shape_live_clarity_choose_bg) : getDrawableFromResource(tvBlueLight, R.drawable.shape_live_clarity_common_bg);
                // read choosePosition == 1 ? @drawable/shape_live_clarity_choose_bg : @drawable/shape_live_clarity_common_bg
                choosePositionTvSuperClarityActiveBackgroundBackgroundDrawableTvSuperClarityShapeLiveClarityChooseBgDrawableTvSuperClarityShapeLiveClarityCommonBg = choosePositionInt3? getDrawableFromResource(tvSuperClarity, R.drawable.shape_live_clarity_choose_bg) : getDrawableFromResource(tvSuperClarity, R.drawable.shape_live_clarity_common_bg);
                // read choosePosition == 2 ? @drawable/shape_live_clarity_choose_bg : @drawable/shape_live_clarity_common_bg
                choosePositionTvHeightClarityActiveBackgroundBackgroundDrawableTvHeightClarityShapeLiveClarityChooseBgDrawableTvHeightClarityShapeLiveClarityCommonBg = choosePositionInt2? getDrawableFromResource(tvHeightClarity, R.drawable.shape_live_clarity_choose_bg) : getDrawableFromResource(tvHeightClarity, R.drawable.shape_live_clarity_common_bg);
                // read choosePosition == 2 ? @color/color_ff6582 : @color/white
                choosePositionTvHeightClarityProjectionActiveThreeTextage = choosePositionInt2? getColorFromResource(tvHeightClarity, R.color.color_ff6582) : getColorFromResource(tvHeightClarity, R.color.white);
                // read choosePosition == 3 ? @drawable/shape_live_clarity_choose_bg : @drawable/shape_live_clarity_common_bg
                choosePositionTvCommonClarityActiveBackgroundBackgroundDrawableTvCommonClarityShapeLiveClarityChooseBgDrawableTvCommonClarityShapeLiveClarityCommonBg = choosePositionInt1? getDrawableFromResource(tvCommonClarity, R.drawable.shape_live_clarity_choose_bg) : getDrawableFromResource(tvCommonClarity, R.drawable.shape_live_clarity_common_bg);
        }
        // Example: after choosePosition.set(2), bit 0x1 is set and choosePositionInt2 is true.
        // Only tvHeightClarity gets shape_live_clarity_choose_bg and color_ff6582, while the other
        // three get shape_live_clarity_common_bg and white. A value outside 0 to 3 leaves all four
        // plain. The listener block below is skipped because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBlueLight, choosePositionTvBlueLightActiveBackgroundBackgroundDrawableTvBlueLightShapeLiveClarityChooseBgDrawableTvBlueLightShapeLiveClarityCommonBg);
            this.tvBlueLight.setTextColor(choosePositionTvBlueLightProjectionActiveOneTextage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCommonClarity, choosePositionTvCommonClarityActiveBackgroundBackgroundDrawableTvCommonClarityShapeLiveClarityChooseBgDrawableTvCommonClarityShapeLiveClarityCommonBg);
            this.tvCommonClarity.setTextColor(choosePositionTvCommonClarityProjectionActiveFourTextage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHeightClarity, choosePositionTvHeightClarityActiveBackgroundBackgroundDrawableTvHeightClarityShapeLiveClarityChooseBgDrawableTvHeightClarityShapeLiveClarityCommonBg);
            this.tvHeightClarity.setTextColor(choosePositionTvHeightClarityProjectionActiveThreeTextage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSuperClarity, choosePositionTvSuperClarityActiveBackgroundBackgroundDrawableTvSuperClarityShapeLiveClarityChooseBgDrawableTvSuperClarityShapeLiveClarityCommonBg);
            this.tvSuperClarity.setTextColor(choosePositionTvSuperClarityProjectionActiveTwoTextage);
        }
        // All four views share one adapter, so the callback has to tell them apart by the View it
        // receives.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvBlueLight.setOnClickListener(listenerTvBlueLightAndroidViewViewOnClickListenerTvCommonClarityAndroidViewViewOnClickListenerTvHeightClarityAndroidViewViewOnClickListenerTvSuperClarityAndroidViewViewOnClickListener);
            this.tvCommonClarity.setOnClickListener(listenerTvBlueLightAndroidViewViewOnClickListenerTvCommonClarityAndroidViewViewOnClickListenerTvHeightClarityAndroidViewViewOnClickListenerTvSuperClarityAndroidViewViewOnClickListener);
            this.tvHeightClarity.setOnClickListener(listenerTvBlueLightAndroidViewViewOnClickListenerTvCommonClarityAndroidViewViewOnClickListenerTvHeightClarityAndroidViewViewOnClickListenerTvSuperClarityAndroidViewViewOnClickListener);
            this.tvSuperClarity.setOnClickListener(listenerTvBlueLightAndroidViewViewOnClickListenerTvCommonClarityAndroidViewViewOnClickListenerTvHeightClarityAndroidViewViewOnClickListenerTvSuperClarityAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts the ViewOnClickListener callback to Android's View.OnClickListener, so one object can
     * be set on several views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private function.callback.ViewOnClickListener value;
        /**
         * Replaces the stored callback. It returns null for a null callback, so callers then
         * assign no click listener, and otherwise returns this same instance.
         */
        public OnClickListenerImpl setValue(function.callback.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
