package com.jh.publicintelligentsupersion.model;

import java.util.Calendar;

/** Stand-in for the maker's picker settings: the range and the date first shown, in millis. */
public class PatrolDateTime {
    private long maxChoiceTime = Long.MAX_VALUE;
    private long minChoiceTime;
    private long defaultChoiceTime = System.currentTimeMillis();

    /** The type ("0" date only) and calendar set the maker's picker style; this stand-in has one. */
    public PatrolDateTime(String type, Calendar calendar, Object extra) {
    }

    public long getMaxChoiceTime() {
        return maxChoiceTime;
    }

    public void setMaxChoiceTime(long maxChoiceTime) {
        this.maxChoiceTime = maxChoiceTime;
    }

    public long getMinChoiceTime() {
        return minChoiceTime;
    }

    public void setMinChoiceTime(long minChoiceTime) {
        this.minChoiceTime = minChoiceTime;
    }

    public long getDefaultChoiceTime() {
        return defaultChoiceTime;
    }

    public void setDefaultChoiceTime(long defaultChoiceTime) {
        this.defaultChoiceTime = defaultChoiceTime;
    }
}
