/*
 * Uploads local files to a Tencent COS bucket through one shared instance and reports the
 * resulting access URLs. init builds a CosXmlService from TencentConfig's keys and starts an
 * asynchronous bucket lookup. A transfer can start only after that lookup picks the first bucket
 * and builds a region-bound service and TransferManager. Both upload paths share the cosxmlTask
 * field, so one transfer runs at a time: ossUpload reports one URL to its own listener, while
 * ossUploadList chains uploads and collects URLs in urlList for the listener set by
 * setUploadListListener.
 */
package com.garvetra.app_user.http.upload.tenent;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.service.GetServiceRequest;
import com.tencent.cos.xml.model.service.GetServiceResult;
import com.tencent.cos.xml.model.tag.ListAllMyBuckets;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TencentUploadManager {
    /**
     * Access URLs gathered by ossUploadList; only setUploadListListener clears it, so a batch
     * started without that call appends to the previous batch's URLs.
     */
    private List<String> urlList = new ArrayList<>();
    private Context mContext;
    private static TencentUploadManager mInstance;

    private CosXmlService cosXmlService;
    private String mBucketName;
    private String mBucketRegion;
    /**
     * Current transfer; while it is non-null both upload methods return without starting anything,
     * and the result callbacks set it back to null.
     */
    private COSXMLUploadTask cosxmlTask;
    private TransferManager transferManager;


    private  UploadListListener mUploadListListener;

    /**
     * Call this before each ossUploadList batch, since it empties urlList so the success callback
     * gets only that batch's URLs.
     */
    public void setUploadListListener(UploadListListener uploadListListener) {
        urlList.clear();
        mUploadListListener = uploadListListener;
    }

    public interface  UploadListener{
        void onSuccess(String url);
        void onFailure();
    }

    public interface  UploadListListener{
        void onSuccess(List<String> urls);
        void onFailure();
    }



    TencentUploadManager(Context context) {

        mContext = context;

    }

    /**
     * Lazily creates the single instance; the context from the first call is kept and contexts
     * passed later are ignored.
     */
    public static TencentUploadManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TencentUploadManager(context);
        }
        return mInstance;
    }


    /**
     * Must run before any upload; the bucket lookup is asynchronous, so uploads issued before it
     * completes stop at the "no bucket" check.
     */
    public void init() {
        cosXmlService = CosServiceFactory.getCosXmlService(mContext, TencentConfig.COS_SECRET_ID, TencentConfig.COS_SECRET_KEY, false);
        getBuckets();
    }

    private void getBuckets() {
        cosXmlService.getServiceAsync(new GetServiceRequest(), new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                GetServiceResult result = (GetServiceResult) cosXmlResult;
                List<ListAllMyBuckets.Bucket> buckets = result.listAllMyBuckets.buckets;
                // A null or empty bucket list leaves mBucketName and transferManager unset, so
                // later uploads stop at the bucket check.
                if (buckets != null && buckets.size() > 0) {
                    //默认使用第一个桶
                    mBucketName = buckets.get(0).name;
                    mBucketRegion = buckets.get(0).location;

                    if (!TextUtils.isEmpty(mBucketRegion)) {
                        // Replaces the region-less service made in init with one bound to the
                        // bucket's region; the TransferManager below is built on this new service.
                        cosXmlService = CosServiceFactory.getCosXmlService(mContext, mBucketRegion, TencentConfig.COS_SECRET_ID, TencentConfig.COS_SECRET_KEY, true);

                    } else {
                        // Returning here leaves transferManager null, so uploads keep failing the
                        // bucket check.
                        ToastUtil.toastShortMessage("存储桶初始化失败");
                        return;
                    }
                    //使用TransferManager
                    TransferConfig transferConfig = new TransferConfig.Builder().build();
                    transferManager = new TransferManager(cosXmlService, transferConfig);


                }else{
                    ToastUtil.toastShortMessage("存储桶初始化失败");
                }

            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The lookup is not retried here; only another init call repeats it.
                ToastUtil.toastShortMessage("获取存储桶列表失败");
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    public void ossUpload(String currentUploadPath,  UploadListener uploadListener) {

        // An empty path toasts and returns without calling uploadListener.
        if (TextUtils.isEmpty(currentUploadPath)) {
            ToastUtil.toastShortMessage("请先选择文件");
            return;
        }
        if (cosXmlService == null || transferManager==null || TextUtils.isEmpty(mBucketName)) {
            ToastUtil.toastShortMessage("没有存储桶");
            return;
        }
        // A transfer already in progress makes this call a no-op, and uploadListener is never
        // called.
        if (cosxmlTask == null) {
            final File file = new File(currentUploadPath);
            //生成上传路径
            String cosPath = "";
            String time = formatTimeToDate(System.currentTimeMillis());
            // path always has the fixed prefix, so the else branch runs: for /sdcard/a.jpg the key
            // becomes resources/android/<yyyy-MM-dd>/a.jpg, one folder per day of the device
            // clock.
            String path = "resources/android/" + time;
            if (TextUtils.isEmpty(path)) {
                cosPath = file.getName();
            } else {
                cosPath = path + File.separator + file.getName();
            }

            //使用TransferManager
            cosxmlTask = transferManager.upload(mBucketName, cosPath, currentUploadPath, null);


            cosxmlTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });
            //设置进度监听
            cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(final long complete, final long target) {
                }
            });
            //设置cos操作结果回调
            cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    final COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                    if (uploadListener != null) {
                        uploadListener.onSuccess(result.accessUrl);
                    }
                    cosxmlTask = null;
                    ToastUtil.toastShortMessage("上传成功");
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // A paused task keeps cosxmlTask set and sends no failure, so further
                    // ossUpload calls are ignored until that task ends.
                    if (cosxmlTask.getTaskState() != TransferState.PAUSED) {
                        cosxmlTask = null;
                        ToastUtil.toastShortMessage("上传失败");
                        if (uploadListener != null) {
                            uploadListener.onFailure();
                        }
                    }

                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                }
            });
        }



    }


    /**
     * Uploads the entries of urls one at a time and removes each from the caller's list when it
     * succeeds, so the list must be mutable; each success callback starts the next upload by
     * calling this method again. For ["a", "", "b"]: a uploads, a and the empty entry are removed,
     * b uploads, and the listener then gets both URLs.
     */
    public void ossUploadList(final List<String> urls) {
        if (urls.size() <= 0) {
            return;
        }
        String currentUploadPath = urls.get(0);

        // Leading empty paths are dropped by recursion without uploading; a list holding only
        // empty paths ends with no callback at all.
        if (TextUtils.isEmpty(currentUploadPath)) {
            urls.remove(0);
            ossUploadList(urls);
            return;
        }

        // The list is left untouched and mUploadListListener is not called.
        if (cosXmlService == null || transferManager==null || TextUtils.isEmpty(mBucketName)) {
            ToastUtil.toastShortMessage("没有存储桶");
            return;
        }
        if (cosxmlTask == null) {
            final File file = new File(currentUploadPath);
            //生成上传路径
            String cosPath = "";
            String time = formatTimeToDate(System.currentTimeMillis());
            String path = "resources/android/" + time;
            if (TextUtils.isEmpty(path)) {
                cosPath = file.getName();
            } else {
                cosPath = path + File.separator + file.getName();
            }

            //使用TransferManager
            cosxmlTask = transferManager.upload(mBucketName, cosPath, currentUploadPath, null);


            cosxmlTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });
            //设置进度监听
            cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(final long complete, final long target) {
                }
            });
            //设置cos操作结果回调
            cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    final COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                    urlList.add(result.accessUrl);
                    urls.remove(0);
                    // Empty entries are skipped here so the emptiness check below sees the batch
                    // as done.
                    while (urls.size() > 0 && TextUtils.isEmpty(urls.get(0))) {
                        urls.remove(0);
                    }
                    cosxmlTask = null;
                    // Success is reported only once the list is exhausted, with every URL
                    // collected in order.
                    if (urls.size() <= 0) {
                        if (mUploadListListener != null) {
                            mUploadListListener.onSuccess(urlList);
                        }
                    } else {
                        ossUploadList(urls);
                    }

                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // On failure the remaining entries stay in urls and urlList keeps the URLs
                    // gathered so far; unlike ossUpload, cosxmlTask is cleared even for a paused
                    // task.
                    if (cosxmlTask.getTaskState() != TransferState.PAUSED) {
                        ToastUtil.toastShortMessage("上传失败");
                        if (mUploadListListener != null) {
                            mUploadListListener.onFailure();
                        }
                    }
                    cosxmlTask = null;

                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                    }
                }
            });
        }

    }


    /**
     * 将时间戳转换为日期
     */
    public static String formatTimeToDate(long time) {
        // Uses the device's default time zone to build the yyyy-MM-dd folder name for upload keys;
        // a new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

}
