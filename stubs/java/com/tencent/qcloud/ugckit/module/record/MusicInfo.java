/*
 * Stands in for the UGCKit short-video kit's chosen background music (com.tencent.qcloud.ugckit.module.record.MusicInfo);
 * it travels in Intent extras.
 */
package com.tencent.qcloud.ugckit.module.record;

import java.io.Serializable;

public class MusicInfo implements Serializable {
    public String path;
    public String name;
    public int position;
}
