/*
 * Serializable result bean for one mall coupon the user may claim. GoodsCouponListDialog turns
 * category 1, 2 and 3 into row labels and picks the button text from canReceive. The id is an int
 * here but is sent as a String when the coupon is claimed.
 */
package com.garvetra.app_user.ui.goods.bean.result;

import java.io.Serializable;

public class RSListMallCoupon implements Serializable {

    private String amount;//满减金额
    /**
     * GoodsCouponListDialog sets this to false in memory after the server reports a successful
     * claim.
     */
    private boolean canReceive;//是否能够领取
    private int category;//优惠券类型(1:无门槛券；2：满减券；3：指定商品券)
    private String fullAmount;//满减文案
    private int id;//优惠券id
    private String validityEndTime;//优惠券结束时间

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    public void setCanReceive(boolean canReceive) {
        this.canReceive = canReceive;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }
}
