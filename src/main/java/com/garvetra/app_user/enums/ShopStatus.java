/*
 * Shop review states with codes 0 to 5. LoginHelper.loginShop compares store status against
 * 未提交审核's code.
 */
package com.garvetra.app_user.enums;

public enum ShopStatus {
    未提交审核(0),
    品牌商待审核(1),
    品牌商审核通过(2),
    品牌商审核驳回(3),
    平台审核通过(4),
    平台审核驳回(5);

    private int code;

    public int getCode() {
        return code;
    }

    ShopStatus(int code) {
        this.code = code;
    }
}
