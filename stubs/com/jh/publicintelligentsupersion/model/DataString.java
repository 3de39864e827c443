package com.jh.publicintelligentsupersion.model;

/** Stand-in for the maker's picked date: the date as text (yyyy-MM-dd). */
public class DataString {
    private final String str;

    public DataString(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
