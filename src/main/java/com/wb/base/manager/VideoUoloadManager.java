/*
 * Shows a non-cancellable loading dialog as soon as it is constructed, then uploads a video and
 * cover through `TXUGCPublish` when `upload()` is called, so the constructor must run before
 * `upload()`. This class registers itself as the publisher's listener: progress callbacks write a
 * percentage into the dialog, and completion closes the dialog before handing the result to the
 * caller's `PublishResultListener`. Tapping the dialog's root view cancels the publish in progress
 * and closes the dialog, so the dialog, the publisher and the listener share one upload.
 */
package com.wb.base.manager;

import android.content.Context;
import android.view.View;

import com.wb.base.network.NetDialogImpl;
import com.wb.base.util.SignatureUtils;
import com.wb.base.videoupload.TXUGCPublish;
import com.wb.base.videoupload.TXUGCPublishTypeDef;

import function.utils.ToastUtils;

public class VideoUoloadManager implements TXUGCPublishTypeDef.ITXVideoPublishListener{

    private NetDialogImpl mINetDialog;
    private TXUGCPublish mVideoPublish = null;
    private PublishResultListener mListener;
    private Context mContext;
    private String mVideoPath;
    private String mCoverPath;

    public interface PublishResultListener{
        void publishResult(TXUGCPublishTypeDef.TXPublishResult result);
    }

    public VideoUoloadManager(Context context, String videoPath, String coverPath, PublishResultListener listener){
        this.mContext = context;
        this.mVideoPath = videoPath;
        this.mCoverPath = coverPath;
        this.mListener = listener;
        this.mINetDialog = new NetDialogImpl();
        this.mINetDialog.init(context);
        this.mINetDialog.setCancelable(false);
        // The root click handler reaches `mVideoPublish`, which `upload()` creates, so a tap
        // before `upload()` has nothing to cancel.
        this.mINetDialog.configRootListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("已取消上传");
                mVideoPublish.canclePublish();
                mINetDialog.dismiss();
            }
        });
        this.mINetDialog.show();
    }

    public VideoUoloadManager upload() {
        // The publisher is created once and reused, so calling `upload()` again does not register
        // a second listener.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(AppManager.getInstance().getContext(), "independence_android");
            mVideoPublish.setAppId(0);
            mVideoPublish.setListener(VideoUoloadManager.this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = SignatureUtils.geiSigin(
                "YOUR_SECRET_ID",
                "YOUR_SECRET_KEY");
        param.videoPath = this.mVideoPath;
        param.coverPath = this.mCoverPath;
        int publishCode  = mVideoPublish.publishVideo(param);
        // A rejected start closes the dialog here, so it does not stay on screen waiting for
        // callbacks.
        if(publishCode != TXUGCPublish.PUBLISH_OK) {
            ToastUtils.show("发布失败，错误码：" + publishCode);
            mINetDialog.dismiss();
        }
        // Returns this instance so construction and `upload()` can be chained.
        return this;
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing keeps the integer percentage exact; for example, 512 of 2048
        // bytes gives 51200 / 2048 = 25%.
        mINetDialog.setMessage(String.valueOf(uploadBytes * 100 / totalBytes) + "%");
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // The dialog closes before the caller is notified, and a null listener simply skips the
        // notification.
        mINetDialog.dismiss();
        if(mListener != null){
            mListener.publishResult(result);
        }
    }
}
