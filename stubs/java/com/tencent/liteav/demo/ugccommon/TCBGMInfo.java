/*
 * Stands in for the LiteAV demo short-video module's background music bean
 * (com.tencent.liteav.demo.ugccommon.TCBGMInfo); the app only carries it in MusicEvent.
 */
package com.tencent.liteav.demo.ugccommon;

import java.io.Serializable;

public class TCBGMInfo implements Serializable {
}
