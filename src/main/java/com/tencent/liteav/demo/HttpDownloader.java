/*
 * Fetches resources over HTTP, either reading a text body into one string or streaming a body into
 * a file through FileUtil. Each request builds its URL into the shared url field, which every call
 * overwrites. downlaodFile gets its stream from getInputStearmFormUrl and closes it itself.
 */
package com.tencent.liteav.demo;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载
 */
public class HttpDownloader {
    private URL url = null;
    private final String TAG = "TAG";


    /**
     * 根据URL下载文本文件
     */
    public String download(String urlStr) {
        // 缓冲读取文本文件
        StringBuffer sb = new StringBuffer();
        String line = null;
        // Declared outside the try so the finally block can close the reader even when reading
        // fails partway.
        BufferedReader bufferedReader = null;
        try {
            url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection)
                    url.openConnection();
            bufferedReader = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));
            // readLine drops line terminators and lines are appended with no separator, so a body
            // "a\nb" comes back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On failure null is returned, so a partial or empty read is not mistaken for the file.
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, "下载txt文件");
        Log.e(TAG, sb.toString());
        return sb.toString();
    }


    /**
     * 根据url下载文件 前提是这个文件当前不存在 如果已经存在 则不会继续下载
     *
     * @param urlStr   下载路径
     * @param path     文件路径 如"mnt/sdcard"
     * @param fileName 文件名 前面的 "/"不能缺少
     * @return -1文件下载出错，0 文件下载成功 1文件已经存在
     */
    public int downlaodFile(String urlStr, String path, String fileName) {
        InputStream inputStream = null;
        try {
            FileUtil fileUtil = new FileUtil();
            Log.e("VSDLNLSDV", "===1===" + path + fileName);
            // An existing file at path + fileName returns 1 before any connection is opened, so
            // that file is never replaced. The two strings are joined as given, so the separator
            // must come from the arguments.
            if (fileUtil.isFileExist(path + fileName)) {
                Log.e("VSDLNLSDV", "===2===");
                return 1;
            } else {
                Log.e("VSDLNLSDV", "===3===");
                inputStream = getInputStearmFormUrl(urlStr);
                File resultFile = fileUtil.write2SDFromInput(path, fileName, inputStream);

                Log.e("VSDLNLSDV", "===4===" + resultFile);
                // A null result from write2SDFromInput counts as a failed write and gives -1.
                if (resultFile == null) {
                    return -1;
                }

            }
        } catch (IOException e) {
            // Reached on a malformed URL or a failed connection, including an HTTP error status
            // that getInputStream raises as an IOException.
            Log.e("VSDLNLSDV", "===5===" + e);
            e.printStackTrace();
            return -1;
        } finally {
            try {
                // inputStream is still null when the file already existed, hence the check.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Log.e("VSDLNLSDV", "===6===" + e);
                e.printStackTrace();
            }
        }
        Log.e("VSDLNLSDV", "===7===");
        return 0;
    }

    /**
     * 根据URL位获取输入流
     */
    public InputStream getInputStearmFormUrl(String urlStr) throws IOException {
        InputStream inputStream = null;
        url = new URL(urlStr);
        // The cast requires an http or https URL. The caller owns the returned stream and must
        // close it.
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        inputStream = urlConn.getInputStream();
        return inputStream;
    }
}
