/*
 * Builds the app's cache directory paths and creates each directory when it is missing.
 * getCacheRootDirectory chooses the base: the app's external cache directory when external storage
 * is mounted and not removable and that directory resolves, otherwise the internal cache
 * directory, with "cache" appended. Each other getter calls it first and then appends its own
 * subfolder name, so one call can create both the root and the subfolder. The object keeps no
 * state besides its constants, and every path is returned as a String.
 */
package com.wb.base.manager.download

import android.content.Context
import android.os.Environment

import java.io.File

object StorageUtil {


    const val APP_UPDATE_CACHE = "app_update_cache"
    const val APP_LOG = "app_log"
    const val ROOT = "cache"
    const val GLIDE_CACHE = "glideCache"
    const val IMAGE = "image"
    const val VIDEO = "video"




    fun getCacheRootDirectory(context: Context): String {
        // All three conditions must hold to use external storage; the last one also covers
        // externalCacheDir being null, so the string concatenation never runs on a missing
        // directory.
        var rootPath = (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && !Environment.isExternalStorageRemovable() && context.externalCacheDir?.absolutePath != null) {
            context.externalCacheDir?.absolutePath + File.separator + ROOT
        } else {
            context.cacheDir.absolutePath + File.separator + ROOT
        })
        val f = File(rootPath)
        // mkdirs also creates missing parent directories, so the first call on a fresh install
        // builds the whole chain.
        if (!f.exists()) {
            f.mkdirs()
        }
        return rootPath
    }


    //glide缓存路径
    fun getGlideCacheDirectory(context: Context): String {
        val rootCache = getCacheRootDirectory(context)
        // For example, a root of "<base>/cache" yields "<base>/cache/glideCache".
        val path: String = rootCache + File.separator + GLIDE_CACHE
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
        return path
    }


    //应用升级缓存路径
    fun getAppUpdateCacheDirectory(context: Context): String {
        val rootCache = getCacheRootDirectory(context)
        val path: String = rootCache + File.separator + APP_UPDATE_CACHE
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
        return path
    }

    //图片缓存路径
    fun getImageCacheDirectory(context: Context): String {
        val rootCache = getCacheRootDirectory(context)
        val path: String = rootCache + File.separator + IMAGE
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
        return path
    }

    //视频缓存路径
    fun getVideoCacheDirectory(context: Context): String {
        val rootCache = getCacheRootDirectory(context)
        val path: String = rootCache + File.separator + VIDEO
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
        return path
    }

    //日志缓存路径
    fun getAppLogCacheDirectory(context: Context): String {
        val rootCache = getCacheRootDirectory(context)
        val path: String = rootCache + File.separator + APP_LOG
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
        return path
    }






}
