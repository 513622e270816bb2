/*
 * Hands out short-lived int ids from one shared static counter, wrapping from 0xffff back to 1.
 */
package com.garvetra.app_user.util;

public class Generator {
    private static  int lastId=0;
    // int短暂序列号
    public static  int generateUniqueId(){
        // 通过位与运算保证在 1~0xffff
        if ((++lastId & 0xffff0000) != 0) {
            lastId = 1;
        }

        return lastId;
    }
}
