/*
 * Wraps the default EventBus so callers register, unregister and post through one place.
 */
package com.brasaro.yunhulu.cloudgourd.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册、注销与发送
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        // The isRegistered check makes a repeated register call a no-op.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        // The same guard makes unregistering a subscriber that was never registered, or already
        // removed, do nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }
}
