/*
 * View contract the presenter drives. handleCommentList receives a mutable list, and
 * handleCommentState receives null when the summary could not be loaded.
 */
package com.jh.smartecommproductdetailscomponent.mvp.iview

import com.jh.basic.IView
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentBean
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentStateBean

/** The comments screen: one page of comments (empty on failure) and the rating summary. */
interface SmartECommProCommentView : IView {
    fun handleCommentList(comm: MutableList<SmartECommProCommentBean>)

    fun handleCommentState(comm: SmartECommProCommentStateBean?)
}
