/*
 * Mutable holder pairing a play URL with its TXVodPlayer, player view, review status and list
 * position.
 */
package com.garvetra.app_user.ui.dynamic.model;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfo {
    public String  playURL;
    public TXVodPlayer vodPlayer;
    public View     playerView;
    public int      reviewstatus;
    public boolean  isBegin;
    public int pos;
}
