package com.jh.eventControler;

import de.greenrobot.event.EventBus;

/**
 * Stand-in for the maker's event bus: hands on to EventBus 2 (subscribers' onEvent… methods,
 * onEventMainThread on the main thread).
 */
public class EventControler {
    private static final EventControler DEFAULT = new EventControler();
    private final EventBus bus = new EventBus();

    public static EventControler getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
