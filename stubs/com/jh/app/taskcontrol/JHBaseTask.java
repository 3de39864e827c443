package com.jh.app.taskcontrol;

import com.jh.exception.JHException;

/** Stand-in for the maker's background task: doTask off the main thread, then success or fail on it. */
public abstract class JHBaseTask {
    public abstract void doTask() throws JHException;

    public void success() {
    }

    public void fail(String error) {
    }
}
