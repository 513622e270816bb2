/*
 * Stands in for the LiteAV demo player module's source bean (com.tencent.liteav.demo.superplayer.SuperPlayerModel).
 */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url = "";
}
