package com.garvetra.app_user.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garvetra.app_user.AppContext;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Baidu location as an Observable.
 */
public class BMapRxHelper {

    /**
     * Creates a location client, lets the caller set its options and start it, and emits every fix
     * it reports. A report without a GPS or network fix ends the stream with a
     * BMapLocationException carrying the location type; disposing stops the client.
     *
     * @param starter sets the options on the client and starts it
     */
    public static Observable<BDLocation> createBDLocation(Consumer<LocationClient> starter) {
        return Observable.create(emitter -> {
            LocationClient client = new LocationClient(AppContext.getInstance());
            BDAbstractLocationListener listener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    int type = location == null ? BDLocation.TypeCriteriaException : location.getLocType();
                    if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
                        emitter.onNext(location);
                    } else {
                        emitter.onError(new BMapLocationException(type, "定位失败"));
                    }
                }
            };
            client.registerLocationListener(listener);
            emitter.setCancellable(() -> {
                client.unRegisterLocationListener(listener);
                client.stop();
            });
            starter.accept(client);
        });
    }
}
