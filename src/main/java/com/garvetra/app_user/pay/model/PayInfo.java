/*
 * A read-only payment reply: a status string and a map of extra string parameters.
 */
package com.garvetra.app_user.pay.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 服务端返回的支付信息：status 为 "succeeded" 时 expend 带有拉起支付所需的参数（如 pay_info）
 */
public class PayInfo implements Serializable {

    private String status;
    /**
     * Never initialized here, so it is null unless filled.
     */
    private Map<String, String> expend;

    public String getStatus() {
        return status;
    }

    public Map<String, String> getExpend() {
        return expend;
    }
}
