package com.wb.base.manager.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 系统页面跳转
 */
public class IntentUtils {

    /**
     * 打开系统安装界面安装下载好的 apk（file:// 地址，AppManager 启动时已放开 StrictMode 的文件 Uri 检查）
     */
    public static void startInstall(Context context, File apkFile) {
        if (context == null || apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
