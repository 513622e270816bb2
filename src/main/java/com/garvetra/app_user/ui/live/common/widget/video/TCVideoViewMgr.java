/*
 * Owns the three small co-streaming windows of the page and hands them out by user id. The
 * constructor looks up each window's six views in the activity and wraps them in a TCVideoView.
 * applyVideoView and the two recycle methods then move a window between free and taken by setting
 * its userID and used flag, under the manager's lock. showLog reaches only the windows currently
 * taken.
 */
package com.garvetra.app_user.ui.live.common.widget.video;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.garvetra.app_user.R;
import com.ruffian.library.RTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦小窗管理：页面上的三个小窗（video_player1..3 及其踢出按钮、loading、卡片），按用户分配和回收
 */
public class TCVideoViewMgr {
    private final List<TCVideoView> mVideoViews = new ArrayList<>();

    public TCVideoViewMgr(Activity activity, TCVideoView.OnRoomViewListener listener) {
        // Each row is one window, with its columns in the order the TCVideoView constructor takes
        // them: video view, kick-out button, loading background, loading image, text view and
        // card.
        int[][] ids = {
                {R.id.video_player1, R.id.btn_kick_out1, R.id.loading_background1, R.id.loading_imageview1, R.id.rt_1, R.id.cv_1},
                {R.id.video_player2, R.id.btn_kick_out2, R.id.loading_background2, R.id.loading_imageview2, R.id.rt_2, R.id.cv_2},
                {R.id.video_player3, R.id.btn_kick_out3, R.id.loading_background3, R.id.loading_imageview3, R.id.rt_3, R.id.cv_3}};
        for (int[] slot : ids) {
            mVideoViews.add(new TCVideoView((TXCloudVideoView) activity.findViewById(slot[0]), (Button) activity.findViewById(slot[1]),
                    (FrameLayout) activity.findViewById(slot[2]), (ImageView) activity.findViewById(slot[3]),
                    (RTextView) activity.findViewById(slot[4]), (CardView) activity.findViewById(slot[5]), listener));
        }
    }

    /**
     * 第一个小窗（观众连麦时放自己的预览）
     */
    public TCVideoView getFirstRoomView() {
        return mVideoViews.get(0);
    }

    /**
     * 给用户分配小窗：已分配的返回原小窗，否则占用一个空闲小窗；没有空闲的返回 null
     */
    public synchronized TCVideoView applyVideoView(String userID) {
        if (userID == null) {
            return null;
        }
        // A user who already has a window gets the same one back, so calling this twice for one id
        // never takes two windows.
        for (TCVideoView view : mVideoViews) {
            if (userID.equals(view.userID)) {
                view.setUsed(true);
                return view;
            }
        }
        // Otherwise the first free window in row order is taken; with all three taken, the result
        // is null.
        for (TCVideoView view : mVideoViews) {
            if (!view.isUsed) {
                view.setUsed(true);
                view.userID = userID;
                return view;
            }
        }
        return null;
    }

    /**
     * 回收该用户的小窗
     */
    public synchronized void recycleVideoView(String userID) {
        for (TCVideoView view : mVideoViews) {
            if (userID != null && userID.equals(view.userID)) {
                view.userID = null;
                view.setUsed(false);
            }
        }
    }

    /**
     * 回收全部小窗
     */
    public synchronized void recycleVideoView() {
        for (TCVideoView view : mVideoViews) {
            view.userID = null;
            view.setUsed(false);
            // Unlike the per-user recycle, this also calls onDestroy on every video view.
            view.videoView.onDestroy();
        }
    }

    public void showLog(boolean show) {
        for (TCVideoView view : mVideoViews) {
            if (view.isUsed) {
                view.videoView.showLog(show);
            }
        }
    }
}
