/*
 * Receives a page of products, or null when that page is empty or failed.
 */
package com.jh.smartecommproclassifycomponent.mvp.iview

import com.jh.basic.IView
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean

interface ISmartECommClassifyProListView : IView {

    fun handleProList(itemsBean: List<SmartECommProListBean.ItemsBean>?)
}
