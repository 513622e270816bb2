/*
 * Plain data holders and the callback interface shared by the uploader and its callers; the fields
 * are public and not validated.
 */
package com.wb.base.videoupload;

/**
 * 短视频上传的参数、结果与回调
 */
public class TXUGCPublishTypeDef {

    /**
     * 上传参数：签名（SignatureUtils 生成）、本地视频路径、本地封面路径（可空）
     */
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    /**
     * 上传结果：retCode 为 0 表示成功，此时 videoId、videoURL、coverURL 有值；否则 descMsg 为原因
     */
    public static class TXPublishResult {
        /**
         * retCode is 0 on success, or the uploader's RESULT_FAILED (-1) or RESULT_CANCELED (-2);
         * the URL fields stay null on failure.
         */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    /**
     * 回调都在主线程
     */
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
