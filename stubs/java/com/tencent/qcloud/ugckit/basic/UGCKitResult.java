/*
 * Stands in for the UGCKit short-video kit's record/edit result (com.tencent.qcloud.ugckit.basic.UGCKitResult);
 * it travels in Intent extras.
 */
package com.tencent.qcloud.ugckit.basic;

import java.io.Serializable;

public class UGCKitResult implements Serializable {
    public String outputPath;
    public String coverPath;
    public long duration;
}
