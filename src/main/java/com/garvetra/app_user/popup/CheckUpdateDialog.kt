/*
 * Shows the server's version info and, if the user agrees, downloads and installs the new APK.
 * newInstance packs an AppVersion into the arguments, and initialize reads it back into bean. It
 * then shows either the update-needed or the up-to-date block and wires the buttons. On install
 * permission the bottom bar gives way to a progress row, and createDownloadTask saves the file to
 * the update cache and then hands it to the installer. Leaving or failing dismisses the dialog.
 */
package com.garvetra.app_user.popup

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.bean.AppVersion
import com.garvetra.app_user.util.click
import com.wb.base.dialog.BaseDialogFragment
import com.wb.base.manager.download.FileDownloadManager
import com.wb.base.manager.download.IntentUtils
import com.wb.base.manager.download.StorageUtil
import function.help.ActivityManager
import function.utils.AppUtils
import function.utils.ToastUtils
import java.io.File

/**
 * Describe:检查更新，获取新版本信息
 */
class CheckUpdateDialog : BaseDialogFragment() {

    /**
     * Passing the version through arguments lets the fragment rebuild it after recreation, since
     * initialize reads it only from there.
     */
    companion object {
        const val KEY_VERSION_BEAN = "key_version_bean"
        fun newInstance(bean: AppVersion) = CheckUpdateDialog().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_VERSION_BEAN, bean)
            }
        }
    }

    /**
     * Null until initialize runs, and createDownloadTask does nothing while it stays null.
     */
    private var bean: AppVersion? = null

    override fun getLayoutId() = R.layout.dialog_check_update

    /**
     * Returns early if the fragment is no longer added; otherwise it clears the window background
     * and sizes the window to its content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isAdded) return
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reads the version back from arguments and dismisses at once if it is absent, before any view
     * is touched.
     */
    override fun initialize() {
        bean = arguments?.getSerializable(KEY_VERSION_BEAN) as AppVersion?
        if (bean == null) {
            dismiss()
            return
        }
        bean?.apply {
            // A newer versionCode, for example 12 against an installed 11, shows the update-needed
            // block; an equal or lower one shows the up-to-date block.
            if (versionCode > AppUtils.getVersionCode(activity)) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_none).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_need).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_none).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_update_need).visibility = View.GONE
            }

            requireView().findViewById<Button>(R.id.bt_submit).click { dismiss() }

            requireView().findViewById<TextView>(R.id.mTvTitle).text = "发现新版本"
            requireView().findViewById<TextView>(R.id.mTvContent).text = versionDescription
            requireView().findViewById<TextView>(R.id.mTvVersionName).text = "v${versionName}"
            requireView().findViewById<TextView>(R.id.mTvApkSize).text = "大小：0"
            // Only an isForce of "1" makes the left button exit the app; any other value, null
            // included, lets the user postpone.
            if ("1" == isForce) {
                requireView().findViewById<TextView>(R.id.mTvLeft).text = "退出"
                requireView().findViewById<TextView>(R.id.mTvLeft).click { ActivityManager.getInstance().AppExit(activity) }
            } else {
                requireView().findViewById<TextView>(R.id.mTvLeft).text = "下次再说"
                requireView().findViewById<TextView>(R.id.mTvLeft).click { dismiss() }
            }
            // The download starts only after install-package permission is granted; a denial only
            // shows a toast and leaves the dialog open.
            requireView().findViewById<TextView>(R.id.mTvRight).click {
                XXPermissions.with(activity)
                    .permission(Permission.REQUEST_INSTALL_PACKAGES)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(granted: MutableList<String>, all: Boolean) {
                            requireView().findViewById<ConstraintLayout>(R.id.mLLBottom).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.mLLProgress).visibility = View.VISIBLE
                            createDownloadTask()
                        }

                        override fun onDenied(denied: MutableList<String>, quick: Boolean) {
                            ToastUtils.show("您未授权，无法为您更新应用")
                        }
                    })
            }
        }
    }

    /**
     * Builds the APK path from versionName inside the update cache's download folder, then starts
     * the download with a listener that drives the progress row.
     */
    @SuppressLint("SetTextI18n")
    private fun createDownloadTask() {
        bean?.let {
            val downloadDir = StorageUtil.getAppUpdateCacheDirectory(AppContext.getInstance()) + File.separator + "download"
            val apkPath = downloadDir + File.separator + it.versionName + ".apk"
            // Canonical paths resolve any dot segments in versionName; if the path is not strictly
            // under the download folder, it is logged and the dialog closes without downloading.
            if (!File(apkPath).canonicalPath.startsWith(File(downloadDir).canonicalPath + File.separator)) {
                LogUtils.e("------------ error  invalid apk path: $apkPath")
                dismissAllowingStateLoss()
                return@let
            }
            FileDownloadManager.download(context, it.url, apkPath, object : FileDownloadManager.SimpleDownloadListener() {
                override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                    // If the dialog's view is gone, the download is paused instead of updating
                    // views that no longer exist.
                    val root = view ?: run {
                        task.pause()
                        return
                    }
                    // Percentage of bytes received, for example 512 of 2048 gives 25.
                    val progress = (soFarBytes * 100.0f / totalBytes).toInt()
                    root.findViewById<ProgressBar>(R.id.mProgressBar).progress = progress
                    root.findViewById<TextView>(R.id.mTvProgress).text = "更新进度：${progress}%"
                }

                // Closes the dialog before launching the installer on the finished file.
                override fun completed(task: BaseDownloadTask) {
                    dismissAllowingStateLoss()
                    IntentUtils.startInstall(context, File(apkPath))
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    e?.printStackTrace()
                    LogUtils.e("------------ error  " + e?.message)
                    // Clears the downloader's record of this task for apkPath before the dialog
                    // closes.
                    task?.apply { FileDownloader.getImpl().clear(id, apkPath) }
                    dismissAllowingStateLoss()
                }
            }).start()
        }
    }
}
