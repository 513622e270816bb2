/*
 * Opens the local greenDAO database lazily and keeps one DaoSession for the process. Callers get
 * that session through the helper's single instance.
 */
package com.wb.base.database;

import function.BaseAppContext;

/**
 * 本地数据库（greenDAO）：首次使用时打开，整个进程共用一个 DaoSession
 */
public class DbHelper {

    private static final String DB_NAME = "wb_base.db";
    private static DbHelper mInstance;
    private DaoSession mDaoSession;

    private DbHelper() {
    }

    public static DbHelper getInstance() {
        if (mInstance == null) {
            synchronized (DbHelper.class) {
                if (mInstance == null) {
                    mInstance = new DbHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronised, so concurrent first calls still open only one helper and one session.
     * DevOpenHelper means a schema version increase drops the stored tables.
     */
    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseAppContext.getInstance(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
