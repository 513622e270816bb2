/*
 * Thin wrappers over the default EventBus; register and unregister check isRegistered first, so
 * repeated calls are harmless where EventBus would throw on a double registration.
 */
package com.wb.base.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册、注销与发送
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
