/*
 * Wires one click listener to the login button, the close icon and the change-login-way text.
 * setListener stores the listener, sets bit 0x1 and requests a rebind. executeBindings later
 * clears the flags and, if 0x1 or the invalidate-all bit 0x2 was set, gives all three views the
 * same forwarding wrapper. The welcome text has no binding and is only located by id. The dirty
 * flags are shared between the setter and the binding pass under the instance lock.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public class ActivityVideoIntroBindingImpl extends ActivityVideoIntroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The welcome text takes slot 4 because it is found by id; slots 0 to 3 hold the root, close
    // icon, login button and change-login-way text.
    sViewsWithIds.put(R.id.tv_welcome_copy, 4);
  }

  /**
   * Built on the first pass with a non-null listener and kept for later passes, which only replace
   * its delegate.
   */
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public ActivityVideoIntroBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root layout, the three clickable views and the id-only welcome text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityVideoIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundButton) bindings[2]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the tags used to locate these views; setRootTag then marks the root with this
    // binding.
    this.btLogin.setTag(null);
    this.ivClose.setTag(null);
    this.rootView.setTag(null);
    this.tvChangeLoginWay.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the listener
    // state is applied even if setListener is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 4 is the one setListener reports through notifyPropertyChanged; any other id is rejected
    // by returning false.
    if (4 == variableId) {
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
      // The OR preserves a pending 0x2 from invalidateAll if no pass has run yet.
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
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets a concurrent setListener set its bit
      // again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewOnClickListener listener = mListener;
    View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

    // 0x3 is listener 0x1 plus invalidate-all 0x2; for example, right after construction
    // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so this block runs if a listener is already
    // set.
    if (((dirtyFlags & 0x3L) != 0) && (listener != null)) {
      // read listener::onClick

      OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListenerSetValue = mListenerOnClickAndroidViewViewOnClickListener;
      listenerOnClickAndroidViewViewOnClickListenerSetValue = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
      listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListenerSetValue.setValue(listener);
    }

    // All three views share one wrapper, and onClick passes the clicked view through, so the
    // listener can tell them apart; a null listener clears all three handlers.
    if ((dirtyFlags & 0x3L) != 0) {
        this.btLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.ivClose.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.tvChangeLoginWay.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    private ViewOnClickListener value;
    public OnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      // A null result tells the caller to clear the click handlers instead of installing a wrapper
      // with no delegate.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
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
