package com.jh.smartcollectcouponcentrecomponent.ui.fragments

/**
 * Bundle key for the inner fragment's argument, which is "0", "1" or "2".
 */
private const val ARG_PARAM1 = "param1"
