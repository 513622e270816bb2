/*
 * All three checks go through sizeOf, so for any argument isEmpty and isNotEmpty give opposite
 * answers; null and an empty list both count as 0.
 */
package com.garvetra.app_user.util;

import java.util.Collection;

/**
 * 集合判断，null 当作空集合
 */
public class ListUtil {

    public static int sizeOf(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isEmpty(Collection<?> list) {
        return sizeOf(list) == 0;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return sizeOf(list) > 0;
    }
}
