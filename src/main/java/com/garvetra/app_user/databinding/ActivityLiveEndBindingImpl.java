/*
 * Pushes the live-end values into their views in a deferred pass. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings then copies and clears the
 * bits and updates only the views whose bits are set. The bits are nickname 0x1, listener 0x2 and
 * avatar URL 0x4. invalidateAll sets 0x8, and every mask tests 0x8, so that bit refreshes all
 * three views. Setters and the binding pass share the flags under the instance lock, so several
 * setter calls made before one pass merge into a single update.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvetra.app_user.R;
import com.wb.base.bindingconfig.BindingConfig;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;
import function.widget.imageview.CircleImageView;

public class ActivityLiveEndBindingImpl extends ActivityLiveEndBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_live_end, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Created on the first pass that has a non-null listener and reused afterwards, so a new
   * listener only swaps the delegate that this wrapper forwards to.
   */
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public ActivityLiveEndBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root layout, the three bound views and the id-only live-end text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityLiveEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundButton) bindings[3]
        , (CircleImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these views; setRootTag then marks the root
    // with this binding object.
    this.btBackHome.setTag(null);
    this.imgAvatar.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // By this point the field initializer has set mDirtyFlags to all ones; this call narrows it to
    // 0x8 and schedules the first pass, which still refreshes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough, because the masks 0xa, 0xc and 0x9 in executeBindings all contain
        // it.
        mDirtyFlags = 0x8L;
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
    // These ids are the ones each setter passes to notifyPropertyChanged, so setVariable(7, name)
    // acts like setNickName(name); any other id returns false and changes nothing.
    if (7 == variableId) {
      setNickName((String) variable);
    }
    else if (4 == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (1 == variableId) {
      setAvatarUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNickName(@Nullable String NickName) {
    this.mNickName = NickName;
    synchronized(this) {
      // The OR keeps the bits that other setters left waiting for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    // Only schedules the pass; the views change later, when executeBindings runs.
    super.requestRebind();
  }
  public void setListener(@Nullable ViewOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setAvatarUrl(@Nullable String AvatarUrl) {
    this.mAvatarUrl = AvatarUrl;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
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
      // Copying and clearing under the lock means a setter that runs during the pass sets its bit
      // again and gets a later pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String nickName = mNickName;
    ViewOnClickListener listener = mListener;
    String avatarUrl = mAvatarUrl;
    View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

    // 0xa is listener 0x2 plus invalidate-all 0x8. After setListener alone, dirtyFlags is 0x2, and
    // 0x2 & 0xa is nonzero, so the wrapper is refreshed. With a null listener the local stays
    // null.
    if (((dirtyFlags & 0xaL) != 0) && (listener != null)) {
      // read listener::onClick

      OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListenerSetValue = mListenerOnClickAndroidViewViewOnClickListener;
      listenerOnClickAndroidViewViewOnClickListenerSetValue = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
      listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListenerSetValue.setValue(listener);
    }

    if ((dirtyFlags & 0xaL) != 0) {
        // Passing null here removes the button's click handler.
        this.btBackHome.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
    // 0xc is avatar 0x4 plus 0x8; a pass triggered only by setNickName (0x1) skips the image load.
    if ((dirtyFlags & 0xcL) != 0) {
        BindingConfig.loadImage(this.imgAvatar, avatarUrl, 0, false);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.tvName, nickName);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    private ViewOnClickListener value;
    /**
     * Returning null for a null delegate lets the caller hand the result straight to
     * setOnClickListener.
     */
    public OnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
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
      flag 0 (0x1L): nickName
      flag 1 (0x2L): listener
      flag 2 (0x4L): avatarUrl
      flag 3 (0x8L): null
    flag mapping end*/
}
