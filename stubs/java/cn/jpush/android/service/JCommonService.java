/*
 * Stands in for the push SDK's service base (cn.jpush.android.service.JCommonService), which the
 * app subclasses so the push core can run in its process; here there is no push core to bind to.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
