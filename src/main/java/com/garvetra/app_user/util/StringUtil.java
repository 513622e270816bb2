/*
 * Null-safe string checks. isBlank relies on String.trim, which strips only characters up to
 * U+0020, so a string of tabs and newlines is blank but a lone U+00A0 no-break space is not.
 */
package com.garvetra.app_user.util;

/**
 * 字符串判断
 */
public class StringUtil {

    /**
     * null 或 ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null、"" 或只有空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 内容相同（两个 null 也相同）
     */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
