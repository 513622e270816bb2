/*
 * Binds the gift dialog. A click listener drives both send buttons, and the view model's selected
 * gift amount sets the text of the amount button. setListener sets bit 0x1 and setViewModel sets
 * 0x2, and invalidateAll sets 0x4. Each setter then requests a rebind, and executeBindings copies
 * and clears the flags under the instance lock. Afterwards it updates the buttons' click handlers
 * only when 0x1 or 0x4 is set, and the amount text only when 0x2 or 0x4 is set. Four views carry
 * no bindings and are only located by id.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.GiftAmountModel;
import com.garvetra.app_user.viewmodel.GiftViewModel;

import function.callback.ViewOnClickListener;
import function.magicindicator.MagicIndicator;
import function.widget.WrapContentHeightViewPager;
import function.widget.drawable.RoundButton;
import function.widget.drawable.RoundConstraintLayout;

public class DialogGiftBindingImpl extends DialogGiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These four views take slots 3 to 6 because they are found by id; slots 0 to 2 hold the root
    // layout, the amount button and the send button.
    sViewsWithIds.put(R.id.gift_layout, 3);
    sViewsWithIds.put(R.id.gift_vp, 4);
    sViewsWithIds.put(R.id.view_page_indicator, 5);
    sViewsWithIds.put(R.id.balance_tv, 6);
  }

  /**
   * Created on the first pass that has a non-null listener, then reused with only its delegate
   * replaced.
   */
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public DialogGiftBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover the root, the two bound buttons and the four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LinearLayout) bindings[3]
        , (RoundConstraintLayout) bindings[0]
        , (WrapContentHeightViewPager) bindings[4]
        , (Button) bindings[2]
        , (RoundButton) bindings[1]
        , (MagicIndicator) bindings[5]
        );
    // Clears the tags used to find the bound views; setRootTag marks the root with this binding.
    this.giftMainLayout.setTag(null);
    this.sendGiftBt.setTag(null);
    this.sendGiftNumBt.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x4 and schedules the first pass, which refreshes both
    // the click handlers and the amount text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ids 4 and 9 match the values the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (4 == variableId) {
      setListener((ViewOnClickListener) variable);
    }
    else if (9 == variableId) {
      setViewModel((GiftViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable ViewOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The OR keeps bits already pending, so setting the listener and then the view model before
      // a pass yields 0x3 and both updates run together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setViewModel(@Nullable GiftViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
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
      // Copying and zeroing under the lock means a setter running during this pass sets its bit
      // again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ViewOnClickListener listener = mListener;
    GiftAmountModel viewModelSelectGiftAmountModel = null;
    GiftViewModel viewModel = mViewModel;
    String viewModelSelectGiftAmountModelNum = null;
    View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

    // 0x5 is listener 0x1 plus invalidate-all 0x4; a pass caused only by setViewModel (0x2) skips
    // this block, since 0x2 & 0x5 is 0.
    if (((dirtyFlags & 0x5L) != 0) && (listener != null)) {
      // read listener::onClick

      OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListenerSetValue = mListenerOnClickAndroidViewViewOnClickListener;
      listenerOnClickAndroidViewViewOnClickListenerSetValue = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
      listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListenerSetValue.setValue(listener);
    }

    // 0x6 is view model 0x2 plus 0x4. The chain stops at the first null, so a missing view model
    // or selection leaves the number null.
    if ((dirtyFlags & 0x6L) != 0) {
        // read viewModel.getSelectGiftAmountModel().getNum()
        if (viewModel != null) {
            viewModelSelectGiftAmountModel = viewModel.getSelectGiftAmountModel();
        }
        if (viewModelSelectGiftAmountModel != null) {
            viewModelSelectGiftAmountModelNum = viewModelSelectGiftAmountModel.getNum();
        }
    }

    // Both send buttons get the same wrapper; the clicked view is passed to the listener, and a
    // null listener removes both handlers.
    if ((dirtyFlags & 0x5L) != 0) {
        this.sendGiftBt.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        this.sendGiftNumBt.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
    }
    // Runs under the same 0x6 condition as the read above, so a null number is applied only when
    // the view model or its selection is null.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.sendGiftNumBt, viewModelSelectGiftAmountModelNum);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    private ViewOnClickListener value;
    public OnClickListenerImpl setValue(ViewOnClickListener value) {
      this.value = value;
      // A null delegate yields null, so the caller clears the buttons' handlers instead of
      // installing a wrapper with nothing to call.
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
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
