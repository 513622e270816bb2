package com.garvetra.app_user.ui.live.audience;

/**
 * 刷新观众列表的频率控制（同 TCFrequeControl）
 */
public class TCFanControl extends TCFrequeControl {
}
