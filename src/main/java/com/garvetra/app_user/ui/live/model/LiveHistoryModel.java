package com.garvetra.app_user.ui.live.model;

/**
 * 历史直播记录的一行
 */
public class LiveHistoryModel {
}
