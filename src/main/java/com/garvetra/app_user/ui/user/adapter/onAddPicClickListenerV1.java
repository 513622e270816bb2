/*
 * Add-cell callback from ImageTextAdapter, carrying that adapter's moreType value.
 */
package com.garvetra.app_user.ui.user.adapter;

public interface onAddPicClickListenerV1 {
    void onAddPicClick(int moreType);
}
