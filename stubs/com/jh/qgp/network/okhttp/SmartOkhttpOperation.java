package com.jh.qgp.network.okhttp;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the maker's HTTP client holder: cancel(tag) drops the replies of the requests sent
 * with that tag that are still on their way.
 */
public class SmartOkhttpOperation {
    private static final SmartOkhttpOperation INSTANCE = new SmartOkhttpOperation();
    private final Client client = new Client();

    public static SmartOkhttpOperation getInstance() {
        return INSTANCE;
    }

    public Client getOkhttp() {
        return client;
    }

    public static class Client {
        private final Set<Object> cancelled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

        public void cancel(Object tag) {
            if (tag != null) {
                cancelled.add(tag);
            }
        }

        /** Whether a reply for this tag is to be dropped. */
        public boolean isCancelled(Object tag) {
            return tag != null && cancelled.contains(tag);
        }
    }
}
