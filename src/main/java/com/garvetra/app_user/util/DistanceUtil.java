/*
 * Formats a distance in metres as metres below 1000 (999 gives "999m"), else as kilometres with at
 * most one decimal (1500 gives "1.5km", 2000 gives "2km").
 */
package com.garvetra.app_user.util;

import java.text.DecimalFormat;

/**
 * 距离工具类
 */
public class DistanceUtil {
    /**
     * 返回一公里内是多少米 一公里以上则是几点几公里
     * @param distance 单位米
     */
    public static String getDistance(int distance){
        DecimalFormat df = new DecimalFormat("#.#");
        return distance < 1000 ?  distance + "m" : df.format((float)distance/1000) + "km";
    }
}
