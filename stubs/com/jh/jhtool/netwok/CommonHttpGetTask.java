package com.jh.jhtool.netwok;

/** Stand-in for the maker's GET request handle. */
public class CommonHttpGetTask extends CommonHttpTask {
}
