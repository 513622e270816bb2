/*
 * Defines the two payment platforms, each with a channel id, a display name and an icon, plus the
 * success and failure states a PayResult can carry.
 */
package com.garvetra.app_user.pay.model;

import com.garvetra.app_user.R;

/**
 * 支付方式
 */
public interface PayEnum {

    /**
     * 托管支付平台
     */
    enum EscrowPayType {
        /**
         * 支付宝、微信
         */
        ALI_PAY("04", "支付宝", R.mipmap.ic_ali_pay),
        WX_PAY("01", "微信", R.mipmap.ic_wechat_pay),;

        /**
         * typeId is what PayAction sends as payChannel, so changing it changes the channel the
         * server receives.
         */
        private String typeId;
        private String name;
        private int iconResId;

        EscrowPayType(String typeId, String name, int iconResId) {
            this.typeId = typeId;
            this.name = name;
            this.iconResId = iconResId;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public int getIconResId() {
            return iconResId;
        }
    }

    /**
     * 支付状态
     */
    enum PayStatus {
        /**
         * 成功
         */
        PAY_SUCCEED,
        /**
         * 失败
         */
        PAY_FAILURE
    }
}
