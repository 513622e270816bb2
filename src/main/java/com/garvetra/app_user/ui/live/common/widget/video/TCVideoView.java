/*
 * Wraps the views of one video slot (a cloud video view, a loading overlay with an animated icon,
 * a kick button, a chat label and a card) and switches their visibility as the slot is taken,
 * loading or released. The caller sets userID on a slot, and the kick button then reports that id
 * through OnRoomViewListener. setUsed(false) also ends any loading and hides the kick button, so
 * releasing a slot needs no separate stopLoading call.
 */
package com.garvetra.app_user.ui.live.common.widget.video;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ruffian.library.RTextView;
import com.garvetra.app_user.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoView {
    public TXCloudVideoView videoView;          // 视频显示view
    public FrameLayout loadingBkg;              // loading背景
    public ImageView loadingImg;                // loading图标
    public String userID;                       // 用户id
    public Button kickButton;                   // 踢出按钮
    /**
     * Package-private flag written only by setUsed; the constructor starts every slot as unused.
     */
    boolean isUsed;                             // 该view是否被使用
    public RTextView        Chatting;                // 该view是聊天文件
    public CardView cardview;                // 该view是cardview
    /**
     * 构造
     *
     * @param videoView  videoview
     * @param loadingBkg loading背景
     * @param loadingImg loading图标
     */
    public TCVideoView(TXCloudVideoView videoView, Button kickButton, FrameLayout loadingBkg, ImageView loadingImg
            , RTextView Chatting ,CardView cardview, final OnRoomViewListener roomViewListener) {
        this.videoView = videoView;
        this.videoView.setVisibility(View.GONE);
        this.loadingBkg = loadingBkg;
        this.loadingImg = loadingImg;
        this.Chatting = Chatting;
        this.cardview = cardview;
        isUsed = false;
        this.kickButton = kickButton;


        // The button hides itself before notifying, and nothing is reported while userID is still
        // null or no listener was given.
        kickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCVideoView.this.kickButton.setVisibility(View.INVISIBLE);
                if (TCVideoView.this.userID != null && roomViewListener != null) {
                    roomViewListener.onKickUser(TCVideoView.this.userID);
                }
            }
        });
    }

    /**
     * 开始loading
     */
    public void startLoading() {
        kickButton.setVisibility(View.INVISIBLE);
        loadingBkg.setVisibility(View.VISIBLE);
        loadingImg.setVisibility(View.VISIBLE);

        // The image resource is set again on each call, so the cast below applies to the drawable
        // just loaded from linkmic_loading.
        loadingImg.setImageResource(R.drawable.linkmic_loading);
        AnimationDrawable ad = (AnimationDrawable) loadingImg.getDrawable();
        ad.start();
    }

    /**
     * 结束loading
     * @param isAnchor 是否显示踢出按钮
     */
    public void stopLoading(boolean isAnchor) {
        // Only an anchor sees the kick button after loading; otherwise it is removed from layout
        // with GONE rather than INVISIBLE.
        kickButton.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        loadingBkg.setVisibility(View.GONE);
        loadingImg.setVisibility(View.GONE);
        // The null check covers an image view whose drawable was never set, for example when
        // stopLoading runs before any startLoading.
        AnimationDrawable ad = (AnimationDrawable) loadingImg.getDrawable();
        if (ad != null) {
            ad.stop();
        }
    }

    /**
     * 结束loading
     */
    public void stopLoading() {
        kickButton.setVisibility(View.GONE);
        loadingBkg.setVisibility(View.GONE);
        loadingImg.setVisibility(View.GONE);
        AnimationDrawable ad = (AnimationDrawable) loadingImg.getDrawable();
        if (ad != null) {
            ad.stop();
        }
    }

    /**
     * 设置该view是否被使用
     *
     * @param isUsed 是否被使用
     */
    public void setUsed(boolean isUsed) {
        videoView.setVisibility(isUsed ? View.VISIBLE : View.GONE);
        Chatting.setVisibility(isUsed ? View.VISIBLE : View.GONE);
        cardview.setVisibility(isUsed ? View.VISIBLE : View.GONE);
        // Passing false hides the kick button too, since a released slot has no user to kick.
        if (!isUsed) {
            this.stopLoading(false);
        }
        this.isUsed = isUsed;
    }

    public interface OnRoomViewListener {
        void onKickUser(String userId);
    }
}
