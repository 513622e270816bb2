/*
 * Reads and writes booleans in one private SharedPreferences file, either through a lazily created
 * singleton bound to the application context or through static helpers that open the same file
 * from a given context.
 */
package com.wb.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import function.BaseAppContext;

/**
 * 应用级的简单键值存储（SharedPreferences），如隐私协议是否已同意
 */
public class SPStorage {

    private static final String FILE_NAME = "sp_storage";
    private static SPStorage instance;
    private final SharedPreferences mPreferences;

    private SPStorage(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPStorage getInstance() {
        if (instance == null) {
            synchronized (SPStorage.class) {
                if (instance == null) {
                    instance = new SPStorage(BaseAppContext.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 是否已同意隐私协议，未保存过时为 false
     */
    public static boolean isAgreement(Context context, String key) {
        // Builds a new instance on each call; because it uses the application context and the same
        // file name, it sees the same data as getInstance.
        return new SPStorage(context).getBoolean(key, false);
    }

    public static void setAgreement(Context context, String key, boolean agreement) {
        new SPStorage(context).putBoolean(key, agreement);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
