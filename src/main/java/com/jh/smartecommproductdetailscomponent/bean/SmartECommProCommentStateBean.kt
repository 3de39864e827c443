package com.jh.smartecommproductdetailscomponent.bean

/** A product's rating summary: the mean stars and the count of comments in each state. */
data class SmartECommProCommentStateBean(
        val score: Double,
        val totalCount: Int,
        val goodCount: Int,
        val mediumCount: Int,
        val badCount: Int,
        val hasImgCount: Int,
        val appendCount: Int
)
