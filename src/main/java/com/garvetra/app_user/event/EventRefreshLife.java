package com.garvetra.app_user.event;

/**
 * 刷新生活服务列表
 */
public class EventRefreshLife {
}
