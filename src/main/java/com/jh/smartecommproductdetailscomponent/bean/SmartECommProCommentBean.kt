package com.jh.smartecommproductdetailscomponent.bean

/** One comment: who, the stars (1-5), the text, when, its pictures and the follow-up comment. */
data class SmartECommProCommentBean(
        val userName: String?,
        val score: Int,
        val content: String?,
        val createTime: String?,
        val pictures: List<String>?,
        val appendContent: String?
)
