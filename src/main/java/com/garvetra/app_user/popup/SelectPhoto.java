/*
 * Bottom sheet with three actions: close, take a photo, or pick from the album. Both picture
 * actions first request camera and storage-read permission through RxPermissions, then hand off to
 * PictureSelectorHelper with the hosting activity. The sheet dismisses right after starting the
 * request and does not wait for the result.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.help.PictureSelectorHelper;
import function.utils.ToastUtils;

public class SelectPhoto extends BottomPopupView {

    private FragmentActivity activity;

    /**
     * 构造方法
     *
     * @param context
     */
    public SelectPhoto(Context context) {
        super(context);
        // The context must be a FragmentActivity, since RxPermissions and the picture helper are
        // built on it; any other context throws ClassCastException here.
        activity = (FragmentActivity) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edittop_img;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // tv_photo passes false, which takes the camera branch; tv_choose passes true, which opens
        // the album.
        findViewById(R.id.tv_photo).setOnClickListener(view -> {
            chooseImage(false);
            dismiss();
        });
        findViewById(R.id.tv_choose).setOnClickListener(view -> {
            chooseImage(true);
            dismiss();
        });
    }

    private void chooseImage(boolean isPhoto) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE").subscribe(aBoolean -> {
            // The single Boolean is true only when every requested permission was granted, so a
            // partial grant takes the toast branch.
            if (aBoolean) {
                if (isPhoto) {
                    // 选择相册
                    PictureSelectorHelper.chooseImage(activity, true);
                } else {
                    // 打开相机
                    PictureSelectorHelper.openCamera(activity, true);
                }
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

}
