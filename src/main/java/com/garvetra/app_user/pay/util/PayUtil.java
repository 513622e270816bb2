/*
 * Checks whether a given package is installed by asking PackageManager for its info.
 */
package com.garvetra.app_user.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 支付相关工具
 */
public class PayUtil {

    private static final String ALI_PAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * 是否安装了支付宝
     */
    public static boolean isAliPayInstalled(Context context) {
        try {
            // Flag 0 asks for no extra info; only whether the lookup succeeds matters here.
            context.getPackageManager().getPackageInfo(ALI_PAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Not found means not installed.
            return false;
        }
    }
}
