/*
 * Shows an animated bottom dialog for choosing and sending a gift in a live room. The constructor
 * stores the streamer id, room id, session id and a success listener, then starts the base setup.
 * getViewModel hands those values and the binding to a new GiftViewModel. bindView registers this
 * dialog as the item listener of the view model's gift adapter, so a tapped gift goes to
 * updateSelectStatus, and the send button calls sendGift.
 */
package com.garvetra.app_user.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.LiveGiftAdapter;
import com.garvetra.app_user.databinding.DialogGiftBinding;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_user.viewmodel.GiftViewModel;

import function.widget.dialog.BaseDialog;
import function.widget.dialog.BaseViewModel;

public class GiftDialog extends BaseDialog<DialogGiftBinding> implements OnItemClickListener {

    private String mLiveUserId;
    private String mRoomId;
    private String mSessionId;
    private GiftViewModel.OnGiftSendSuccessListener mOnGiftSendSuccessListener;

    public GiftDialog(@NonNull Context context, String liveUserId,
                      String roomId, String sessionId,
                      GiftViewModel.OnGiftSendSuccessListener onGiftSendSuccessListener) {
        super(context);
        mLiveUserId = liveUserId;
        mRoomId = roomId;
        mSessionId = sessionId;
        mOnGiftSendSuccessListener = onGiftSendSuccessListener;

        // Called only after all four fields are set, so anything it triggers that reaches
        // getViewModel sees real values rather than nulls.
        initBaseData();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Creates a fresh GiftViewModel on each call from the current binding and the ids and
        // listener stored by the constructor.
        return new GiftViewModel(getBinding(), mLiveUserId,
                mRoomId, mSessionId, mOnGiftSendSuccessListener);
    }

    @Override
    protected int getAnim() {
        return R.style.AnimBottom;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_gift;
    }


    @Override
    protected void bindView() {
        super.bindView();
        // Runs after the base binding, and routes taps on the view model's gift adapter back to
        // this dialog's onItemClick.
        getBinding().getViewModel().getGiftViewPageAdapter().setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the send button then triggers sendGift on
        // the view model.
        super.onClick(v);
        if (v.getId() == R.id.send_gift_num_bt) {

        } else if (v.getId() == R.id.send_gift_bt) {
            getBinding().getViewModel().sendGift();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only LiveGiftAdapter taps are handled; taps from any other adapter are ignored.
        if (adapter instanceof LiveGiftAdapter) {
            LiveGiftAdapter giftAdapter = (LiveGiftAdapter) adapter;
            // The position indexes the adapter's own data list, and the gift found there becomes
            // the view model's selection.
            GiftListEntity selectGiftModel = giftAdapter.getData().get(position);
            getBinding().getViewModel().updateSelectStatus(selectGiftModel);
        }
    }

}
