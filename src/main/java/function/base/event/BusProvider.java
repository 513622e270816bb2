package function.base.event;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app. Screens register on it and receive posted events in their
 * {@code @Subscribe} methods; posting and registering happen on the main thread.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
