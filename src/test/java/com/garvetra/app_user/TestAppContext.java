package com.garvetra.app_user;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import function.utils.ClickUtils;
import function.utils.MapLocationUtil;

/**
 * Robolectric uses this in place of AppContext (a "Test" + application class in the same package)
 * and creates one per test. Tests share a class loader, so it clears the process-wide state a
 * previous test may have left: ButterKnife's click debounce (re-enabled by a posted task that the
 * looper reset drops), the double-click guard's last click, and the location client bound to the
 * previous test's application.
 */
public class TestAppContext extends AppContext {

    @Override
    public void onCreate() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ClickUtils.class, "sLastClickTime", 0L);
        setStatic(MapLocationUtil.class, "util", null);
        super.onCreate();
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
