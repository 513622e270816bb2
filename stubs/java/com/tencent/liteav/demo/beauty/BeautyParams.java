/*
 * Stands in for the LiteAV demo beauty module's settings bean
 * (com.tencent.liteav.demo.beauty.BeautyParams): the start values of a beauty filter.
 */
package com.tencent.liteav.demo.beauty;

public class BeautyParams {
    public int mBeautyStyle = 0;
    public int mBeautyLevel = 4;
    public int mWhiteLevel = 1;
    public int mRuddyLevel = 0;
}
