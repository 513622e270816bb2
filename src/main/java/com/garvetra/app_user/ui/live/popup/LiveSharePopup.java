/*
 * Bottom-sheet share panel. onCreate looks up five buttons by id and registers the popup itself as
 * their shared click listener. onClick then branches on the tapped view's id, and the cancel
 * button's branch dismisses the popup.
 */
package com.garvetra.app_user.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;

/**
 * 分享弹窗
 */
public class LiveSharePopup extends BottomPopupView implements View.OnClickListener {
    private Button mWxFriendBtn;
    private Button mWxWechatBtn;
    private Button mQqBtn;
    private Button mFansBtn;
    private Button mCancelBtn;



    public LiveSharePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_share_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mWxFriendBtn = findViewById(R.id.wx_friend_btn);
        mWxWechatBtn = findViewById(R.id.wx_wechat_btn);
        mQqBtn = findViewById(R.id.qq_btn);
        mFansBtn = findViewById(R.id.fans_btn);
        mCancelBtn = findViewById(R.id.cancel_btn);

        // Listeners are attached only after every lookup. If an id is absent from the layout,
        // findViewById returns null and the call here throws.
        mWxFriendBtn.setOnClickListener(this);
        mWxWechatBtn.setOnClickListener(this);
        mQqBtn.setOnClickListener(this);
        mFansBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }
}
