/*
 * Holds the danmaku view and a pause flag that the page's lifecycle drives. pause hides the view
 * and makes addDanmu ignore new text, and resume shows it again. destroy hides the view with GONE,
 * drops it and clears the buffer. addDanmu keeps formatted lines in a list of at most 50, dropping
 * the oldest first.
 */
package com.garvetra.app_user.ui.live.common.widget.danmaku;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.LinkedList;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * 弹幕管理：把收到的弹幕交给弹幕层显示；页面暂停时弹幕层隐藏、不收弹幕，销毁后不再接收。
 */
public class TCDanmuMgr {
    /**
     * 弹幕层上保留的最多条数
     */
    private static final int MAX_DANMU = 50;
    private final LinkedList<String> mDanmus = new LinkedList<>();
    private IDanmakuView mDanmakuView;
    private boolean mPaused;

    public TCDanmuMgr(Context context) {
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    /**
     * 加一条弹幕，显示为“昵称：内容”
     */
    public void addDanmu(String avatar, String nickname, String text) {
        // After destroy the view is null, so every later addDanmu returns here; empty text is
        // dropped too.
        if (mDanmakuView == null || mPaused || TextUtils.isEmpty(text)) {
            return;
        }
        mDanmus.addLast(TextUtils.isEmpty(nickname) ? text : nickname + "：" + text);
        if (mDanmus.size() > MAX_DANMU) {
            mDanmus.removeFirst();
        }
    }

    public void resume() {
        mPaused = false;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.VISIBLE);
        }
    }

    public void pause() {
        mPaused = true;
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.INVISIBLE);
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.setVisibility(View.GONE);
            mDanmakuView = null;
        }
        mDanmus.clear();
    }
}
