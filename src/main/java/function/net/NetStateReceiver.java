/*
 * Keeps one static observer list and at most one receiver instance, which is created and
 * registered on the application context for connectivity broadcasts. Each broadcast is turned into
 * a NetType by NetUtils and sent to every observer, either as a disconnect or as a connect call
 * carrying the type. This code registers nothing until registerObserver first adds an observer.
 * isNetworkAvailable is a one-off query that works without the receiver.
 */
package function.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import function.BaseAppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers when the connection comes or goes. The receiver registers itself
 * with the application when the first observer is added.
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Shared by all receiver instances; registerObserver keeps nulls and duplicates out of it.
     */
    private static final List<NetChangeObserver> sObservers = new ArrayList<>();
    /**
     * Set on the first successful registration; once it is non-null, later registrations never
     * register a second receiver.
     */
    private static NetStateReceiver sReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action reaches observers; any other broadcast delivered
        // here is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetUtils.NetType type = NetUtils.getNetType(context);
        // Loops over a copy, so an observer may register another observer during its callback
        // without a ConcurrentModificationException.
        for (NetChangeObserver observer : new ArrayList<>(sObservers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static boolean isNetworkAvailable() {
        return NetUtils.isNetworkAvailable(BaseAppContext.getInstance());
    }

    public static void registerObserver(NetChangeObserver observer) {
        if (observer == null || sObservers.contains(observer)) {
            return;
        }
        sObservers.add(observer);
        if (sReceiver == null) {
            sReceiver = new NetStateReceiver();
            BaseAppContext.getInstance().registerReceiver(sReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
