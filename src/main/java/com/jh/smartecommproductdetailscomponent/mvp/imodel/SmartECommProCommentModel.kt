/*
 * Model contract of the comments screen. Both calls are asynchronous and report through ICallBack,
 * and cancelRequest is inherited from IModel.
 */
package com.jh.smartecommproductdetailscomponent.mvp.imodel

import com.jh.basic.IModel
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentBean
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentStateBean

/** Network side of the comments screen. */
interface SmartECommProCommentModel : IModel {
    fun getCommentState(proId: String, callBack: ICallBack<SmartECommProCommentStateBean>)

    /**
     * The values are handed to the request as given; the caller chooses the page size, page number
     * and filter type.
     */
    fun getCommentList(proId: String, limit: Int, page: Int, type: Int, callBack: ICallBack<List<SmartECommProCommentBean>>)
}
