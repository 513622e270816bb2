/*
 * Launches the system package installer for a downloaded apk file.
 */
package com.wb.base.manager.download;

import android.content.Context;
import android.content.Intent;

import com.wb.base.util.FileUtils;

import java.io.File;

/**
 * 系统页面跳转
 */
public class IntentUtils {

    /**
     * 打开系统安装界面安装下载好的 apk（经 FileProvider 给出 content:// 地址并授予读权限）
     */
    public static void startInstall(Context context, File apkFile) {
        // Null inputs or a missing file return silently.
        if (context == null || apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer; the read grant lets the
        // installer open the content URI from the file provider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileUtils.getUriByFileProvider(context, apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
