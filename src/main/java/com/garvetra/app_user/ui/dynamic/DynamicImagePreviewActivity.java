/*
 * Extends the nine-grid image preview so that tapping a shown image offers to save it. A tap opens
 * a confirm dialog asking to save the picture locally. Confirming fetches the large image as a
 * bitmap and writes it to the device gallery, with a toast when the save succeeds.
 */
package com.garvetra.app_user.ui.dynamic;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import function.utils.BitmapUtil;
import function.utils.ToastUtils;
import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridPreviewActivity;

public class DynamicImagePreviewActivity extends NineGridPreviewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click listener is set on the pager adapter inherited from the parent, after the
        // parent's onCreate has run.
        viewPager2Adapter.setClickImageListener(nineGridItem -> showHint(nineGridItem));
    }

    private void showHint(NineGridItem imageInfo) {
        new XPopup.Builder(this)
                .asConfirm("", "保存图片到本地",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Saves the large-image URL of the tapped item.
                                saveImage(imageInfo.getBigImageUrl());
                            }
                        })
                .show();
    }

    private void saveImage(String imgUrl) {
        // Glide decodes the URL into a Bitmap. If loading fails, onResourceReady is never called,
        // so nothing is saved and no toast appears.
        Glide.with(this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapUtil.saveImageToGallery(getApplicationContext(), resource,
                        () -> ToastUtils.show("保存成功"));
            }
        });
    }
}
