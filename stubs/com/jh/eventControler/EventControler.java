package com.jh.eventControler;

import android.os.Handler;
import android.os.Looper;

import com.jh.common.app.application.AppSystem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's event bus. A subscriber's public one-argument methods are found by name:
 * onEvent (called at once), onEventMainThread (on the main thread), onEventSync (post's sync form,
 * whose return values are collected) and onEventPostPro (asked in turn until one returns true).
 */
public class EventControler {
    private static final EventControler DEFAULT = new EventControler();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object subscribersApp;

    public static EventControler getDefault() {
        return DEFAULT;
    }

    /** Subscribers belong to one app: a new app (context) starts with none. */
    public synchronized void register(Object subscriber) {
        Object app = AppSystem.getInstance().getContext();
        if (app != subscribersApp) {
            subscribers.clear();
            subscribersApp = app;
        }
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : handlers(subscriber, "onEvent", event)) {
                invoke(subscriber, method, event);
            }
            for (Method method : handlers(subscriber, "onEventMainThread", event)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(subscriber, method, event);
                } else {
                    main.post(() -> invoke(subscriber, method, event));
                }
            }
        }
    }

    /** The non-null answers of the subscribers' onEventSync methods for the event. */
    public List<Object> postSync(Object event) {
        List<Object> answers = new ArrayList<>();
        for (Object subscriber : subscribers) {
            for (Method method : handlers(subscriber, "onEventSync", event)) {
                Object answer = invoke(subscriber, method, event);
                if (answer != null) {
                    answers.add(answer);
                }
            }
        }
        return answers;
    }

    /** Whether a subscriber's onEventPostPro took the event (returned true). */
    public boolean postPro(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : handlers(subscriber, "onEventPostPro", event)) {
                if (Boolean.TRUE.equals(invoke(subscriber, method, event))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Method> handlers(Object subscriber, String name, Object event) {
        List<Method> found = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event)) {
                found.add(method);
            }
        }
        return found;
    }

    private static Object invoke(Object subscriber, Method method, Object event) {
        try {
            return method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
