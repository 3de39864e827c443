package com.jh.qgp.dto;

/** Stand-in for the maker's promotion tag bean: the tag's text. */
public class DiscountTagsBean {
    private String name;

    public String getName() {
        return name;
    }
}
