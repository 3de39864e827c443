@file:JvmName("SmartTicketMyUseRecordFragmentKt")

package com.jh.smartcollectcouponcentrecomponent.ui.fragments

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
internal const val ARG_PARAM1 = "param1"
