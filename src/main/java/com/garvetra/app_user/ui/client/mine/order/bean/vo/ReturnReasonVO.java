/*
 * Serializable holder for a single reason string, one per entry in the reason list.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.vo;

import java.io.Serializable;

/**
 * 退款原因字典的一项.
 */
public class ReturnReasonVO implements Serializable {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
