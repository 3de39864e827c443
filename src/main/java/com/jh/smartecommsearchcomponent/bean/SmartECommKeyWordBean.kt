/*
 * Carries one keyword entry as a single non-null title string.
 */
package com.jh.smartecommsearchcomponent.bean

data class SmartECommKeyWordBean (
        val title: String
)
