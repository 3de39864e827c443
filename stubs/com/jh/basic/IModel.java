package com.jh.basic;

/** Stand-in for the maker's MVP model contract. */
public interface IModel {
    void cancelRequest();
}
