/*
 * Process-wide holder of one flag, Refuse_connect_audience, which starts false. getInstance
 * creates the single instance lazily with double-checked locking, and the volatile field makes the
 * finished instance visible to other threads.
 */
package com.garvetra.app_user.ui.live.common.utils;

public class AudienceLianmaiData {

    private static volatile AudienceLianmaiData singleton = null;
    private AudienceLianmaiData() {
    }
    private boolean Refuse_connect_audience = false;

    public boolean isRefuse_connect_audience() {
        return Refuse_connect_audience;
    }

    public void setRefuse_connect_audience(boolean refuse_connect_audience) {
        Refuse_connect_audience = refuse_connect_audience;
    }

    public static AudienceLianmaiData getInstance() {
        if (singleton == null) {
            synchronized (AudienceLianmaiData.class) {
                if (singleton == null) {
                    singleton = new AudienceLianmaiData();
                }
            }
        }
        return singleton;
    }

}
