/*
 * Pushes a GiftListEntity onto a gift row: the gift name, the image, the formatted value text, and
 * a background and text colour chosen by the entity's selected flag. setModel stores the entity,
 * registers it in observation slot 0 and sets dirty bit 0x1. invalidateAll sets bit 0x2, and a
 * whole-object change reported for slot 0 sets 0x1 again; each of these paths then asks for a
 * rebind. executeBindings takes the flags and clears them under the object lock, and when either
 * bit is set it writes all five view properties.
 */
package com.garvetra.app_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garvetra.app_user.R;

public class DialogItemGiftBindingImpl extends DialogItemGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DialogItemGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views by their binding tags: index 0 is the root LinearLayout,
        // 1 the ImageView, 2 the gift name TextView and 3 the value TextView. No id-only views are
        // listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogItemGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the model's observer registration in setModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.gift1Layout.setTag(null);
        this.gift1Tv.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.money1Tv.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first rebind fills every view even before any model is
        // set.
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
        // Variable id 6 is the model; any other id returns false, so the caller learns this layout
        // has no such variable.
        if (6 == variableId) {
            setModel((com.garvetra.app_user.ui.live.common.msg.GiftListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garvetra.app_user.ui.live.common.msg.GiftListEntity Model) {
        // Registers the new model in slot 0, so its later property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.garvetra.app_user.ui.live.common.msg.GiftListEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.garvetra.app_user.ui.live.common.msg.GiftListEntity Model, int fieldId) {
        // Field id 0 stands for a change of the whole object. Only that marks the row dirty; other
        // field ids return false and cause no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelImage = null;
        android.graphics.drawable.Drawable modelSelectGift1LayoutAndroidDrawableGiftBgSeletctGift1LayoutAndroidDrawableGiftBgNomal = null;
        int modelGiftValue = 0;
        java.lang.String money1TvAndroidStringGiftMoneyFormatModelGiftValue = null;
        boolean modelIsSelect = false;
        int modelSelectMoney1TvAndroidColorWhiteMoney1TvAndroidColorColorGray = 0;
        com.garvetra.app_user.ui.live.common.msg.GiftListEntity model = mModel;
        java.lang.String modelGiftName = null;

        // With a null model every read is skipped. Name and image stay null, the value is 0 and
        // isSelect is false, so the row shows the normal background and gray value text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.giftValue
                    modelGiftValue = model.getGiftValue();
                    // read model.isSelect
                    modelIsSelect = model.isSelect();
                    // read model.giftName
                    modelGiftName = model.getGiftName();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read @{@string/gift_money_format(model.getGiftValue())}
                money1TvAndroidStringGiftMoneyFormatModelGiftValue = money1Tv.getResources().getString(R.string.gift_money_format, modelGiftValue);


                // read model.isSelect ? @drawable/gift_bg_seletct : @drawable/gift_bg_nomal
                modelSelectGift1LayoutAndroidDrawableGiftBgSeletctGift1LayoutAndroidDrawableGiftBgNomal = ((modelIsSelect) ? (getDrawableFromResource(gift1Layout, R.drawable.gift_bg_seletct)) : (getDrawableFromResource(gift1Layout, R.drawable.gift_bg_nomal)));
                // read model.isSelect ? @color/white : @color/color_gray
                modelSelectMoney1TvAndroidColorWhiteMoney1TvAndroidColorColorGray = ((modelIsSelect) ? (getColorFromResource(money1Tv, R.color.white)) : (getColorFromResource(money1Tv, R.color.color_gray)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.gift1Layout, modelSelectGift1LayoutAndroidDrawableGiftBgSeletctGift1LayoutAndroidDrawableGiftBgNomal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gift1Tv, modelGiftName);
            com.wb.base.bindingconfig.BindingConfig.loadImage(this.mboundView1, modelImage, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.money1Tv, money1TvAndroidStringGiftMoneyFormatModelGiftValue);
            this.money1Tv.setTextColor(modelSelectMoney1TvAndroidColorWhiteMoney1TvAndroidColorColorGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
