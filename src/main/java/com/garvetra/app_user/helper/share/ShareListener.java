/*
 * A share callback that shows a toast on error and on cancel and leaves start and result empty. A
 * caller that needs to react to success overrides onResult.
 */
package com.garvetra.app_user.helper.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import function.utils.ToastUtils;

/**
 * 分享回调：失败与取消给出提示，成功交给调用方处理
 */
public class ShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.show("分享已取消");
    }
}
