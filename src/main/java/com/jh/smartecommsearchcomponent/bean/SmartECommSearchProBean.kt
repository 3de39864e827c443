/*
 * Pairs one Data value with one Filter value as a single immutable result.
 */
package com.jh.smartecommsearchcomponent.bean

data class SmartECommSearchProBean (
        val data: Data,
        val filter: Filter
)
