package com.garvetra.app_user.util;

public class Generator {
    /**
     * Holds the last id handed out. It starts at 0, so the first id is 1.
     */
    private static  int __id__=0;
    // int短暂序列号
    public static  int generateUniqueId(){
        // 通过位与运算保证在 1~0xffff
        if ((++__id__ & 0xffff0000) != 0) {
            // When the counter goes past 0xffff, the next id wraps back to 1, so 0 is never
            // returned.
            __id__ = 1;
        }

        return __id__;
    }
}
