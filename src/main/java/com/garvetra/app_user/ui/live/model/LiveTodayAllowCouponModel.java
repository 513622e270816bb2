package com.garvetra.app_user.ui.live.model;

/**
 * 今日可发放的直播优惠券
 */
public class LiveTodayAllowCouponModel {
}
