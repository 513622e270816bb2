/*
 * Lists page kinds, each with a display title and a numeric code.
 */
package com.wb.base.enums;

/**
 * 类描述：页面type
 */
public enum PageType {

    /**
     * Codes are not unique across constants; several share 0 or 1. Code only tells options apart
     * within one group, so identify a page by the constant.
     */
    推荐商品("推荐商品", 0),
    热销商品("热销商品", 1),
    Ta的粉丝("Ta的粉丝", 0),
    我的粉丝("我的粉丝", 0),
    Ta的关注("Ta的关注", 1),
    我的关注("我的关注", 1),
    搜索商品("搜索商品",1),
    搜索品牌商("搜索品牌商",1),
    搜索本地生活("搜索本地生活",1),
    搜索店铺("搜索店铺",1),
    搜索用户("搜索用户",1),
     带货订单明细_全部("带货订单明细_全部",0),
    带货订单明细_待结算("带货订单明细_待结算",1),
    带货订单明细_已结算("带货订单明细_已结算",2),
    带货订单明细_已失效("带货订单明细_已失效",3),
      直营店("直营店", 1),
    加盟店("加盟店", 2),
    微信("微信", 0),
    支付宝("支付宝", 1),

    ;

    private String title;
    private int    code;

    public String getTitle() {
        return title;
    }

    /**
     * Changing the title on a constant changes it for every user of that constant.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    PageType(String title, int code) {
        this.title = title;
        this.code = code;
    }


}
