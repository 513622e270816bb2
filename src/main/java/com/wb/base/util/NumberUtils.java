/*
 * Parses a trimmed string as a long; for example " 42 " gives 42, while "4.2", "" or an
 * out-of-range value gives 0.
 */
package com.wb.base.util;

/**
 * 数字转换
 */
public class NumberUtils {

    /**
     * 字符串转 long，空或不是整数时返回 0
     */
    public static long string2Long(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
