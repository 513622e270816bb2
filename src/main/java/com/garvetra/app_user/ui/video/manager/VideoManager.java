/*
 * Starts video recording, then uploads the returned clip and reports a successful publish.
 * startVideoRecord launches TCVideoRecordActivity through AvoidOnResult, so the caller needs no
 * onActivityResult of its own. An OK result carrying a UGCKitResult is handed to
 * VideoUoloadManager with its output and cover paths, and Callback fires only when the upload's
 * retCode is 0. Cancelled recordings and null results end silently; failed uploads show their
 * message as a toast.
 */
package com.garvetra.app_user.ui.video.manager;

import android.app.Activity;
import android.content.Intent;

import com.garvetra.app_user.ui.video.TCVideoEditerActivity;
import com.garvetra.app_user.ui.video.TCVideoRecordActivity;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.wb.base.manager.VideoUoloadManager;
import com.wb.base.videoupload.TXUGCPublishTypeDef;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;

import function.utils.ToastUtils;

public class VideoManager {


    /**
     * Called only after a successful upload, with the publish result.
     */
    public interface Callback{
        void onResult(TXUGCPublishTypeDef.TXPublishResult result);
    }

    /**
     * 录像
     */
    public static void startVideoRecord(Activity activity,Callback callback) {
        Intent intent = new Intent(activity, TCVideoRecordActivity.class);
        // The request code and the result extra key both come from TCVideoEditerActivity, so the
        // recorder must return its result under those.
        new AvoidOnResult(activity).startForResult(intent, TCVideoEditerActivity.REQUEST_CODE_VIDEO, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK) {
                    UGCKitResult result = (UGCKitResult) data.getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
                    if(result != null){
                        //视频上传
                        new VideoUoloadManager(activity,result.outputPath,result.coverPath, new VideoUoloadManager.PublishResultListener(){

                            @Override
                            public void publishResult(TXUGCPublishTypeDef.TXPublishResult result) {
                                // A retCode of 0 counts as success; any other code shows descMsg
                                // and skips the callback.
                                if(result.retCode == 0){
                                    // A null callback is allowed; the upload still runs, but
                                    // nothing is reported.
                                    if(callback != null){
                                        callback.onResult(result);
                                    }
                                } else {
                                    ToastUtils.show(result.descMsg);
                                }
                            }
                        }).upload();
                    }
                }
            }
        });
    }
}
