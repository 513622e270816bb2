/*
 * Checks a runtime permission against the application context from BaseAppContext, so callers need
 * no Activity; it only reads the grant state and never prompts the user.
 */
package com.wb.base.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import function.BaseAppContext;

/**
 * 权限检查
 */
public class PermissionUtils {

    /**
     * 应用是否已获得该权限
     */
    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(BaseAppContext.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
