/*
 * Stands in for the COS SDK's service client (com.tencent.cos.xml.CosXmlService). The object
 * storage host cannot be reached from here: listing the account's buckets reports a client
 * error on the main thread. Uploads (TransferManager) are kept on this device.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.service.GetServiceRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    public static final int ERR_HOST_UNREACHABLE = 10001;

    private final Context context;
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public void getServiceAsync(GetServiceRequest request, CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail(request,
                new CosXmlClientException(ERR_HOST_UNREACHABLE, "object storage host not reachable"), null));
    }

    /** The app context uploads are kept under (stand-in plumbing for TransferManager). */
    public Context getContext() {
        return context;
    }
}
