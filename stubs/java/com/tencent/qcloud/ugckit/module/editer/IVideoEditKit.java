/*
 * Stands in for the UGCKit short-video kit's editing interface
 * (com.tencent.qcloud.ugckit.module.editer.IVideoEditKit): how the editing view tells its screen
 * that editing was left or the edited clip is written.
 */
package com.tencent.qcloud.ugckit.module.editer;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoEditKit {

    interface OnEditListener {
        void onEditCanceled();

        void onEditCompleted(UGCKitResult result);
    }
}
