/*
 * Stands in for the UGCKit short-video kit's helpers (com.tencent.qcloud.ugckit.utils.TCUtils):
 * the live room background, the recording permission check and the kicked-out notice.
 */
package com.tencent.qcloud.ugckit.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TCUtils {
    private static final int REQUEST_RECORD_PERMISSIONS = 100;

    /** Shows the picture at url (or the resource when there is none) as the room background. */
    public static void blurBgPic(Activity activity, ImageView view, String url, int defaultResId) {
        if (activity == null || view == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultResId);
        } else {
            Glide.with(activity).load(url).error(defaultResId).into(view);
        }
    }

    /** True when camera and microphone are granted; otherwise asks for the missing ones. */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_RECORD_PERMISSIONS);
        return false;
    }

    /** Tells the user the account signed in elsewhere and closes the screen. */
    public static void showKickOut(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("您的账号已在其他设备登录")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }
}
