package com.garvetra.app_user;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import function.base.event.BusProvider;
import function.utils.ClickUtils;
import function.utils.MapLocationUtil;

/**
 * Robolectric uses this in place of AppContext (a "Test" + application class in the same package)
 * and creates one per test. Tests share a class loader, so it clears the process-wide state a
 * previous test may have left: ButterKnife's click debounce (re-enabled by a posted task that the
 * looper reset drops), the double-click guard's last click, and the location client bound to the
 * previous test's application, and the screens still registered on the event buses.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ClickUtils.class, "sLastClickTime", 0L);
        setStatic(MapLocationUtil.class, "util", null);
        // screens of earlier tests stay registered on the buses: drop them
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        clearMap(BusProvider.getInstance(), "handlersByType");
        clearMap(BusProvider.getInstance(), "producersByType");
        clearMap(org.simple.eventbus.EventBus.getDefault(), "subscribers");
        super.onCreate();
    }

    private static void clearMap(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            Map<?, ?> map = (Map<?, ?>) field.get(owner);
            synchronized (map) {
                map.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
