/*
 * Stands in for the COS SDK's transfer manager (com.tencent.cos.xml.transfer.TransferManager).
 * With no storage host here, an upload is kept on this device (see COSXMLUploadTask).
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service.getContext(), bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
