/*
 * Stands in for the UGCKit short-video kit's recording interface
 * (com.tencent.qcloud.ugckit.module.record.interfaces.IVideoRecordKit): how the recording view
 * tells its screen that recording was left or finished.
 */
package com.tencent.qcloud.ugckit.module.record.interfaces;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoRecordKit {

    interface OnRecordListener {
        void onRecordCanceled();

        void onRecordCompleted(UGCKitResult result);
    }
}
