/*
 * Binds a GiftListEntity to the gift hint item. The avatar and gift image go through
 * BindingConfig.loadImage, the user name and send count become text, and the message is the
 * send_gift_hint_format string filled with the gift name. setModel registers the model in local
 * field slot 0, so a whole-model change event reaches onFieldChange, sets dirty bit 0x1 and leads
 * to a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and rewrites all five views when either bit is set.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;
import com.wb.base.bindingconfig.BindingConfig;

import function.widget.imageview.CircleImageView;

public class GoodsItemGiftHintBindingImpl extends GoodsItemGiftHintBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Only the content container is listed here, at slot 6; slot 0 is the root, and slots 1 to 5
     * hold the avatar, user name, message, gift image and gift count.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_Content, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // 追踪 脏变量, 即发生改变的变量的集合, 通过二进制表示
    private long mDirtyFlags = -1L;

    public GoodsItemGiftHintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GoodsItemGiftHintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // One local field, slot 0, for the observed model.
        super(bindingComponent, root, 1
                , (CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (CircleImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );

        this.crvheadimage.setTag(null);
        this.giftNum.setTag(null);
        this.ivgift.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);

        // 更新标记
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 over any pending bits; that bit alone passes the 0x3 mask, so every view
            // is rebound.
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
        // model 需要与xml里面保持一致 name
        if (6 == variableId) {
            setModel((GiftListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable GiftListEntity Model) {
        // 通过 updateRegistration() 来监听 变量的变化
        updateRegistration(0, Model);
        // Registration comes first so the change listener moves off the previous model before the
        // field is replaced.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot id returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeModel((GiftListEntity) object, fieldId);
            }
        }
        return false;
    }

    // Only a change of the whole model marks it dirty
    private boolean onChangeModel(GiftListEntity Model, int fieldId) {
        // Returning true tells the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // 绑定赋值
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a change arriving mid-pass sets a new
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 变量的取值
        java.lang.String modelUserName = null;
        java.lang.String modelImage = null;
        java.lang.String modelUserAvatar = null;
        java.lang.String modelGiftName = null;
        java.lang.String modelSendGiftCount = null;
        java.lang.String tvMessageAndroidStringSendGiftHintFormatModelGiftName = null;

        GiftListEntity Model = mModel;


        if ((dirtyFlags & 0x3L) != 0) {

            // Each getter is guarded separately; with a null model all five strings stay null.
            if(Model != null){
                modelUserName = Model.getUserName();
            }

            if(Model != null){
                modelImage = Model.getImage();
            }

            if(Model != null){
                modelUserAvatar = Model.getUserAvatar();
            }

            if(Model != null){
                modelGiftName = Model.getGiftName();
            }

            if(Model != null){
                modelSendGiftCount = Model.getSendGiftCount();
            }


            // Formatted even when the model is null, in which case the gift name argument is null.
            tvMessageAndroidStringSendGiftHintFormatModelGiftName = this.tvMessage.getResources().getString(R.string.send_gift_hint_format, modelGiftName);
        }

        // 绑定值
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar goes into the head image and the gift picture into ivgift; the last two
            // arguments are passed to BindingConfig.loadImage unchanged.
            BindingConfig.loadImage(this.crvheadimage, modelUserAvatar, 0, false);

            TextViewBindingAdapter.setText(this.giftNum, modelSendGiftCount);

            BindingConfig.loadImage(this.ivgift, modelImage, 0, false);

            TextViewBindingAdapter.setText(this.tvMessage, tvMessageAndroidStringSendGiftHintFormatModelGiftName);
            TextViewBindingAdapter.setText(this.tvUserName, modelUserName);
        }
        return;
    }

}
