/*
 * File helpers with no shared state. They report file sizes as raw bytes, a unit-scaled string or
 * megabytes, and delete files only when the storage-write permission is granted. Batch delete and
 * rename treat each file together with a sibling named name.temp. The list from arrayToList can be
 * sorted in place by sortFileByName. The last two methods build shareable URIs through
 * FileProvider.
 */
package com.wb.base.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import function.BaseAppContext;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 文件工具类
 * 	arrayToList和sortFileByName推荐一起使用
 */
public class FileUtils {

    /**
     * 计算文件的大小（单位为Byte）
     *
     * @param file
     * @return
     */
    public static long getFileLength(File file) {
        long length = 0;
        // A missing file reports 0 instead of whatever File.length gives for it.
        if (file.exists()) {
            length = file.length();
        }
        return length;
    }

    /**
     * 获取文件大小
     *
     * @param filePath
     * @return
     */
    public static String getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // A missing file yields "0" with no unit and no trailing spaces, unlike every other
            // result.
            return "0";
        }
        long size = file.length();
        String resultSize = "";
        final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
        final int MB = 1024 * 1024;//定义MB的计算常量
        final int KB = 1024;//定义KB的计算常量
        DecimalFormat df = new DecimalFormat("0.00");
        // The largest unit with a whole count of at least 1 wins, e.g. 1,572,864 bytes gives 0 GB,
        // then 1 MB, so the result is "1.50MB" followed by three spaces.
        if (size / GB >= 1) {
            resultSize = df.format((float) size / GB) + "GB";
            resultSize += "   ";
        } else if (size / MB >= 1) {
            resultSize = df.format((float) size / MB) + "MB";
            resultSize += "   ";
        } else if (size / KB >= 1) {
            resultSize = df.format((float) size / KB) + "KB";
            resultSize += "   ";
        } else {
            // Below 1024 bytes the count is printed as an integer, e.g. "512B   ".
            resultSize = size + "B";
            resultSize += "   ";
        }

        return resultSize;
    }

    public static double getFileSizeM(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        long size = file.length();
        final int MB = 1024 * 1024;//定义MB的计算常量
        DecimalFormat df = new DecimalFormat("0.00");
        // The division is done in float and widened to double, so the exact byte count is lost for
        // large sizes; a missing file gives 0.
        return (float) size / MB;
    }

    /**
     * 删除文件
     *
     * @param file 文件对象
     * @return 是否删除成功
     */
    public static boolean deleteFile(final File file) {
        // The permission check runs first, so without it even a missing file returns false.
        if (!PermissionUtils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        // Null or missing counts as already deleted.
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                // Only direct children are removed and their individual results are ignored; the
                // returned value comes solely from deleting the directory itself.
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    f.delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * 删除文件在集合中的文件
     *
     * @param targetFiles 待删除的文件列表
     */
    public static void deleteFileList(List<File> targetFiles) {
        if ((targetFiles == null) || targetFiles.isEmpty()) {
            return;
        }
        for (File srcFile : targetFiles) {
            // The companion file lives beside the original, e.g. a/b.jpg pairs with a/b.jpg.temp.
            File tempFile = new File(srcFile.getParentFile(), srcFile.getName() + ".temp");
            if (srcFile.exists()) {
                srcFile.delete();
            }
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * 重命名文件在列表中的文件
     *
     * @param targetFiles 待重命名的文件列表
     */
    public static void renameFileList(List<File> targetFiles) {
        if ((targetFiles == null) || targetFiles.isEmpty()) {
            return;
        }
        for (File srcFile : targetFiles) {
            File tempFile = new File(srcFile.getParentFile(), srcFile.getName() + ".temp");
            // The temp copy is moved back only when the original is gone and the temp exists, so a
            // present original is never overwritten; the renameTo result is not checked.
            if (tempFile.exists() && !srcFile.exists()) {
                tempFile.renameTo(srcFile);
            }
        }
    }

    /**
     * 将文件数组转换成文件列表
     *
     * @param fileArray 待转换的文件数组
     * @return 返回文件列表
     */
    public static List<File> arrayToList(File[] fileArray) {
        if (fileArray == null) {
            // A null array gives null rather than an empty list.
            return null;
        }
        List<File> fileList = new ArrayList<>(fileArray.length);
        Collections.addAll(fileList, fileArray);
        return fileList;
    }

    /**
     * 对文件按照名称排序
     *
     * @param fileList 待操作的文件列表
     */
    public static void sortFileByName(List<File> fileList) {
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // Sorting uses String.compareTo on names only, which is case-sensitive and not
                // numeric, e.g. "B.txt" sorts before "a.txt" and "file10" before "file2".
                return file1.getName().compareTo(file2.getName());
            }
        });
    }

	/**
	 * 通过FileProvider获取文件URI
	 *
	 * @param context
	 *            上下文
	 * @param file
	 *            文件
	 * @return
	 */
	public static Uri getUriByFileProvider(Context context, File file) {
		// The authority must match a provider declared in the manifest, otherwise
		// FileProvider.getUriForFile throws IllegalArgumentException.
		return FileProvider.getUriForFile(context, "com.garvetra.app_user.fileprovider", file);
	}
	public static Uri PathToUri(String mCurrentPhotoPath){
		Uri outputUri;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
			outputUri = Uri.fromFile(new File(mCurrentPhotoPath));
		} else {
			outputUri = FileProvider.getUriForFile(BaseAppContext.getInstance().getApplicationContext()
					, BaseAppContext.getInstance().getApplicationContext().getPackageName() + ".fileprovider"
					, new File(mCurrentPhotoPath));
		}
		return outputUri;
	}
}
