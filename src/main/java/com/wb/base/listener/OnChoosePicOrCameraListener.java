/*
 * Callback with one method per image source the user can pick.
 */
package com.wb.base.listener;

/**
 * 选择图片来源：相册或拍照
 */
public interface OnChoosePicOrCameraListener {

    void choosePic();

    void chooseCamera();
}
