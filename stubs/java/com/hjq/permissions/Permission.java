// Stand-in for XXPermissions' com.hjq.permissions.Permission (library not served): permission
// names.
package com.hjq.permissions;

public final class Permission {
    /** Installing packages; a special permission granted in the system settings. */
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    private Permission() {
    }
}
