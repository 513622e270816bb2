// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (library not served): the
// answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all of the permissions were granted; all tells which. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never tells whether they were refused for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
