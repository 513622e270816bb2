package com.garvetra.app_user.bean;

/**
 * 描述：品牌详情>品牌评价
 */
public class BrandDetailCommentBean {
}
