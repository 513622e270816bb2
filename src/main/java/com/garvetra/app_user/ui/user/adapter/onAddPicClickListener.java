/*
 * Callback ImageAdapter fires when its add-photo cell is tapped.
 */
package com.garvetra.app_user.ui.user.adapter;

public interface onAddPicClickListener {     //添加图片按钮点击事件接口
    void onAddPicClick();
}
