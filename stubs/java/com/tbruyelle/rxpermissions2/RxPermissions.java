// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (library not served):
// request(...) emits true when every permission is granted, false when any is refused. Permissions
// already granted answer at once; the others are asked for through the Android permission API (a
// fragment without a view), whose answer is emitted when it comes.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private RxPermissionsFragment permissionsFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        RxPermissionsFragment found = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new RxPermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        return found;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (!isGranted(permission)) allGranted = false;
            }
            if (allGranted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            permissionsFragment().request(permissions, granted -> {
                emitter.onNext(granted);
                emitter.onComplete();
            });
        });
    }
}
