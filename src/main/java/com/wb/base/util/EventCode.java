/*
 * Int event codes shared across the app for logout, login, video pause/resume, home-tab selection
 * and block-word updates; all six values are distinct.
 */
package com.wb.base.util;

public class EventCode {

    public static final int EXIT_LOGIN = 0x10020;//退出登录
    public static final int VIDEO_PAUSED = 0x10040;//视频暂停
    public static final int VIDEO_RESUME = 0x10050;//视频继续播放

    public static final int SELECT_HOME_PAGE = 0x10018;//底部导航条选中首页
    public static final int BLOCK_WORD_UPDATE = 0x10019;//屏蔽词库更新
    public static final int LOGIN_SUCCESS = 0x10030;//登录成功
}
