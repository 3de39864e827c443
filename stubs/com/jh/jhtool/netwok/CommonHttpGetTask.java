package com.jh.jhtool.netwok;

/** Stand-in for the maker's GET task handle. */
public class CommonHttpGetTask {
    private volatile boolean cancelled;

    public void cancleTask() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
