// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (library not served):
// with(activity).permission(...).request(callback). What is already granted is reported at once;
// the rest is asked for through the Android permission API (the install-packages permission
// through its system settings page), so the platform's permission state decides.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XXPermissions {
    private static final String TAG = "XXPermissions";

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    static boolean isGranted(Context context, String permission) {
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        if (activity == null || permissions.isEmpty()) return;
        boolean all = true;
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) all = false;
        }
        if (all) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        manager.beginTransaction().add(fragment, TAG + System.identityHashCode(fragment)).commitNowAllowingStateLoss();
        fragment.request(permissions, callback);
    }
}
