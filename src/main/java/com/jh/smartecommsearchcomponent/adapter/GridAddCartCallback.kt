/*
 * Handles the result of an add-to-cart request from a grid row: a true result posts
 * HandleSmartShopCartNumEvent(-1, "2") on the default EventControler, while false results and
 * failures do nothing.
 */
package com.jh.smartecommsearchcomponent.adapter

import com.jh.eventControler.EventControler
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.event.HandleSmartShopCartNumEvent

class GridAddCartCallback internal constructor() : ICallBack<Boolean> {
    override fun success(obj: Boolean) {
        if (obj) {
            EventControler.getDefault().post(HandleSmartShopCartNumEvent(-1, "2"))
        }
    }

    override fun fail(errMsg: String?, isNoNetWork: Boolean) {}
}
