package com.jh.jhtool.netwok;

/**
 * Stand-in for the maker's request handle: the HTTP status once the reply came (0 before, -1
 * when none came), and cancleTask (sic), after which the callback is not called.
 */
public class CommonHttpTask {
    private volatile int code;
    private volatile boolean cancelled;

    public int getCode() {
        return code;
    }

    void setCode(int code) {
        this.code = code;
    }

    public void cancleTask() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
