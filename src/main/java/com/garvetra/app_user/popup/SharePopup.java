/*
 * Bottom sheet over the popup_share layout in which each of the five wired buttons only dismisses
 * the sheet; a tap does nothing else.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;

/**
 * 分享弹框
 */

public class SharePopup extends BottomPopupView {

    /**
     * 构造方法
     *
     * @param context
     */
    public SharePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All five listeners are identical. The layout must contain every one of these ids, or
        // findViewById returns null and onCreate throws.
        findViewById(R.id.share_pyq).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 微信好友
        findViewById(R.id.share_wxhy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.share_qqhy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.share_ql).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.share_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
