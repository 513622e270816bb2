package function.debug;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while request debugging is switched on (DebugCommand starts and stops it); while it runs,
 * request details are shown in a DebugDialog.
 */
public class DebugService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugSPreferences.getInstance(this).setIsShow(true);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        DebugSPreferences.getInstance(this).setIsShow(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
